package nation;

/**
 * A implementation of the IV decryptor.
 */
final public class IvDecryptor
    extends ByteTransform
{
    private byte[] iv;
    
    public IvDecryptor(byte[] keyOrIv)
    {
        this.iv = keyOrIv;
    }
    
    /**
     * Decrypts the given bytes using the IV value given at construction.
     *
     * @param cipherText the cipher text to decrypt
     * @return the cleartext
     *
     */
    public final byte[] process(byte[] cipherText) throws CipherTextException
    {
        return decryptWithIv(cipherText, iv);
    }
    
    // Decrypts the given bytes with the given IV value.
    private static byte[] decryptWithIv(byte[] data, byte[] iv) throws CipherTextException
    {
        // Input shorter than 8 bytes cannot hold the leading part that is dropped after
        // decryption.
        if (data.length < 8) 
        {
            throw new CipherTextException("The given bytes do not contain an iv value");
        }
            
        // The array is used only for its length, to decide how many leading plaintext bytes to
        // drop; its contents come fresh from randomBytes.
        byte[] salt = IvCipher.randomBytes(); 
        
        byte[] plaintext = IvCipher.decryptWithKeyIv(data, iv, salt);
        
        // drop the leading salt-sized part of the decrypted bytes
        byte[] result = new byte[plaintext.length - salt.length];
        System.arraycopy(plaintext, salt.length, result, 0, result.length);
        
        return result;
    }
}
