/*
 * Stream cipher whose encoding and decoding are the same operation. setKey fills the 256-byte
 * state with 0 to 255 and permutes it with the key bytes, taken in a repeating cycle. process XORs
 * each input byte with a keystream byte drawn from a working copy of that state.
 */
package com.ralvilin.net.encryption.impl;

class RC4Cipher implements ICipher
{
	
	private byte[] key;
	private byte[] s = new byte[256];
	
	@Override
	public int getVersion()
	{
		return 2;
	}
	
	@Override
	public void setKey(byte[] key)
	{
		this.key = key;
		for(int i = 0; i < s.length; i++)
			s[i] = (byte)i;
		int t = 0;
		int u = 0;
		for(int i = 0; i < 256; i++)
		{
			// Masking after the sum keeps t between 0 and 255, a valid index into s.
			t = t + (key[u] & 0xFF) + s[i] & 0xFF;
			byte tmp = s[i];
			s[i] = s[t];
			s[t] = tmp;
			u++;
			u %= key.length;
		}
	}

	@Override
	public byte[] process(byte[] buffer)
	{
		final byte[] result = new byte[buffer.length];
		// works on a copy of the state, so every call starts from the initial key schedule
		final byte[] bytes = new byte[s.length];
		System.arraycopy(s, 0, bytes, 0, bytes.length);
		int i = 0;
		int j = 0;
		for(int cursor = 0; cursor < buffer.length; cursor++)
		{
			i++;
			i = i & 0xFF;
			j = j + bytes[i] & 0xFF;
			byte tmp = bytes[i];
			bytes[i] = bytes[j];
			bytes[j] = tmp;
			int index = bytes[i] + bytes[j] & 0xFF;
			byte k = bytes[index];
			result[cursor] = (byte)(buffer[cursor] ^ k);
		}
		return result;
	}

	@Override
	public byte[] decrypt(byte[] buffer)
	{
		return process(buffer);
	}

}
