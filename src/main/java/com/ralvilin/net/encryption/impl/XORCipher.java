package com.ralvilin.net.encryption.impl;

/**
 * XORs byte i with key byte i modulo the key length; the same call decrypts.
 */
class XORCipher implements ICipher {

    private byte[] key;

    @Override
    public int getVersion() {
        return 1;
    }

    @Override
    public void setKey(byte[] key) {
        this.key = key;
    }

    @Override
    public byte[] process(byte[] buffer) {
        byte[] result = new byte[buffer.length];
        for (int i = 0; i < buffer.length; i++) {
            result[i] = (byte) (buffer[i] ^ key[i % key.length]);
        }
        return result;
    }

    @Override
    public byte[] decrypt(byte[] buffer) {
        return process(buffer);
    }
}
