/*
 * Packs a list of values into a bit stream and reads them back. A top-level value is a header
 * byte, then a length field whose byte count the header gives, then a payload measured in bits.
 * Nothing is realigned, so a value can start mid-byte. Writers fill a temporary
 * BitArrayOutputStream first because the header needs the exact bit count. Readers return the bits
 * they consume so that arrays and collections can count down their lengths. Array items drop the
 * header and use a 2-bit size field instead.
 */
package com.ralvilin.net.serialization.impl;

import com.ralvilin.net.Bits;
import com.ralvilin.net.serialization.ISerialization;
import com.ralvilin.util.CollectionWrapper;
import com.ralvilin.util.ICollection;
import com.ralvilin.util.Iterator;

import java.io.ByteArrayInputStream;
import java.io.IOException;

class ASN1PERSerialization implements ISerialization
{
	
	/**
	 * Returned for every zero-length Long, since a zero is written with no length or value bits.
	 */
	private static final Long ZERO = new Long(0);
	
	@Override
	public byte[] pack(Object[] data) throws IOException
	{
		BitArrayOutputStream output = new BitArrayOutputStream();
		for(int i = 0; i < data.length; i++)
			writeValue(output, data[i]);
		return output.toByteArray();
	}
	
	@Override
	public Object[] unpack(byte[] data) throws IOException
	{
		ICollection result = new CollectionWrapper();
		BitArrayInputStream input = new BitArrayInputStream(new ByteArrayInputStream(data));
		while(input.available() > 0)
			readValue(input, result);
		return result.toArray();
	}

	static int readValue(BitArrayInputStream input, ICollection emitter) throws IOException
	{
		int result = 0;
		// header: low 4 bits hold the type, top 2 bits the size of the length field in bytes
		byte header = (byte)input.read();
		byte type = (byte)(header & 0xF);
		byte ld = (byte)(((header) & 0xFF) >> 6);
		result += 8 * (1 + ld);
		switch(type)
		{
			case 0 :
				emitter.add((Object)null);
				break;
			case 1 : 
			{
				int length = readLength(input, ld);
				result += length;
				emitter.add(readLong(input, length));
				break;
			}
			case 2 :
			{
				result += 1;
				final Boolean value = readBoolean(input);
				emitter.add(value);
				break;
			}
			case 3 :
			{
				int length = readLength(input, ld);
				result += length;
				emitter.add(readString(input, length));
				break;
			}
			case 4 : 
			{
				int length = readLength(input, ld);
				result += length;
				emitter.add(readArray(input, length));
				break;
			}
			case 5 : 
			{
				int length = readLength(input, ld);
				result += length;
				emitter.add(readCollection(input, length));
				break;
			}
			default :
				throw new IllegalArgumentException("Unsupported value type : " + type);
		}
		return result;
	}
	
	static Long readLong(BitArrayInputStream input, int length) throws IOException
	{
		if(length < 0) throw new IllegalArgumentException("Wrong value length : " + length);
		return length == 0 ? ZERO : new Long(input.readBits(length));
	}
	
	static Boolean readBoolean(BitArrayInputStream input) throws IOException
	{
		final boolean value = input.readBit() == 1 ? true : false;
		return new Boolean(value);
	}
	
	static String readString(BitArrayInputStream input, int length) throws IOException
	{
		if(length % 8 != 0) throw new IllegalArgumentException("Wrong value length : " + length);
		final byte[] strBytes = new byte[length / 8];
		input.read(strBytes);
		return new String(strBytes, "UTF8");
	}
	
	static Object readArray(BitArrayInputStream input, int length) throws IOException
	{
		byte itemType = (byte)input.readBits(4);
		length -= 4;
		Object result;
		if(itemType == 6)
		{
			result = new byte[length / 8];
			input.read((byte[])result);
		}
		else
		{
			final ICollection collection = new CollectionWrapper();
			while(length > 0)
				length -= readArrayItem(input, itemType, collection);
			switch(itemType)
			{
				case 1 : 
					result = collection.toArray(new Long[collection.size()]);
					break;
				case 2 : 
					result = collection.toArray(new Boolean[collection.size()]);
					break;
				case 3 : 
					result = collection.toArray(new String[collection.size()]);
					break;
				case 4 : 
					result = collection.toArray();
					break;
				case 5 : 
					result = collection.toArray(new ICollection[collection.size()]);
					break;
				default : 
					result = null;
			}
		}
		return result;
	}
	
