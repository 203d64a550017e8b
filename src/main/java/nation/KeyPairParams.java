package nation;

/**
 * A key pair parameters object.
 */
public class KeyPairParams
    extends KeyParamsBase
{
    /**
     * The keys are kept exactly as given; either may be null, and neither is checked here.
     */
    private Key publicKey;
    private Key privateKey;


    /**
     * Creates a new key pair parameters.
     * @param isPrivate
     * @param publicKey
     * @param privateKey
     */
    public KeyPairParams(boolean isPrivate, Key publicKey, Key privateKey)
    {
        // isPrivate is passed to the base class; this class does not interpret it.
        super(isPrivate);
        
        this.publicKey = publicKey;
        this.privateKey = privateKey;
    }
	
    /**
     * Retrieves the public key.
     * @return The public key portion of the key pair parameters.
     */
    public final Key getPublicKey()
    {
		return publicKey;
    }

    /**
     * Retrieves the private key.
     * @return The private key portion of the key pair parameters.
     */
    public final Key getPrivateKey()
    {
		return privateKey;
	}
}
