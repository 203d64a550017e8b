package nation;

/**
 * A marker for what a cipher is initialised with.
 */
public interface CipherParameters
{
}
