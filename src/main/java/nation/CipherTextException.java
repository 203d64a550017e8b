package nation;

/**
 * An exception raised when a cipher text cannot be processed.
 */
final public class CipherTextException
    extends Exception
{
    /**
     * Creates a new <code>CipherTextException</code> with the given message.
     * @param message The reason for the exception.
     */
    public CipherTextException(String message)
    {
        // Checked. IvCipher turns every JCE failure into this.
        super(message);
    }
}
