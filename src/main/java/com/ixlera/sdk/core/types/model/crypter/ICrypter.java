package com.ixlera.sdk.core.types.model.crypter;

/**
 * An interface for all types of encryption used.
 */
public interface ICrypter {

}
