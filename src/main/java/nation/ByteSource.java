package nation;

/**
 * A marker for a source of bytes.
 */
public interface ByteSource
{
}
