package nation;

import java.io.IOException;

/**
 * An IOException raised for a byte source.
 * The reason for the exception may be inspected via the {@see #getMessage()} method.
 */
final public class CipherStreamException
    extends IOException
{
    /**
     * Creates a new <code>CipherStreamException</code>.
     */
    public CipherStreamException(ByteSource src)
    {
    }
    
    /**
     * Creates a new CipherStreamException with the given reson phrase.
     * @param reason
     */
	public CipherStreamException (ByteSource src, String reason)
	{
	    // The source parameter is accepted but not stored.
	    super(reason);
	}
}
