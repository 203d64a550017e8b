package nation;

/**
 * An exception raised when a buffer is too short for the data, or the data
 * is not of the length that the cipher needs.
 */
final public class DataLengthException
    extends RuntimeException
{
    /**
     * Creates a new <code>DataLengthException</code> with the given message.
     * @param message The reason for the exception.
     */
    public DataLengthException(String message)
    {
        // Unchecked, unlike the other exceptions here, so callers need not declare it.
        super(message);
    }
}
