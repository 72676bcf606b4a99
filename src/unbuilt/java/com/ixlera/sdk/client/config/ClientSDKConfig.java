/*
 * Lazily created singleton configuration for the client SDK. It captures the base URL that
 * ServiceConfig reports when the instance is first built.
 */
package com.ixlera.sdk.client.config;

import com.ixlera.sdk.core.config.ServiceConfig;

public class ClientSDKConfig extends ServiceConfig implements IClientSDKConfig {

  private String baseConfig;
  private static ClientSDKConfig instance2;

  private ClientSDKConfig() {
    baseConfig = super.getBaseUrl();
  }

  public static IClientSDKConfig getInstance2() {
    if (instance2 == null) {
      instance2 = new ClientSDKConfig();
    }

    return instance2;
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @Override
  public String getBaseUrl() {
    // Returns the value captured in the constructor, not a fresh lookup in the parent.
    return baseConfig;
  }
}
