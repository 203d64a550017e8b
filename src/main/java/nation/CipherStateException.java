package nation;

/**
 * An exception raised when a cipher's final block is in an invalid state, such as corrupted padding.
 */
final public class CipherStateException
    extends Exception
{
    /**
     * Creates a new <code>CipherStateException</code> with the given message.
     * @param message The reason for the exception.
     */
    public CipherStateException(String message)
    {
        // Checked. Pkcs7Padding raises it with "pad block corrupted".
        super(message);
    }
}
