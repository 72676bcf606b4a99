/*
 * Wraps a price rendering call as a Function2 over a Composer and an Integer of changed flags, in
 * one of two modes set by the constructor. Kind 0 acts as a content block: it may skip when the
 * composer reports nothing changed, and otherwise picks a renderer by the spec group's runtime
 * type inside a replace group. Kind 1 calls renderPrice directly with forced flags.
 */
package pricing;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import rendering.PriceRendering;

import app.theme.tokens.TokenSpecs;

import androidx.compose.ui.Modifier;

public final class PriceContentLambda implements Function2 {
    public final int kind;
    public final Modifier modifier;
    public final int index;
    public final PriceData price;
    public final boolean enabled;
    public final SpecGroup shape;

    /**
     * Builds the kind 0 content block; the spec group comes first here, while the kind 1
     * constructor takes the modifier first.
     */
    public PriceContentLambda(SpecGroup specGroup, Modifier modifier, int i, PriceData priceData, boolean z) {
        this.kind = 0;
        this.shape = specGroup;
        this.modifier = modifier;
        this.index = i;
        this.price = priceData;
        this.enabled = z;
    }

    /**
     * The final int is not kept; kind 1 builds its flags from a constant instead.
     */
    public PriceContentLambda(Modifier modifier, SpecGroup specGroup, int i, PriceData priceData, boolean z, int i2) {
        this.kind = 1;
        this.modifier = modifier;
        this.shape = specGroup;
        this.index = i;
        this.price = priceData;
        this.enabled = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // (intValue & 3) != 2 is false only when the low bits report unchanged parameters,
                // and bit 0 is passed as the force flag. For example, flags of 2 allow a skip,
                // while 3 or 0 execute.
                if (!composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    SpecGroup specGroup = this.shape;
                    // The type checks run in order, so a spec group that is both a ShapeGroup and
                    // a PriceStyle takes the first branch and goes to renderPrice, not
                    // renderPriceFromText.
                    boolean z = specGroup instanceof ShapeGroup;
                    Modifier modifier = this.modifier;
                    int i = this.index;
                    PriceData priceData = this.price;
                    boolean z2 = this.enabled;
                    if (z) {
                        // Each branch uses its own replace-group key, so the composer keeps the
                        // slots of different renderers apart when the spec group's type changes
                        // between compositions.
                        composer.startReplaceGroup(1582562266);
                        PriceRendering.renderPrice(modifier, specGroup, i, priceData, z2, composer, 0);
                        composer.endReplaceGroup();
                    } else if (specGroup instanceof TokenSpecs) {
                        composer.startReplaceGroup(1582565530);
                        PriceRendering.renderPrice(modifier, specGroup, i, priceData, z2, composer, 0);
                        composer.endReplaceGroup();
                    } else if (specGroup instanceof PriceStyle) {
                        composer.startReplaceGroup(1582569156);
                        PriceRendering.renderPriceFromText(modifier, (PriceStyle) specGroup, i, priceData, z2, composer, 0);
                        composer.endReplaceGroup();
                    } else {
                        // A spec group of any other type renders nothing but still opens and
                        // closes a group, keeping the group structure balanced.
                        composer.startReplaceGroup(1813059975);
                        composer.endReplaceGroup();
                    }
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Any kind other than 0 reaches this branch and renders through renderPrice,
                // whatever the spec group's type.
                PriceRendering.renderPrice(this.modifier, this.shape, this.index, this.price, this.enabled, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
