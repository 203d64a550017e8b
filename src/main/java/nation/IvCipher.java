package nation;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * DES-CBC decryption with a key and an IV, and the random bytes used as an IV.
 */
final public class IvCipher
{
    /**
     * Creates a new array of 8 random bytes, the DES block size.
     * @return The random bytes.
     */
    public static byte[] randomBytes()
    {
        // Eight bytes, the DES block size, which is the IV length DES-CBC needs.
        byte[] bytes = new byte[8];
        RandomSource.getProvider().nextBytes(bytes);

        return bytes;
    }

    /**
     * Decrypts the given DES-CBC, PKCS5-padded bytes.
     * @param data The cipher text.
     * @param key The 8-byte DES key.
     * @param iv The IV.
     * @return The clear text.
     * @throws CipherTextException if the key, the IV or the data is invalid.
     */
    public static byte[] decryptWithKeyIv(byte[] data, byte[] key, byte[] iv) throws CipherTextException
    {
        try
        {
            // PKCS5 padding fills the last 8-byte block. The cipher text must be a whole number of
            // blocks.
            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            // The key and IV must each be 8 bytes, or init throws a GeneralSecurityException.
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "DES"), new IvParameterSpec(iv));

            // A wrong key shows up here as a padding failure, not as garbled text.
            return cipher.doFinal(data);
        }
        catch (GeneralSecurityException ex)
        {
            // Every JCE failure becomes one checked exception that keeps only the message.
            throw new CipherTextException(ex.getMessage());
        }
    }
}
