/*
 * Emits one of two content panels when invoked with a composer and an int of change bits:
 * DarkThemeContent when darkTheme is set, otherwise LightThemeContent. Variant 0 and every other
 * variant run identical steps and differ only in the constants passed to X; each call returns
 * Unit.
 */
package app.ui.compose6;

import app.database2.ContentPanels;

import androidx.compose.runtime.o_2;
import androidx.compose.runtime.v_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ConditionalContentLambda implements Function2 {
    public final int variant;
    public final boolean darkTheme;

    public ConditionalContentLambda(boolean darkTheme, int variant) {
        this.variant = variant;
        this.darkTheme = darkTheme;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        int v = this.variant;
        o_2 comp = (o_2) composerObj;
        int code = ((Number) changedObj).intValue();
        switch (v) {
            case 0: {
                // parametersChanged is false only when the low two bits equal 2, e.g. code 6 gives
                // false with forceFlag 0 while code 5 gives true with forceFlag 1; both go to O,
                // and when it returns false R runs instead of either panel.
                boolean parametersChanged = (code & 3) != 2;
                int forceFlag = code & 1;
                v_2 composer = (v_2) comp;
                boolean s = composer.O(forceFlag, parametersChanged);
                if (s) {
                    if (this.darkTheme) {
                        composer.X(109984618);
                        ContentPanels.DarkThemeContent(null, composer, 0);
                    } else {
                        composer.X(109985695);
                        ContentPanels.LightThemeContent(null, composer, 0);
                    }
                    // Runs after whichever panel branch was taken, so every X call here is
                    // followed by q(false).
                    composer.q(false);
                } else {
                    composer.R();
                }
                return Unit.INSTANCE;
            }
            default: {
                boolean parametersChanged = (code & 3) != 2;
                int forceFlag = code & 1;
                v_2 composer = (v_2) comp;
                boolean s = composer.O(forceFlag, parametersChanged);
                if (s) {
                    if (this.darkTheme) {
                        composer.X(1987253513);
                        ContentPanels.DarkThemeContent(null, composer, 0);
                    } else {
                        composer.X(1987254590);
                        ContentPanels.LightThemeContent(null, composer, 0);
                    }
                    composer.q(false);
                } else {
                    composer.R();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
