package nation;

/**
 * A base thread class that marks itself stopped and interrupts itself
 * when it is finalized.
 */
public class StoppableThread
    extends Thread
{
    /**
     * The flag is boxed in an array but never read in this class.
     */
    private boolean[] stopped = new boolean[1];
    
    
    /**
     * Creates a thread that is not stopped.
     */
    public StoppableThread()
    {
        stopped[0] = false;
    }

	/**
	 * Finalization marks the thread stopped and interrupts it; it runs only when the thread object
	 * is collected.
	 */
	public final void finalize() throws Throwable
	{
		stopThread();
		super.finalize();
	}
	
	private void stopThread()
	{
		stopped[0] = true;

        try
        {
            // Any exception from interrupt() is ignored so that finalization still completes.
            interrupt();
        }
        catch (Exception ex)
        {

        }
	}
}
