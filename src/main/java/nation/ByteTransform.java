package nation;

/**
 * A transformation of a byte array into another, such as a decryption.
 */
public abstract class ByteTransform
{
    /**
     * Transforms the given bytes.
     * @param data The bytes to transform.
     * @return The transformed bytes.
     * @throws CipherTextException
     */
    public abstract byte[] process(byte[] data) throws CipherTextException;
}
