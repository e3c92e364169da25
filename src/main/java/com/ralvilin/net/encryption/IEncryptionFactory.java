/*
 * Creates the IEncryption that ciphers a connector's packets.
 */
package com.ralvilin.net.encryption;

public interface IEncryptionFactory {

    IEncryption createEncryption();
}