	static int readArrayItem(BitArrayInputStream input, byte type, ICollection emitter) throws IOException
	{
		int result;
		if(type == 2)
		{
			emitter.add(readBoolean(input));
			result = 1;
		}
		else
		{
	        byte ldSize = (byte)input.readBits(2);
	        int length = readLength(input, ldSize);
	        switch(type)
	        {
	        	case 1 : 
	        		emitter.add(readLong(input, length));
	        		break;
	        	case 3 : 
	        		emitter.add(readString(input, length));
	        		break;
	        	case 4 : 
	        		emitter.add(readArray(input, length));
	        		break;
	        	case 5 : 
	        		emitter.add(readCollection(input, length));
	        		break;
	        	default :
	        		throw new IllegalArgumentException("Wrong data type : " + type);
	        }
	        result = length + ldSize * 8 + 2;
		}
		return result;
	}

	static ICollection readCollection(BitArrayInputStream input, int length) throws IOException
	{
		final ICollection collection = new CollectionWrapper();
		while(length > 0)
			length -= readValue(input, collection);
		return collection;
	}
	
	static int readLength(BitArrayInputStream input, byte lengthOfLength) throws IOException
	{
		if(lengthOfLength < 0) throw new IllegalArgumentException("Wrong LD size : " + lengthOfLength);
		int result;
		if(lengthOfLength == 0) result = 0;
		else
		{
            final byte[] buffer = new byte[lengthOfLength];
			input.read(buffer);
			result = (int)Bits.toLong(buffer);
		}
		return result;
	}
	
	static void writeValue(BitArrayOutputStream output, Object value) throws IOException
	{
		if(value == null)
		{
			output.write(0);
		}
		else if(value instanceof Long)
		{
			writeLong(output, (Long)value);
		}
		else if(value instanceof Boolean)
		{
			writeBoolean(output, (Boolean)value);
		}
		else if(value instanceof String)
		{
			writeString(output, (String)value);
		}
		else if(value instanceof Object[])
		{
			writeArray(output, (Object[])value, false);
		}
		else if(value instanceof long[])
		{
			writeLongArray(output, (long[])value, false);
		}
		else if(value instanceof byte[])
		{
			writeBytes(output, (byte[])value);
		}
		else if(value instanceof ICollection)
		{
			writeCollection(output, (ICollection)value, false);
		}
		else throw new IllegalArgumentException("Unsupported type : " + value.getClass());
	}
	
	static void writeLong(BitArrayOutputStream output, Long value) throws IOException
	{
		final long longValue = value.longValue();
		int numBits = longValue == 0 ? 0 : Bits.bitLength(longValue);
		output.write(makeHeader((byte)1, numBits));
		if(longValue != 0)
		{
			output.write(encodeLength(numBits));
			output.writeBits(longValue, numBits);
		}
	}
	
	static void writeBoolean(BitArrayOutputStream output, Boolean value)
	{
		output.write(makeHeader((byte)2, 0));
		output.writeBit(value.booleanValue());
	}
	
	static void writeString(BitArrayOutputStream output, String value) throws IOException
	{
		final byte[] bytes = value.getBytes("UTF8");
		int numBits = bytes.length * 8;
        output.write(makeHeader((byte)3, numBits));
        output.write(encodeLength(numBits));
        output.write(bytes);
	}
	
	static int writeLongArray(BitArrayOutputStream output, long[] values, boolean removeParams) throws IOException
	{
		BitArrayOutputStream arrayOutput = new BitArrayOutputStream();
        arrayOutput.writeBits(1, 4);
		for(int i = 0; i < values.length; i++)
		{
			long longValue = values[i];
			int numBits = longValue == 0 ? 0 : Bits.bitLength(longValue);
			writeLength(arrayOutput, numBits);
			if(longValue != 0)
				arrayOutput.writeBits(longValue, numBits);
		}
		byte mask = removeParams ? (byte)-1 : (byte)4;
		return writeContent(output, mask, arrayOutput);
	}
	
