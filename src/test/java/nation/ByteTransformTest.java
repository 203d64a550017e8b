/*
 * Tests the byte transforms and the random provider: IvDecryptor against data encrypted with
 * javax.crypto's DES-CBC, PassThroughCipher as an identity, and RandomProvider's fallback through
 * a list of class names.
 */
package nation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;

public class ByteTransformTest
{
    private static final byte[] KEY = "8bytekey".getBytes();

    @Test
    public void ivDecryptorDropsTheRandomLeadingBlock() throws Exception
    {
        byte[] text = "a secret message".getBytes("US-ASCII");
        // The message is 8 random bytes followed by the text, so the cipher text begins with a
        // block of noise.
        byte[] message = new byte[8 + text.length];
        byte[] iv = new byte[8];
        new SecureRandom().nextBytes(message);
        new SecureRandom().nextBytes(iv);
        System.arraycopy(text, 0, message, 8, text.length);
        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "DES"), new IvParameterSpec(iv));

        // The decryptor is given only the key, never this IV. Under CBC a wrong IV spoils only the
        // first decrypted block, so once that random block is dropped the text comes back.
        byte[] decrypted = new IvDecryptor(KEY).process(cipher.doFinal(message));

        assertArrayEquals(text, decrypted);
    }

    @Test
    public void ivDecryptorRejectsShortDataAndBadKeys() throws Exception
    {
        try
        {
            // Seven bytes are shorter than one 8-byte block, which is expected to fail with the
            // message below.
            new IvDecryptor(KEY).process(new byte[7]);
            fail();
        }
        catch (CipherTextException expected)
        {
            assertEquals("The given bytes do not contain an iv value", expected.getMessage());
        }

        try
        {
            // A 5-byte key is not a valid DES key, and that failure must also surface as
            // CipherTextException.
            new IvDecryptor(new byte[5]).process(new byte[16]);
            fail();
        }
        catch (CipherTextException expected)
        {
        }
    }

    @Test
    public void passThroughReturnsItsInput() throws Exception
    {
        byte[] data = {1, 2, 3};

        // assertSame requires the very same array back.
        assertSame(data, new PassThroughCipher().process(data));
    }

    @Test
    public void randomProviderSkipsClassesThatDoNotLoad()
    {
        // A name that does not load yields null when no other name follows.
        assertNull(RandomProvider.create(new String[] {"nation.NoSuchRandom"}));

        RandomProvider provider = RandomProvider.create(new String[] {"nation.NoSuchRandom", "java.util.Random"});
        assertNotNull(provider);
        byte[] bytes = new byte[32];
        provider.nextBytes(bytes);
        // The bytes must differ from the fresh zeroed array, which shows nextBytes wrote into it.
        assertFalse(Arrays.equals(new byte[32], bytes));
    }
}
