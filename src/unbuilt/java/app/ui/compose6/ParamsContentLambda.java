/*
 * Forwards its stored label, icon modifier, enabled flag and two bit masks to
 * ContentPanels.ContentPanel each time it is invoked, returning Unit.
 */
package app.ui.compose6;

import app.database2.ContentPanels;

import androidx.compose.runtime.c0_2;
import androidx.compose.runtime.o_2;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ParamsContentLambda implements Function2 {
    public final String label;
    public final Modifier icon;
    public final boolean enabled;
    public final int changedBits;
    public final int defaultBits;

    public ParamsContentLambda(String label, Modifier icon, boolean enabled, int changedBits, int defaultBits) {
        this.label = label;
        this.icon = icon;
        this.enabled = enabled;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        o_2 comp = (o_2) composerObj;
        ((Number) changedObj).intValue();
        // Bit 0 is forced on in the stored changedBits before F, so 4 becomes 5; the change value
        // passed to invoke plays no part in the call.
        int code = c0_2.F(this.changedBits | 1);
        ContentPanels.ContentPanel(this.label, this.icon, this.enabled, comp, code, this.defaultBits);
        return Unit.INSTANCE;
    }
}
