/*
 * Reads an underlying byte stream one bit at a time, most significant bit first, and still allows
 * whole-byte reads at any bit position. bitOffset counts the bits already taken from currentByte,
 * and 0 means the next read starts on a fresh byte.
 */
package com.ralvilin.net.serialization.impl;

import java.io.IOException;
import java.io.InputStream;

class BitArrayInputStream extends InputStream
{
	
	private final InputStream input;
	private int bitOffset = 0;
	private int currentByte = 0;

	public BitArrayInputStream(InputStream input)
	{
		super();
		this.input = input;
	}
	
	@Override
	public int read() throws IOException
	{
		int result;
		if(bitOffset == 0) result = input.read();
		else
		{
            final int value = input.read();
            // E.g. at offset 3, currentByte 10110011 and a next byte of 11100000 give 10011111.
            // The next byte then becomes currentByte, and the offset is kept.
            result = (currentByte << bitOffset | value >> (8 - bitOffset)) & 255;
            currentByte = value;
		}
		return result;
	}
	
	public int readBit() throws IOException
	{
		if(bitOffset == 0) currentByte = input.read();
		bitOffset++;
		int result = (currentByte >> 8 - bitOffset) & 1;
		if(bitOffset > 7) bitOffset = 0;
		return result;
	}
	
	public long readBits(int numBits) throws IOException
	{
		if(numBits > 64)
			throw new IllegalArgumentException("Wrong bits count : " + numBits);
		long result = 0;
		for(int i = 0; i < numBits && i <= 64; i++)
			result = (result << 1) | readBit(); 
		return result;
	}
	
	@Override
	public int available() throws IOException
	{
		return input.available();
	}
	
}
