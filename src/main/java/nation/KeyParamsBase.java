package nation;

/**
 * The base of key parameters, which tells whether the key is private.
 */
public class KeyParamsBase
    implements CipherParameters
{
    private boolean isPrivate;

    /**
     * Creates new key parameters.
     * @param isPrivate True for a private key.
     */
    public KeyParamsBase(boolean isPrivate)
    {
        // Fixed at construction. There is no setter, so a key's kind never changes.
        this.isPrivate = isPrivate;
    }

    /**
     * Tells whether the key is private.
     * @return True for a private key.
     */
    public final boolean isPrivate()
    {
        return isPrivate;
    }
}
