package nation;

/**
 * A cipher that performs no cipher operations
 * (it passes-through the given data as-is).
 */
final public class PassThroughCipher
    extends ByteTransform
{
    /**
     * Writes the given data as is.
     * @return The given bytes
     * @throws CipherTextException
     */
    public final byte[] process(byte[] data) throws CipherTextException
    {
        // The same array is returned, so changes by the caller show in both.
        return data;
    }
}
