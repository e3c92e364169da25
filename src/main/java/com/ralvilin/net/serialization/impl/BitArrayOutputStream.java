/*
 * Byte buffer that also takes single bits, packed most significant bit first. bitOffset is how
 * many bits of the last buffered byte are used, and 0 means aligned. Whole-byte writes leave
 * bitOffset unchanged by splitting each byte across the partial byte and a newly appended one. The
 * unused low bits of a partial last byte stay zero in toByteArray.
 */
package com.ralvilin.net.serialization.impl;

import java.io.ByteArrayOutputStream;

class BitArrayOutputStream extends ByteArrayOutputStream
{
	
	private int bitOffset = 0;
	
	public BitArrayOutputStream()
	{
		super(1024);
	}

	@Override
	public void write(int value)
	{
		if(bitOffset == 0)
			super.write(value);
		else
		{
			buf[count - 1] |= (value & 255) >> bitOffset;
			super.write((byte)(value << (8 - bitOffset)));
		}
	}

	@Override
	public void write(byte[] value, int start, int length)
	{
		if(length == 0) return;
		if(bitOffset == 0)
			super.write(value, start, length);
		else
		{
			// shift every byte by the current bit offset, carrying the low bits into the next byte
			byte tail = buf[count - 1];
			int cursor = start;
			do
			{
			    final int b = value[cursor] < 0 ? value[cursor] + 256 : value[cursor];
			    byte res = (byte)(tail | (b >> bitOffset));
			    if(cursor == start)
			    	buf[count - 1] = res;
			    else super.write(res);
			    tail = (byte)(b << (8 - bitOffset));
			}
			while(++cursor < start + length);
			super.write(tail);
		}
	}

	public void writeBit(boolean b)
	{
		int result = b ? 1 : 0;
		writeBitValue(result);
	}
	
	public void writeBits(long value, int numBits)
	{
		for(int i = numBits - 1; i >= 0; i--)
			writeBit((((value >> i) & 1) != 0));
	}

	private void writeBitValue(int value)
	{
		// When aligned, the bit opens a new byte at its top; otherwise it is ORed in below the
		// used bits, e.g. offset 3 sets 00010000.
		if(bitOffset >= 8 || bitOffset == 0)
			super.write(value == 0 ? 0 : 128);
		else
		{
			if(value != 0)
				buf[count - 1] |= 128 >> bitOffset;
		}
		bitOffset = (++bitOffset % 8);
	}
	
	public int getBitOffset()
	{
		return bitOffset;
	}
	
}
