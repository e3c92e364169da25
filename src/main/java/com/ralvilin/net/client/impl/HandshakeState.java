/*
 * Runs a connector's handshake step. The request is built once, with initCipher called on zero and
 * no key, and sendRequest resends the same bytes. Only the primary connector parses the response:
 * it stores the token, passes the unpacked resource addresses to the client, then switches the
 * cipher to the response's type and key. Every connector then moves to state 2.
 */
package com.ralvilin.net.client.impl;

import com.ralvilin.net.Bits;
import com.ralvilin.net.transport.ISocketAddress;
import com.ralvilin.util.CollectionWrapper;
import com.ralvilin.util.ICollection;

import java.io.IOException;

class HandshakeState extends ConnectorState
{
	private final byte[] request;
	
	HandshakeState(DefaultClient client, Connector connector, byte[] otp, int session)
	{
		super((byte)1, client, connector);
		request = buildRequest(otp, session);
		initCipher(new Long(0L), null);
	}
	
	@Override
	public void sendRequest() throws IOException
	{
		connector.transport.send(request);
	}

	@Override
	public void handleResponse(byte[] response) throws IOException
	{
		if(connector.isPrimary())
		{
			Object[] result = parseResponse(response);
			client.token = (int)((Long)result[0]).longValue();
			ICollection collection = new CollectionWrapper();
			// each resource address is packed into 6 bytes
			byte[] availableResources = (byte[])result[1];
			for(int i = 0; i < availableResources.length; i += 6)
			{
				byte[] entry = new byte[6];
				System.arraycopy(availableResources, i, entry, 0, entry.length);
				collection.add(toSocketAddress(entry));
			}
			ISocketAddress[] addresses = (ISocketAddress[])collection.toArray(new ISocketAddress[collection.size()]);
			client.connectResource(addresses);
			initCipher((Long)result[2], (byte[])result[3]);
		}
		connector.changeState(2);
	}

	private byte[] buildRequest(byte[] otp, int session)
	{
		// Offsets 0, 2, 4 and 6 hold 2-byte fields for the transport type, the encryption version,
		// the constant 10 and the client type. Offsets 8 to 10 take the first three otp bytes, and
		// 11 to 14 take the session.
		byte[] request = new byte[15];
		short protocol = connector.transport.getType();
		Bits.write(request, 0, protocol, 2);
		short encryption = connector.encryption.getVersion();
		Bits.write(request, 2, encryption, 2);
		Bits.write(request, 4, 10L, 2);
		Bits.write(request, 6, client.clientType, 2);
		request[8] = otp[0];
		request[9] = otp[1];
		request[10] = otp[2];
		Bits.write(request, 11, session, 4);
		return request;
	}	
}
