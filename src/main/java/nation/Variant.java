package nation;

/**
 * A byte code value, with shared instances for the
 * known codes.
 */
final public class Variant
{
    // shared instances of the known codes
    public final static Variant CODE_18 =
        new Variant((byte) 18);
        
    /**
     * Known codes share instances, but equals compares by code, so instances from fromCode with
     * other codes still compare correctly.
     */
    public final static Variant CODE_21 =
        new Variant((byte) 21);
        
    public final static Variant CODE_25 =
        new Variant((byte) 25);
        
    public final static Variant CODE_32 =
        new Variant((byte) 32);
        
    public final static Variant CODE_37 =
        new Variant((byte) 37);


    // the byte code of this variant
    protected byte code;


    private Variant(byte code)
    {
        this.code = code;
    }


    /**
     * Determines if the given object is of the same type
     * and has the same values as this instance.
     * @param object The object to compare to.
     * @return True if the objects are the same.
     */
    public final boolean equals(Object object)
    {
        if (object == null
                || !(object instanceof Variant))
            return false;
        
        return ((Variant)object).code == code;
    }


    /**
     * Retrieves a hash code that agrees with equals.
     * @return The code.
     */
    public final int hashCode()
    {
        return code;
    }


    /**
     * Converts this instace to a string.
     * @return The code string.
     */
    public final String toString()
    {
        // The empty string prefix forces numeric text; for example code 18 gives "18", and
        // negative bytes print as negative.
        return new StringBuffer().append("").append(code).toString();
    }
    
	
	/**
	 * Retrieves the variant code.
     * @return The code.
	 */
	public final byte getCode()
	{
		return code;
	}


    /**
     * Converts the given byte code to a Variant object.
     * @param code The byte code.
     * @return The Variant object.
     */
    public static Variant fromCode(byte code)
    {
        Variant variant;

        switch (code)
        {
            case 18:
                variant = CODE_18;
                break;

            case 21:
                variant = CODE_21;
                break;

            case 25:
                variant = CODE_25;
                break;

            case 32:
                variant = CODE_32;
                break;

            case 37:
                variant = CODE_37;
                break;

            default:
                // An unknown code gets a fresh instance on every call.
                variant = new Variant(code);
        }

        return variant;
    }
}
