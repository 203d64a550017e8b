package nation;

/**
 * A implementation of the IV decryptor.
 */
final public class IvDecryptor
    extends ByteTransform
{
    private byte[] key;
    
    public IvDecryptor(byte[] key)
    {
        this.key = key;
    }
    
    /**
     * Decrypts the given bytes using the key given at construction.
     *
     * @param cipherText the cipher text to decrypt
     * @return the cleartext
     *
     */
    public final byte[] process(byte[] cipherText) throws CipherTextException
    {
        return decryptWithIv(cipherText, key);
    }
    
    // Decrypts the given bytes with the given key and a random IV.
    private static byte[] decryptWithIv(byte[] data, byte[] key) throws CipherTextException
    {
        // Input shorter than 8 bytes cannot hold the leading part that is dropped after
        // decryption.
        if (data.length < 8) 
        {
            throw new CipherTextException("The given bytes do not contain an iv value");
        }
            
        // In CBC a wrong IV garbles only the first block, and that block is dropped below, so a
        // random IV serves; its length decides how many leading plaintext bytes to drop.
        byte[] randomIv = IvCipher.randomBytes(); 
        
        byte[] plaintext = IvCipher.decryptWithKeyIv(data, key, randomIv);
        
        // drop the leading IV-sized part of the decrypted bytes
        byte[] result = new byte[plaintext.length - randomIv.length];
        System.arraycopy(plaintext, randomIv.length, result, 0, result.length);
        
        return result;
    }
}
