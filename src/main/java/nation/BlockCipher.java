package nation;

/**
 * A cipher that processes data one block at a time.
 */
public interface BlockCipher
{
    /**
     * Retrieves the block size.
     * @return The size of a block in bytes.
     */
    int getBlockSize();

    /**
     * Initialises the cipher.
     * @param forEncryption True to encrypt, false to decrypt.
     * @param params The key and other data that the cipher needs.
     */
    void init(boolean forEncryption, CipherParameters params);

    /**
     * Processes one block.
     * @param in The input array.
     * @param inOff The offset of the block in the input.
     * @param out The output array.
     * @param outOff The offset at which the output is written.
     * @return The number of bytes written.
     */
    int processBlock(byte[] in, int inOff, byte[] out, int outOff);
}
