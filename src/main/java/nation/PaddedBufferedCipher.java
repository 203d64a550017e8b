package nation;

/**
 * The <code>PaddedBufferedCipher</code> class buffers the input of a block
 * cipher, adding padding when encrypting and removing it when decrypting.
 */
final public class PaddedBufferedCipher
    extends BufferedCipherBase
{
    /**
     * Package-private, so classes in the same package can swap or inspect the padding.
     */
    Pkcs7Padding padding;


    private PaddedBufferedCipher(BlockCipher cipher, Pkcs7Padding padding)
    {
        this.cipher = cipher;
        this.padding = padding;
        // The buffer holds exactly one block; bufferPos counts how many bytes of it are filled.
        this.buffer = new byte[cipher.getBlockSize()];
        this.bufferPos = 0;
    }


    /**
     * Creates a new padded buffered cipher.
     * @param cipher 
     */
    public PaddedBufferedCipher(BlockCipher cipher) 
    {
        this(cipher, new Pkcs7Padding());
    }
	
	/**
	* initialise the cipher.
	*
	* @param forEncryption if true the cipher is initialised for
	*  encryption, if false for decryption.
	* @param params the key and other data required by the cipher.
	* @exception IllegalArgumentException if the params argument is
	* inappropriate.
	*/
	public final void init(boolean forEncryption, CipherParameters params)
		throws IllegalArgumentException
	{
		this.forEncryption = forEncryption;
	
		// Any partial block from an earlier operation is dropped before the key is applied.
		reset();
	
		if (params instanceof WrappedParameters)
		{
			WrappedParameters p = (WrappedParameters)params;
	
			// Wrapped parameters are prepared first, then only their inner parameters reach the
			// cipher.
			p.prepare();
	
			cipher.init(forEncryption, p.getParameters());
		}
		else
		{
			cipher.init(forEncryption, params);
		}
	}
	
	/**
	* return the size of the output buffer required for an update plus a
	* doFinal with an input of len bytes.
	*
	* @param len the length of the input.
	* @return the space required to accommodate a call to update and doFinal
	* with len bytes of input.
	*/
	public final int getOutputSize(
		int len)
	{
		// Calculate the total amount of bytes that the decryption layer 
		// needs to give us.
		int total = len + bufferPos;
		// leftOver is how many bytes of a trailing partial block remain. For example, with 16-byte
		// blocks and total 20, leftOver is 4 and the size is 20 - 4 + 16 = 32.
		int leftOver = total % buffer.length;
	
		// When encrypting a whole number of blocks, a full block of
		// padding is added.
		if (leftOver == 0)
		{
			// Encrypting exactly n blocks yields n+1 blocks, because PKCS7 always adds padding.
			// Decrypting returns at most the input size.
			if (forEncryption)
				return total + buffer.length;
			else
				return total;
		}
	
		return total - leftOver + buffer.length;
	}
	
	/**
	* return the size of the output buffer required for an update 
	* with an input of len bytes.
	*
	* @param len the length of the input.
	* @return the space required to accommodate a call to update
	* with len bytes of input.
	*/
	public final int getUpdateOutputSize(
		int len)
	{
		// Calculate the total amount of bytes that the decryption layer 
		// needs to give us.
		int total = len + bufferPos;
		int leftOver = total % buffer.length;
	
		// If the remainder is 0 the last block is held back for doFinal.
		if (leftOver == 0)
		{
			// When the input is block-aligned, one full block stays buffered; doFinal needs it to
			// add or strip padding. For example, 32 bytes give 16 output bytes.
			return total - buffer.length;
		}
	
		return total - leftOver;
	}
	
	/**
	* process an array of bytes, producing output blocks if necessary.
	*
	* @param in the input byte array.
	* @param inOff the offset at which the input data starts.
	* @param len the number of bytes to be copied out of the input array.
	* @param out the space for any output that might be produced.
	* @param outOff the offset from which the output will be copied.
	* @return the number of output bytes copied to out.
	* @exception DataLengthException if there isn't enough space in out.
	* @exception IllegalStateException if the cipher isn't initialised.
	*/
	public final int processBytes(
		byte[] in, 
		int     inOff, 
		int     len, 
		byte[]  out, 
		int     outOff)
		throws DataLengthException, IllegalStateException
	{
		if (len < 0)
		{
			throw new IllegalArgumentException("Can't have a negative input length!");
		}
	
		int blockSize = getBlockSize();
		int outLength = getUpdateOutputSize(len);
	
		if (outLength > 0)
		{
			// The length check happens before any state changes, so on failure the buffer is left
			// untouched.
			if (outOff + outLength > out.length)
			{
				throw new DataLengthException("output buffer too short");
			}
		}
	
		int resultLen = 0;
		int gapLen = buffer.length - bufferPos;
	
		// The comparison uses strict >, so input that only fills the gap exactly stays buffered
		// for doFinal.
		if (len > gapLen)
		{
			System.arraycopy(in, inOff, buffer, bufferPos, gapLen);
	
			resultLen += cipher.processBlock(buffer, 0, out, outOff);
	
			bufferPos = 0;
			len -= gapLen;
			inOff += gapLen;
	
			// Again strict >, so at least one full block (up to 16 bytes) is always kept back in
			// the buffer.
			while (len > buffer.length)
			{
				resultLen += cipher.processBlock(in, inOff, out, outOff + resultLen);
	
				len -= blockSize;
				inOff += blockSize;
			}
		}
	
		System.arraycopy(in, inOff, buffer, bufferPos, len);
	
		bufferPos += len;
	
		return resultLen;
	}
	
	/**
	* Process the last block in the buffer.
	*
	* @param out the array the block currently being held is copied into.
	* @param outOff the offset at which the copying starts.
	* @return the number of output bytes copied to out.
	* @exception DataLengthException if there is insufficient space in out for
	* the output, or the input is not block size aligned and should be.
	* @exception IllegalStateException if the underlying cipher is not
	* initialised.
	* @exception CipherStateException if the cipher not appropriately initialised.
	*/
	public final int doFinal(
		byte[]  out, 
		int     outOff) 
		throws DataLengthException, IllegalStateException, CipherStateException
	{
		int blockSize = cipher.getBlockSize();
		int resultLen = 0;
	
		if (forEncryption)
		{
			if (bufferPos == blockSize)
			{
				// A full buffered block plus one padding block need room for two blocks.
				if (outOff + (2 * blockSize) > out.length)
				{
					reset();
	
					throw new DataLengthException("output buffer too short");
				}
	
				resultLen = cipher.processBlock(buffer, 0, out, outOff);
				bufferPos = 0;
			}
	
			// The block is always padded, even when bufferPos is 0, which gives a full block of
			// padding.
			padding.addPadding(buffer, bufferPos);
	
			resultLen += cipher.processBlock(buffer, 0, out, outOff + resultLen);
	
			reset();
	
			return resultLen;
		}
		else
		{
			if (bufferPos == blockSize)
			{
				// The block is decrypted in place so the padding can be inspected before anything
				// is copied out.
				resultLen = cipher.processBlock(buffer, 0, buffer, 0);
				bufferPos = 0;
			}
			else
			{
				reset();
	
				// Ciphertext must be a whole number of blocks; a partial final block is rejected
				// after reset.
				throw new DataLengthException("last block incomplete in decryption");
			}
		}
	
		try
		{
			resultLen -= padding.removePadding(buffer);
	
			System.arraycopy(buffer, 0, out, outOff, resultLen);
		}
		finally
		{
			// The buffer is reset even if removing the padding throws, so decrypted bytes do not
			// linger in the state.
			reset();
		}
	
		return resultLen;
	}
}
