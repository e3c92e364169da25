/*
 * A shared singleton factory; each createEncryption call returns a new DefaultEncryption, so no
 * two callers share cipher state.
 */
package com.ralvilin.net.encryption.impl;

import com.ralvilin.net.encryption.IEncryption;
import com.ralvilin.net.encryption.IEncryptionFactory;

public class DefaultEncryptionFactory implements IEncryptionFactory {

    private static final IEncryptionFactory instance = new DefaultEncryptionFactory();

    public static IEncryptionFactory getInstance() {
        return instance;
    }

    @Override
    public IEncryption createEncryption() {
        return new DefaultEncryption();
    }
}
