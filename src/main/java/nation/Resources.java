package nation;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

/**
 * A singleton class that gives the strings of the resources.properties file
 * beside this class on the classpath.
 */
final public class Resources
{
    /**
     * Created when the class loads, so the file is read once per class loader.
     */
    private static Resources instance = new Resources();

    // the bytes of the properties file, read once
    private byte[] data;

    /**
     * Retrieves the only instance of this class.
     * @return The Resources instance.
     */
    public static Resources getInstance()
    {
        return instance;
    }

    private Resources()
    {
        try
        {
            // A relative name, looked up in this class's package on the classpath.
            InputStream in = Resources.class.getResourceAsStream("resources.properties");
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] chunk = new byte[4096];

            // read returns -1 at the end of the stream, which stops the loop.
            for (int n; (n = in.read(chunk)) > 0;)
            {
                out.write(chunk, 0, n);
            }

            in.close();
            // The raw bytes are kept, so each lookup can decode them in its own encoding.
            data = out.toByteArray();
        }
        catch (IOException ex)
        {
            // After a read error every lookup gives null.
            data = new byte[0];
        }
    }

    /**
     * Retrieves a string, with the file read in ISO-8859-1.
     * @param key The key of the string.
     * @return The string, or null where the file has none.
     */
    public final String getString(String key)
    {
        // ISO-8859-1 is the classic properties encoding. Text in UTF-8 needs the two-argument
        // form.
        return getString(key, "ISO-8859-1");
    }

    /**
     * Retrieves a string, with the file read in the given encoding.
     * @param key The key of the string.
     * @param encoding The name of the file's encoding, for example "UTF8".
     * @return The string, or null where the file has none.
     */
    public final String getString(String key, String encoding)
    {
        // The file is parsed again on every call, so each lookup costs a full parse.
        Properties properties = new Properties();

        try
        {
            // An unknown encoding name throws UnsupportedEncodingException, an IOException, so the
            // lookup gives null.
            properties.load(new InputStreamReader(new ByteArrayInputStream(data), encoding));
        }
        catch (IOException ex)
        {
            return null;
        }

        return properties.getProperty(key);
    }
}
