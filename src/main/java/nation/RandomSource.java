package nation;

/**
 * A singleton class that provides access to the <code>RandomProvider</code> instance
 * used by the program. The default provider is built from the classes
 * java.security.SecureRandom or java.util.Random.
 * @see RandomProvider
 */
public final class RandomSource
{
    private static RandomSource instance;
    private static RandomProvider defaultProvider;

	// class names used to build the default provider
    private static String[] providerNames =
    {
        "java.security.SecureRandom", "java.util.Random"
    };


    // the provider used for the instance of this class
    private RandomProvider provider;


    /**
     * Creates the instance using the given provider, or the default provider
     * when the given one is null.
     * @param provider the provider to use, may be null
     */
    private static void setProvider(RandomProvider provider)
    {
        // A null argument means the default provider is used, built lazily on the first request.
        if (provider == null)
        {
            if (defaultProvider == null)
                loadDefaultProvider();
            
            instance = new RandomSource(defaultProvider);
        }
        else
        {
            instance = new RandomSource(provider);
        }
    }
    
    /**
     * Retrieves the random provider, creating the instance with the default
     * provider on first use.
     * @return The random provider.
     */
    public static RandomProvider getProvider()
    {   
        // Lazy initialisation is not synchronised, so two threads starting at once may each build
        // an instance.
        if (instance == null)
        {
            setProvider(null);
            return instance.provider;
        }

        return instance.provider;
    }
    
    
    // builds the default provider from the provider class names
    private static void loadDefaultProvider()
    {
        // The class names are listed in order of preference; the choice between them is made
        // inside RandomProvider.create.
        defaultProvider = RandomProvider.create(providerNames);
    }
    
    // Creates a new instance of the <c>RandomSource</c>,
    // falling back to the default provider when the given one is null.
    private RandomSource(RandomProvider provider)
    {
        if (provider != null)
        {
            this.provider = provider;
            return;
        }

        // This is reached only when the argument is null, so the default provider is used.
        this.provider = defaultProvider;
    }
}
