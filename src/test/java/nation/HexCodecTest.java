package nation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Checks HexCodec's round trip and upper-case output, plus decoding of lower case, odd-length and
 * non-hex input.
 */
public class HexCodecTest
{
    @Test
    public void encodeThenDecodeGivesTheBytesBack() throws Exception
    {
        byte[] bytes = {0, 10, 127, -128, -1};
        HexCodec codec = new HexCodec();

        byte[] hex = codec.encode(bytes);

        // Each byte becomes two upper-case digits of its unsigned value: -128 gives "80" and -1
        // gives "FF".
        assertEquals("000A7F80FF", new String(hex, "US-ASCII"));
        assertArrayEquals(bytes, codec.decode(hex));
    }

    @Test
    public void lowerCaseAndOddLengthDecode() throws Exception
    {
        // "abc" decodes to 0x0A then 0xBC (-68 as a byte), so an odd length is read as if a
        // leading 0 were there.
        assertArrayEquals(new byte[] {10, -68}, HexCodec.decodeHexString("abc"));
    }

    @Test(expected = CodecException.class)
    public void nonHexInputThrows() throws Exception
    {
        new HexCodec().decode("12zz".getBytes("US-ASCII"));
    }
}
