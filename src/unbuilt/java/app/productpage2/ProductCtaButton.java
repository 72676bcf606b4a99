/*
 * Compose function that draws an outlined action button with a themed icon and a click callback.
 * It builds a flag word from the caller's flags and from whether the callback instance changed. It
 * then either draws the button or skips the group, and finally registers a ComposeLambda for
 * re-running. The button always uses the default companion modifier.
 */
package app.productpage2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import com.valvotra.thesign.resources.Image;

import kotlin.jvm.functions.Function0;

import androidx.compose.ui.Modifier;
import ui.ModifierCompanion;

import buttons.ButtonDefaultsKt;
import buttons.ButtonDefaultsProvider;

import buttontheme.ButtonThemeLocal;

import app.slider.SliderStyle;

import actions.ActionComposables;

import iconlocals.ResourceLocals;

import app.resources2.ResourceCatalog;

import ui.composables.ComposeLambda;

public abstract class ProductCtaButton {
    public static final void renderCtaButton(Function0 function0, Modifier modifier, Composer composer, int i) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(1948323811);
        // If bits 6 of i are clear, bit 2 (4) marks a changed callback and bit 1 (2) an unchanged
        // one. Bits 48 are then always OR-ed in. Example: i = 0 with a changed callback gives 52,
        // and with an unchanged one gives 50.
        int i1 = ((i & 6) == 0 ? (composerImpl.changedInstance(function0) ? 4 : 2) | i : i) | 48;
        // Example: i1 = 50 gives (50 & 19) = 18, so the first argument is false. i1 = 52 gives 16,
        // and i1 = 51 gives 19, so both are true.
        if (composerImpl.shouldExecute((i1 & 19) != 18, i1 & 1)) {
            ((ButtonDefaultsKt) (ButtonDefaultsProvider) composerImpl.consume(ButtonThemeLocal.defaults)).getClass();
            ButtonDefaultsKt.outlinedButton.getClass();
            composerImpl.startReplaceGroup(1908469788);
            // The SliderStyle built with argument 1 is the button's style, and it is created
            // inside a keyed replace group.
            SliderStyle outline = new SliderStyle(composerImpl, 1);
            composerImpl.endReplaceGroup();
            Image.ResourceImage actionIcon = ((ResourceCatalog) composerImpl.consume(ResourceLocals.resourceCatalog)).getActionIcon();
            ModifierCompanion defaultModifier = ModifierCompanion.INSTANCE;
            int i2 = (i1 << 3) & 896;
            // i2 moves bits 4–6 of i1 up to 7–9, and i3 moves bits 1–3 up to 10–12. Example: i1 =
            // 52 gives i2 = 384 and i3 = 2048, so the button receives 2496.
            int i3 = (i1 << 9) & 7168;
            ActionComposables.ActionButton(outline, actionIcon, defaultModifier, function0, composerImpl, i2 | 64 | i3);
            // Because of this reassignment, the update scope captures the default modifier and not
            // the caller's modifier.
            modifier = defaultModifier;
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The original i, not i1, is captured, so a re-run works out its change bits again.
            scope.updateScope(new ComposeLambda(function0, modifier, i, 4));
        }
    }
}
