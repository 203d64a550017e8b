package nation;

/**
 * Encodes byte arrays to another byte form and decodes them back.
 */
public interface BytesCodec
{
    /**
     * Encodes the given bytes.
     * @param src The bytes to encode.
     * @return The encoded bytes.
     * @throws CodecException
     */
    byte[] encode(byte[] src) throws CodecException;

    /**
     * Decodes the given encoded bytes.
     * @param data The bytes to decode.
     * @return The decoded bytes.
     * @throws CodecException
     */
    byte[] decode(byte[] data) throws CodecException;
}
