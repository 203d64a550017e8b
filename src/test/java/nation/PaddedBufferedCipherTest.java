/*
 * Tests PaddedBufferedCipher over a DES block cipher by comparing its output with javax.crypto's
 * DES. Encryption fed in small pieces must match ECB with PKCS5 padding, and decryption must undo
 * it. Other tests cover corrupted padding, bad lengths, and how wrapped parameters reach the block
 * cipher.
 */
package nation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;

public class PaddedBufferedCipherTest
{
    /**
     * One fixed key serves both DesBlockCipher and jce, so their outputs compare byte for byte.
     */
    private static final SecretKeySpec KEY = new SecretKeySpec("8bytekey".getBytes(), "DES");
    /**
     * DesBlockCipher never keys from these parameters; they are only passed through and recorded.
     */
    private static final CipherParameters PARAMS = new KeyParamsBase(false);

    // a BlockCipher over javax.crypto's DES/ECB/NoPadding, which records its parameters
    static final class DesBlockCipher implements BlockCipher
    {
        Cipher cipher;
        /**
         * The last parameters given to init are kept here so a test can see what reached the block
         * cipher.
         */
        CipherParameters params;

        public int getBlockSize()
        {
            return 8;
        }

        public void init(boolean forEncryption, CipherParameters params)
        {
            this.params = params;
            try
            {
                // Each init makes a fresh Cipher, so one instance can switch between encryption
                // and decryption.
                cipher = Cipher.getInstance("DES/ECB/NoPadding");
                cipher.init(forEncryption ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE, KEY);
            }
            catch (Exception ex)
            {
                throw new RuntimeException(ex);
            }
        }

        public int processBlock(byte[] in, int inOff, byte[] out, int outOff)
        {
            try
            {
                // ECB with no padding turns 8 input bytes into exactly 8, so each call writes one
                // whole block and keeps nothing back.
                return cipher.update(in, inOff, 8, out, outOff);
            }
            catch (Exception ex)
            {
                throw new RuntimeException(ex);
            }
        }
    }

    private static byte[] jce(String transformation, int mode, byte[] data) throws Exception
    {
        Cipher cipher = Cipher.getInstance(transformation);
        cipher.init(mode, KEY);
        return cipher.doFinal(data);
    }

    // runs the data through a PaddedBufferedCipher, fed in pieces of the given size
    private static byte[] run(boolean forEncryption, byte[] data, int piece) throws Exception
    {
        PaddedBufferedCipher cipher = new PaddedBufferedCipher(new DesBlockCipher());
        cipher.init(forEncryption, PARAMS);
        // The array may be longer than the result, so it is trimmed to the counted length at the
        // end.
        byte[] out = new byte[cipher.getOutputSize(data.length)];
        int length = 0;

        for (int off = 0; off < data.length; off += piece)
        {
            // Each call writes at the running length; piece sizes of 3 and 5 do not divide 8, so
            // blocks are split across calls.
            length += cipher.processBytes(data, off, Math.min(piece, data.length - off), out, length);
        }

        length += cipher.doFinal(out, length);
        return Arrays.copyOf(out, length);
    }

    @Test
    public void encryptsAsPkcs5AndDecryptsBack() throws Exception
    {
        // The text is 25 bytes, or 3 blocks plus 1 byte, so padding adds 7 bytes of 7 and the
        // output is 32 bytes.
        byte[] text = "The quick brown fox jumps".getBytes("US-ASCII");

        byte[] encrypted = run(true, text, 3);

        assertArrayEquals(jce("DES/ECB/PKCS5Padding", Cipher.ENCRYPT_MODE, text), encrypted);
        assertArrayEquals(text, run(false, encrypted, 5));
    }

    @Test
    public void wholeBlocksGetAFullPaddingBlock() throws Exception
    {
        // Sixteen bytes fill two whole blocks, so a third block of eight 8s is added, giving 24.
        // Decrypting with no padding exposes that raw block.
        byte[] encrypted = run(true, new byte[16], 16);

        assertEquals(24, encrypted.length);
        assertArrayEquals(new byte[] {8, 8, 8, 8, 8, 8, 8, 8},
            Arrays.copyOfRange(jce("DES/ECB/NoPadding", Cipher.DECRYPT_MODE, encrypted), 16, 24));
    }

    @Test
    public void corruptedPaddingThrows() throws Exception
    {
        // The first block's last byte, 2, claims two pad bytes, but the byte before it is 3. The
        // second claims 9, more than an 8-byte block. Each is encrypted without padding, so
        // decrypting yields it unchanged.
        byte[][] blocks = {{0, 0, 0, 0, 0, 0, 3, 2}, {0, 0, 0, 0, 0, 0, 0, 9}};

        for (int i = 0; i < blocks.length; i++)
        {
            try
            {
                run(false, jce("DES/ECB/NoPadding", Cipher.ENCRYPT_MODE, blocks[i]), 8);
                fail();
            }
            catch (CipherStateException expected)
            {
                assertEquals("pad block corrupted", expected.getMessage());
            }
        }
    }

    @Test
    public void partialLastBlockAndShortOutputThrow() throws Exception
    {
        try
        {
            // Twelve bytes of cipher text are not a whole number of 8-byte blocks, so decrypting
            // is expected to throw.
            run(false, new byte[12], 12);
            fail();
        }
        catch (DataLengthException expected)
        {
        }

        PaddedBufferedCipher cipher = new PaddedBufferedCipher(new DesBlockCipher());
        cipher.init(true, PARAMS);
        try
        {
            // Twenty input bytes give at least one 8-byte block of output, but only 4 bytes are
            // left after offset 4.
            cipher.processBytes(new byte[20], 0, 20, new byte[8], 4);
            fail();
        }
        catch (DataLengthException expected)
        {
        }
    }

    @Test
    public void wrappedParametersArePreparedAndUnwrapped()
    {
        final boolean[] prepared = new boolean[1];
        DesBlockCipher des = new DesBlockCipher();

        // The wrapper's prepare must be called, and the inner parameters, not the wrapper, must
        // reach the block cipher's init.
        new PaddedBufferedCipher(des).init(true, new WrappedParameters()
        {
            public void prepare()
            {
                prepared[0] = true;
            }

            public CipherParameters getParameters()
            {
                return PARAMS;
            }
        });

        assertTrue(prepared[0]);
        assertSame(PARAMS, des.params);
    }
}
