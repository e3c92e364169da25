package com.ralvilin.net.encryption.impl;

/**
 * Leaves data as it is; used until the handshake chooses a cipher.
 */
class BlankCipher implements ICipher {

    @Override
    public int getVersion() {
        return 0;
    }

    @Override
    public void setKey(byte[] key) {
    }

    @Override
    public byte[] process(byte[] buffer) {
        return buffer;
    }

    @Override
    public byte[] decrypt(byte[] buffer) {
        return buffer;
    }
}
