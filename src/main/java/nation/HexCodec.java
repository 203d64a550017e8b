package nation;

/**
 * Encodes given byte arrays to canonical Hex bytes or
 * decodes given hex bytes to byte array.
 */
public final class HexCodec
    implements BytesCodec
{
    /**
     * Decodes the given hex bytes.
     * @param hexBytes The hex bytes to decode.
     * @return The decoding bytes.
     * @throws CodecException
     */
    public final byte[] decode(byte[] hexBytes) throws CodecException
    {
        return decodeHexBytes(hexBytes);
    }
    
    /**
     * Encodes the given bytes to canonical Hex bytes.
     * @param src The bytes to encode.
     * @return The canonical Hex bytes.
     * @throws CodecException
     */
    public final byte[] encode(byte[] src) throws CodecException
    {
        return toHexBytes(src);
    }
    
    /**
     * Converts the given byte array to canonical hex bytes.
     * @param src The byte array to convert.
     * @return The hex bytes.
     */
    private static byte[] toHexBytes(byte[] src)
    {
        // Each input byte becomes two hex characters, so the output is exactly twice the input
        // length.
        byte[] dest = new byte[src.length * 2];
        int c;
    
        for (int i = 0; i < src.length; i++) {
    
            String s;
    
            // A Java byte is signed, so adding 256 maps -1 to 255 and keeps the hex text to at
            // most two digits.
            if ((c = src[i]) < 0) {
                
                c += 256;
            }
    
            if ((s = Integer.toHexString(c)) == null || s.length() == 0)
            {
                s = "00";
            }
            else if (s.length() == 1)
            {
                // Single-digit values are left-padded so every byte takes two characters; for
                // example 0x0A becomes "0a".
                s = new StringBuffer().append("0").append(s).toString();
            }
            else if (s.length() > 2)
            {
                s = s.substring(s.length() - 2, s.length());
            }
    
            dest[i * 2] = (byte) s.charAt(0);
            dest[i * 2 + 1] = (byte) s.charAt(1);
        }
    
        // Passing copy=false upper-cases the new array in place; dest is never shared, so no copy
        // is needed.
        return normalizeHex(dest, false);
    }
    
    /**
     * Converts the given hex string to byte array.
     * @param hexString The hex string to convert.
     * @return The byte array.
     * @throws CodecException
     */
    public static byte[] decodeHexString(String hexString) throws CodecException
    {
        return decodeHexBytes(hexString.getBytes());
    }
    
    /**
     * Converts the given hex bytes to byte array.
     * @param hexBytes The hex bytes to convert.
     * @return The byte array.
     * @throws CodecException
     */
    private static byte[] decodeHexBytes(byte[] hexBytes) throws CodecException
    {
        // Passing copy=true keeps the caller's array untouched, because normalizeHex rewrites
        // letters in place. An odd-length input gets a leading '0', so "ABC" decodes as 0x0A,
        // 0xBC.
        byte[] normalized = normalizeHex(hexBytes, true);
        byte[] dest = new byte[normalized.length / 2];
    
        for (int i = 0; i < dest.length; i++) {
    
            String s = new String(normalized, i * 2, 2);
            int c;
    
            try {
    
                // Any pair that is not valid hex, including non-letter bytes, ends up as a
                // CodecException; the leading '0' keeps a sign such as "-1" from being parsed.
                c = Integer.parseInt("0" + s, 16);
    
            } catch (NumberFormatException e) {
    
                throw new CodecException(
                    new StringBuffer()
                        .append("The given byte array value is not hex encoded: '")
                        .append(s)
                        .append("'")
                        .toString()
                );
            }

            // Values from 128 to 255 are mapped to the signed byte range; for example 0xFF becomes
            // -1.
            if (c > 127) {
    
                c = (c - 256);
            }

            dest[i] = (byte) (c);
        }

        return dest;
    }
    
    // pads to an even length with a leading '0' and upper-cases the hex letters
    private static byte[] normalizeHex(byte[] hex, boolean copy) {

        byte[] temp = null;

        // An odd length is padded at the front, which keeps the value the same; for example "F"
        // becomes "0F".
        if (hex.length % 2 != 0) {
        
            temp = new byte[hex.length + 1];
            temp[0] = '0';
            System.arraycopy(hex, 0, temp, 1, hex.length);
        
        } else if (copy) {
        
            temp = new byte[hex.length];
            System.arraycopy(hex, 0, temp, 0, hex.length);
        
        } else {
        
            // When no copy is made, the caller's array is modified in place.
            temp = hex;
        }

        for (int i = 0; i < temp.length; i++) {
        
            switch ((char) temp[i]) {
            
                case 'a':
                    temp[i] = 'A';
                    break;
                    
                case 'b':
                    temp[i] = 'B';
                    break;
                    
                case 'c':
                    temp[i] = 'C';
                    break;
                    
                case 'd':
                    temp[i] = 'D';
                    break;
                    
                case 'e':
                    temp[i] = 'E';
                    break;
                    
                case 'f':
                    temp[i] = 'F';
                    break;
            }
        }

        return temp;
    }
}