	static int writeArray(BitArrayOutputStream output, Object[] values, boolean removeParams) throws IOException
	{
		BitArrayOutputStream arrayOutput = new BitArrayOutputStream();
		if(values instanceof Long[])
		{
			arrayOutput.writeBits(1, 4);
			for(int i = 0; i < values.length; i++)
			{
				long longValue = ((Long)values[i]).longValue();
				int numBits = longValue == 0 ? 0 : Bits.bitLength(longValue);
				writeLength(arrayOutput, numBits);
				if(longValue != 0)
					arrayOutput.writeBits(longValue, numBits);
			}
		}
		else if(values instanceof Boolean[])
		{
			arrayOutput.writeBits(2, 4);
			for(int i = 0; i < values.length; i++)
				arrayOutput.writeBit(((Boolean)values[i]).booleanValue());
		}
		else if(values instanceof String[])
		{
			arrayOutput.writeBits(3, 4);
			for(int i = 0; i < values.length; i++)
			{
				byte[] bytes = ((String)values[i]).getBytes("UTF8");
				writeLength(arrayOutput, bytes.length * 8);
				arrayOutput.write(bytes);
			}
		}
		else if(values instanceof ICollection[])
		{
			arrayOutput.writeBits(5, 4);
			for(int i = 0; i < values.length; i++)
			{
                final BitArrayOutputStream tmpOutput = new BitArrayOutputStream();
                int numBits = writeCollection(tmpOutput, ((ICollection[])values)[i], true);
                writeNested(arrayOutput, numBits, tmpOutput);
			}
		}
		else
		{
			arrayOutput.writeBits(4, 4);
			for(int i = 0; i < values.length; i++)
			{
				BitArrayOutputStream tmpOutput = new BitArrayOutputStream();
				int numBits;
				Object value = values[i];
				if(value instanceof long[])
                    numBits = writeLongArray(tmpOutput, (long[])value, true);
				else if(value instanceof Object[])
	                numBits = writeArray(tmpOutput, (Object[])value, true);
				else throw new IllegalArgumentException("Wrong nested array item : " + value);
				writeNested(arrayOutput, numBits, tmpOutput);
			}
		}
		byte mask = removeParams ? (byte)-1 : (byte)4;
		return writeContent(output, mask, arrayOutput);
	}

	static void writeNested(BitArrayOutputStream arrayOutput, int numBits, BitArrayOutputStream tmpOutput) throws IOException
	{
        writeLength(arrayOutput, numBits);
        writeSection(arrayOutput, tmpOutput);
	}

	static int writeBytes(BitArrayOutputStream output, byte[] value) throws IOException
	{
		int numBits = value.length * 8 + 4;
		output.write(makeHeader((byte)4, numBits));
		output.write(encodeLength(numBits));
		output.writeBits(6, 4);
		output.write(value);
		return numBits;
	}
	
	static int writeCollection(BitArrayOutputStream output, ICollection collection, boolean removeParams) throws IOException
	{
		final BitArrayOutputStream tmpOutput = new BitArrayOutputStream();
		for(Iterator i = collection.iterator(); i.hasNext(); )
			writeValue(tmpOutput, i.next());
		return removeParams ? writeSection(output, tmpOutput) : writeContent(output, (byte)5, tmpOutput);
	}
	
	static int writeSection(BitArrayOutputStream output, BitArrayOutputStream tmpOutput) throws IOException
	{
		return writeContent(output, (byte)-1, tmpOutput);
	}
	
	static int writeContent(BitArrayOutputStream output, byte mask, BitArrayOutputStream tmpOutput) throws IOException
	{
		final byte[] bytes = tmpOutput.toByteArray();
		final int bitOffset = tmpOutput.getBitOffset();
		int numBits = bytes.length * 8;
		if(bitOffset != 0) numBits -= 8 - bitOffset;
		// a non-positive mask writes the content without a header
		if(mask > 0)
		{
			output.write(makeHeader(mask, numBits));
			output.write(encodeLength(numBits));
		}
		if(bitOffset == 0)
            output.write(bytes, 0, bytes.length);
		else
		{
            output.write(bytes, 0, bytes.length - 1);
			// writeBits keeps only the low bitOffset bits, so sign extension from shifting the
			// byte changes nothing.
			output.writeBits(bytes[bytes.length - 1] >> (8 - bitOffset), bitOffset);
		}
		return numBits;
	}

	static void writeLength(BitArrayOutputStream output, int length) throws IOException
	{
		int sizeOfLength = lengthOfLength(length);
		output.writeBits(sizeOfLength, 2);
		if(length != 0) output.write(encodeLength(length));
	}

	static byte makeHeader(byte type, int length)
	{
        return (byte)(lengthOfLength(length) << 6 | type);
	}
	
	static int lengthOfLength(int length)
	{
		if(length < 0)
			throw new IllegalArgumentException("Wrong value length : " + length);
		int result;
		if(length == 0) result = 0;
		else
		{
            final int numBits = Bits.bitLength(length);
            result = numBits / 8;
            if(numBits % 8 != 0)
                result++;
		}
		return result;
	}
	
	static byte[] encodeLength(int length)
	{
		int len = lengthOfLength(length);
		byte[] result = new byte[len];
		Bits.write(result, 0, length, len);
		return result;
	}

}
