package com.ralvilin.net.encryption;

/**
 * Ciphers the packets of one connector; the cipher is chosen by the handshake.
 */
public interface IEncryption {

    short getVersion();

    void initCipher(int type, byte[] key);

    int getCipherVersion();

    String getName();

    byte[] encode(byte[] buffer);

    byte[] decode(byte[] buffer);
}
