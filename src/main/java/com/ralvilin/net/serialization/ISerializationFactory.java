/*
 * Creates the ISerialization that packs and unpacks command values.
 */
package com.ralvilin.net.serialization;

public interface ISerializationFactory {

    ISerialization createSerialization();
}
