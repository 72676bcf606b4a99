/*
 * Callback through which key setup reports that generating a key failed.
 */
package com.ixlera.sdk.core.types.handler;

public interface KeyGenerationStateListener {

    void onKeyGenerationFailed();

}
