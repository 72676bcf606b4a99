/*
 * Marker type that joins the shared service configuration with Cloneable for client SDK settings.
 */
package com.ixlera.sdk.client.config;

import com.ixlera.sdk.core.config.IServiceConfig;

public interface IClientSDKConfig extends IServiceConfig, Cloneable {
}
