package nation;

/**
 * An exception raised when bytes cannot be encoded or decoded.
 */
final public class CodecException
    extends Exception
{
    /**
     * Creates a new <code>CodecException</code> with the given message.
     * @param message The reason for the exception.
     */
    public CodecException(String message)
    {
        // Checked. HexCodec decode raises it for non-hex input.
        super(message);
    }
}
