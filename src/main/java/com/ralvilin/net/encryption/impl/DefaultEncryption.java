/*
 * Keeps one active cipher, a BlankCipher at first, and routes encode and decode through it.
 * initCipher swaps in a new cipher, chosen by type number and keyed with the given bytes.
 */
package com.ralvilin.net.encryption.impl;

import com.ralvilin.net.encryption.IEncryption;

class DefaultEncryption implements IEncryption
{

	private ICipher cipher = new BlankCipher();
	
	@Override
	public short getVersion()
	{
		return 2;
	}
	
	@Override
	public void initCipher(int type, byte[] key)
	{
		// The replacement is built and keyed before it is assigned, so if either step throws, the
		// current cipher stays in use.
		ICipher temp = createCipher(type);
		temp.setKey(key);
		cipher = temp;
	}

	@Override
	public int getCipherVersion()
	{
		return cipher.getVersion();
	}

	@Override
	public byte[] encode(byte[] buffer)
	{
		return cipher.process(buffer);
	}

	@Override
	public byte[] decode(byte[] buffer)
	{
		return cipher.decrypt(buffer);
	}

	@Override
	public String getName()
	{
		return cipher.getClass().getSimpleName();
	}

	private static ICipher createCipher(int type)
	{
		ICipher result = null;
		switch(type)
		{
			case 0 : 
				result = new BlankCipher();
				break;
			case 1 :
				result = new XORCipher();
				break;
			case 2 :
				result = new RC4Cipher();
				break;
			default :
				throw new IllegalArgumentException("Unsupported cipher type : " + type);
		}
		return result;
	}
	
}
