/*
 * Acts as a Density whose values come from a replaceable DensityProvider, which gives density and
 * font scale 1 by default, and it keeps the last callback holder it created.
 */
package drawing;

import androidx.compose.ui.unit.Density;

import kotlin.jvm.functions.Function1;

public final class DrawCache implements Density {

    public DensityProvider densityProvider = DefaultDensityProvider.instance;
    public SuccessCallback lastNode;

    public final SuccessCallback createNode(Function1 callback) {
        SuccessCallback res = new SuccessCallback();
        res.callback = callback;
        // Only the newest node is kept, and earlier ones are no longer referenced from here.
        lastNode = res;
        return res;
    }

    @Override
    public final float getFontScale() {
        return densityProvider.getDensity().getFontScale();
    }

    @Override
    public final float getDensity() {
        return densityProvider.getDensity().getDensity();
    }
}
