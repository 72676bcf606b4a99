/*
 * Maps a variant number to one Compose element drawn with a single Modifier, exposed as a function
 * of a Composer and an Integer. Variants 0 to 4 ignore the incoming changed value and call their
 * element with updateChangedFlags(1). Variant 5 and every other value read the changed value
 * instead and let the composer decide whether to draw BufferedSourceFactory.Render or skip the
 * group.
 */
package app.ui.compose3;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import app.database2.ContentPanels;

import app.ui.product.BufferedSourceFactory;
import app.ui.product.ProductCardUiKt;

import helpers.CloseableHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import widgets.PlaceholderKt;

public final class ContentLambda implements Function2 {
    /**
     * 0 selects ModifierBox, 1 ModifierSurface, 2 Placeholder, 3 ProductCard, 4 Panel, and any
     * other value, negatives included, BufferedSourceFactory.Render.
     */
    public final int variant;
    public final Modifier modifier;

    public ContentLambda(Modifier modifier, int variant) {
        this.variant = variant;
        this.modifier = modifier;
    }

    public ContentLambda(Modifier modifier, int flags, int variant) {
        this.variant = variant;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        switch (this.variant) {
            case 0:
                ((Integer) changedArg).getClass();
                CloseableHelper.ModifierBox(this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                ((Integer) changedArg).getClass();
                CloseableHelper.ModifierSurface(this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 2:
                ((Integer) changedArg).getClass();
                PlaceholderKt.Placeholder(this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 3:
                ((Integer) changedArg).getClass();
                ProductCardUiKt.ProductCard(this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 4:
                ((Integer) changedArg).getClass();
                ContentPanels.Panel(this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 5: {
                // Here the changed value feeds shouldExecute: for 2, (2 & 3) == 2 makes the first
                // argument false with flag 0, so the call may be skipped; for 0 or 3 the first
                // argument is true.
                int changed = ((Integer) changedArg).intValue();
                Composer composerImpl = composer;
                // Renders only when the composer does not skip this group.
                if (composerImpl.shouldExecute((changed & 3) != 2, changed & 1)) {
                    BufferedSourceFactory.Render(this.modifier, composerImpl, 0, 0);
                } else {
                    // skipToGroupEnd moves the composer past this group's recorded content so its
                    // position stays aligned with the previous composition.
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Same path as variant 5, reached by any variant outside 0 to 5.
            default: {
                int changed = ((Integer) changedArg).intValue();
                Composer composerImpl = composer;
                if (composerImpl.shouldExecute((changed & 3) != 2, changed & 1)) {
                    BufferedSourceFactory.Render(this.modifier, composerImpl, 0, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
