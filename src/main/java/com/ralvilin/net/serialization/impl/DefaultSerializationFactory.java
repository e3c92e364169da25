/*
 * A shared singleton factory; each createSerialization call returns a new ASN1PERSerialization, so
 * callers never share a serialization instance.
 */
package com.ralvilin.net.serialization.impl;

import com.ralvilin.net.serialization.ISerialization;
import com.ralvilin.net.serialization.ISerializationFactory;

public class DefaultSerializationFactory implements ISerializationFactory {

    private static final ISerializationFactory instance = new DefaultSerializationFactory();

    public static ISerializationFactory getInstance() {
        return instance;
    }

    @Override
    public ISerialization createSerialization() {
        return new ASN1PERSerialization();
    }
}
