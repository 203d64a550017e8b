package nation;

/**
 * A marker for a key.
 */
public interface Key
{
}
