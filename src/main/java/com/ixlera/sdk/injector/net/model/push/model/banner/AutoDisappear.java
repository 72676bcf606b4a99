package com.ixlera.sdk.injector.net.model.push.model.banner;

import java.io.Serializable;

/**
 * The banner's "auto_disappear" setting, carried along with the banner.
 */
public class AutoDisappear implements Serializable {
}
