/*
 * A key is set first, then process encodes a buffer and decrypt decodes one.
 */
package com.ralvilin.net.encryption.impl;

/**
 * Type 0 none, 1 XOR, 2 RC4.
 */
interface ICipher {

    int getVersion();

    void setKey(byte[] key);

    byte[] process(byte[] buffer);

    byte[] decrypt(byte[] buffer);
}
