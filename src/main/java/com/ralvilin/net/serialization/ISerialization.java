package com.ralvilin.net.serialization;

import java.io.IOException;

/**
 * Turns a command's values into bytes and back.
 */
public interface ISerialization {

    byte[] pack(Object[] data) throws IOException;

    Object[] unpack(byte[] data) throws IOException;
}
