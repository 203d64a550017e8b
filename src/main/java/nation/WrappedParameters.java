package nation;

/**
 * Cipher parameters that wrap other parameters; they are prepared before
 * their inner parameters reach the cipher.
 */
public interface WrappedParameters
    extends CipherParameters
{
    /**
     * Prepares the parameters before they are used.
     */
    void prepare();

    /**
     * Retrieves the wrapped parameters.
     * @return The parameters handed on to the cipher.
     */
    CipherParameters getParameters();
}
