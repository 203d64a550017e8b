/*
 * Checks that Variant.fromCode returns the shared CODE_21 constant for code 21 but separate, equal
 * instances for code 99, and that calling finalize on a StoppableThread interrupts its running
 * thread.
 */
package nation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SupportTypesTest
{
    @Test
    public void variantsShareKnownCodesAndCompareOthersByCode()
    {
        assertSame(Variant.CODE_21, Variant.fromCode((byte) 21));
        // Each call for code 99 builds a new object, so equality and hash code must depend on the
        // code alone.
        assertNotSame(Variant.fromCode((byte) 99), Variant.fromCode((byte) 99));
        assertEquals(Variant.fromCode((byte) 99), Variant.fromCode((byte) 99));
        assertEquals(Variant.fromCode((byte) 99).hashCode(), Variant.fromCode((byte) 99).hashCode());
        assertFalse(Variant.fromCode((byte) 99).equals(Variant.fromCode((byte) 98)));
    }

    @Test
    public void finalizeInterruptsTheRunningThread() throws Throwable
    {
        // A one-element array lets the anonymous thread report back through a final local.
        final boolean[] interrupted = new boolean[1];
        StoppableThread thread = new StoppableThread()
        {
            public void run()
            {
                try
                {
                    Thread.sleep(20000);
                }
                catch (InterruptedException ex)
                {
                    interrupted[0] = true;
                }
            }
        };
        thread.start();

        // Calling finalize directly triggers the interrupt now, and join waits at most five
        // seconds instead of the twenty-second sleep.
        thread.finalize();
        thread.join(5000);

        assertTrue(interrupted[0]);
    }
}
