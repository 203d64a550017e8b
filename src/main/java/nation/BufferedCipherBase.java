package nation;

import java.util.Arrays;

/**
 * The base of a cipher that buffers its input a block at a time.
 */
public abstract class BufferedCipherBase
{
    /**
     * The underlying block cipher.
     */
    protected BlockCipher cipher;

    /**
     * The buffered bytes of the current block.
     */
    protected byte[] buffer;

    /**
     * The number of bytes of the buffer that are filled.
     */
    protected int bufferPos;

    /**
     * True when the cipher encrypts, false when it decrypts.
     */
    protected boolean forEncryption;

    /**
     * Retrieves the block size of the underlying cipher.
     * @return The block size in bytes.
     */
    public final int getBlockSize()
    {
        // Needs the subclass to have set the cipher first.
        return cipher.getBlockSize();
    }

    /**
     * Clears the buffer and drops any buffered bytes.
     */
    public final void reset()
    {
        // Overwrites the earlier input rather than only forgetting it. bufferPos 0 then marks the
        // buffer empty.
        Arrays.fill(buffer, (byte) 0);
        bufferPos = 0;
    }
}
