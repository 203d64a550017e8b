package nation;

/**
 * A file loaded into memory: its extension and its content.
 */
final public class LoadedFile
{
    private String extension;
    private byte[] data;

    /**
     * Sets the file's extension.
     * @param extension The extension, without the dot.
     */
    public final void setExtension(String extension)
    {
        // Null until set. A name ending in a dot gives "", as FileChooserTest shows.
        this.extension = extension;
    }

    /**
     * Retrieves the file's extension.
     * @return The extension, without the dot.
     */
    public final String getExtension()
    {
        return extension;
    }

    /**
     * Sets the file's content.
     * @param data The bytes of the file.
     */
    public final void setData(byte[] data)
    {
        // The array itself is kept, not a copy, so the caller's later changes show here.
        this.data = data;
    }

    /**
     * Retrieves the file's content.
     * @return The bytes of the file.
     */
    public final byte[] getData()
    {
        // The stored array is returned without copying. Writing to it changes this file's content.
        return data;
    }
}
