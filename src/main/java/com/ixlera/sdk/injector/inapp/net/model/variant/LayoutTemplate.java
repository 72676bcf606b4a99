/*
 * Fixed set of four layout constants: modal, bottom bar, top bar and fullscreen.
 */
package com.ixlera.sdk.injector.inapp.net.model.variant;

public enum LayoutTemplate {
    MODAL, BOTTOM_BAR, TOP_BAR, FULLSCREEN
}
