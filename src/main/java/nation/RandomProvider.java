package nation;

import java.util.Random;

/**
 * A source of random bytes, wrapping a <code>java.util.Random</code> made from
 * the first of the given class names that loads.
 */
final public class RandomProvider
{
    private Random random;

    private RandomProvider(Random random)
    {
        this.random = random;
    }

    /**
     * Creates a provider from the first of the given classes that loads.
     * @param classNames The names of <code>java.util.Random</code> classes, in order of preference.
     * @return The provider, or null when none of the classes loads.
     */
    public static RandomProvider create(String[] classNames)
    {
        // Names are tried in order, and the first one that loads wins.
        for (int i = 0; i < classNames.length; i++)
        {
            try
            {
                // The class needs a public no-argument constructor and must extend Random. A
                // failed cast is caught like a failed load.
                return new RandomProvider((Random) Class.forName(classNames[i]).newInstance());
            }
            catch (Exception ex)
            {
                // the next name is tried
            }
        }

        // Callers must handle null, since no default is used.
        return null;
    }

    /**
     * Fills the given array with random bytes.
     * @param bytes The array to fill.
     */
    public final void nextBytes(byte[] bytes)
    {
        // random is set only by create, so it is never null here.
        random.nextBytes(bytes);
    }
}
