package nation;

/**
 * Adds and removes PKCS7 padding: each pad byte holds the number of bytes added.
 */
final public class Pkcs7Padding
{
    /**
     * Fills the block from the given offset to its end with the pad count.
     * @param in The block to pad.
     * @param inOff The offset at which the padding starts.
     * @return The number of bytes added.
     */
    public final int addPadding(byte[] in, int inOff)
    {
        // The pad count is the room left in the block. For example, an 8-byte block with inOff 5
        // gets three bytes of 3.
        int code = in.length - inOff;

        for (int i = inOff; i < in.length; i++)
        {
            in[i] = (byte) code;
        }

        return code;
    }

    /**
     * Retrieves the number of pad bytes at the end of the given block.
     * @param in The padded block.
     * @return The number of pad bytes.
     * @throws CipherStateException if the padding is corrupted.
     */
    public final int removePadding(byte[] in) throws CipherStateException
    {
        // Masked to read the count unsigned, so 0x80 gives 128, not -128.
        int count = in[in.length - 1] & 0xff;

        // Zero, or more than the block holds, is rejected before the loop can index outside the
        // array.
        if (count < 1 || count > in.length)
        {
            throw new CipherStateException("pad block corrupted");
        }

        // Every pad byte must equal the count, not only the last.
        for (int i = in.length - count; i < in.length; i++)
        {
            if ((in[i] & 0xff) != count)
            {
                throw new CipherStateException("pad block corrupted");
            }
        }

        return count;
    }
}
