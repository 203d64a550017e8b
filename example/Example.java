import nation.FileChooser;
import nation.HexCodec;
import nation.LoadedFile;
import nation.MessageDialog;

/**
 * Asks for a file and shows its extension and the hex of its first bytes.
 * Run after the build: java -cp target/classes example/Example.java
 */
public class Example
{
    public static void main(String[] args) throws Exception
    {
        LoadedFile file = FileChooser.getInstance().chooseFile();

        if (file == null)
        {
            MessageDialog.getInstance().showMessage("No file was loaded.");
        }
        else
        {
            byte[] data = file.getData();
            // Files shorter than 16 bytes give a shorter array, so only the bytes that exist are
            // shown, and an empty file gives an empty string.
            byte[] first = new byte[Math.min(16, data.length)];
            System.arraycopy(data, 0, first, 0, first.length);

            // The codec writes two ASCII hex digits per byte, so 16 bytes become 32 characters.
            String hex = new String(new HexCodec().encode(first), "US-ASCII");
            MessageDialog.getInstance().showMessage("Extension: " + file.getExtension()
                + ", first bytes: " + hex);
        }

        // Ends the JVM even while AWT threads started by the dialogs are still running.
        System.exit(0);
    }
}
