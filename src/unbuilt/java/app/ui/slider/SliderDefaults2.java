/*
 * Holds two shared slider defaults, created once when the class loads: a value built with l3_2
 * from a PreviewStateSupplier, and a 40 by 40 size.
 */
package app.ui.slider;

import androidx.compose.runtime.l3_2;

import checkout.address.PreviewStateSupplier;

import app.analytics4.AgreementUrlResolver;

public abstract class SliderDefaults2 {
    public static final l3_2 local;
    public static final long defaultSize;

    static {
        PreviewStateSupplier previewStateSupplier = new PreviewStateSupplier(9);
        local = new l3_2(previewStateSupplier);
        // both dimensions packed into a single long
        defaultSize = AgreementUrlResolver.packFloats(40, 40);
    }
}
