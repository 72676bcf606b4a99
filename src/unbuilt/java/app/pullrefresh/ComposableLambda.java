/*
 * One Function2 type that replays one of four composable calls, chosen by kind: 0 calls
 * ComposeHelper.sliderControl, 1 AgreementUrlResolver.renderHeader, 2
 * ProductPageScreenKt.ProductSizeSection, and any other value, such as 3 or -1,
 * ProductImage.renderImage. The untyped slots first and second are cast per kind, so a mismatched
 * pairing fails with ClassCastException only when invoked, not when built.
 */
package app.pullrefresh;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c0_2;

import app.analytics4.AgreementUrlResolver;
import app.analytics4.ComposeHelper;

import app.productpage2.ProductImage;
import app.productpage2.ProductPageScreenKt;

import app.ui.productcard.ProductCardHeader;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

public final class ComposableLambda implements Function2 {
    // Selects which composable this instance restarts.
    public final int kind;
    /**
     * Cast to StateHolder, ProductCardHeader or Function1 depending on kind.
     */
    public final Object first;
    public final boolean flag;
    /**
     * Cast to SliderState, Function1, Function0 or Modifier depending on kind.
     */
    public final Object second;
    public final int changed;

    public ComposableLambda(Object object, boolean z, Object object2, int i, int i2) {
        this.kind = i2;
        this.first = object;
        this.flag = z;
        this.second = object2;
        this.changed = i;
    }

    /**
     * Same fields as the other constructor, but first is typed as Function1, matching kind 2 and
     * the default branch, where first is read as Function1.
     */
    public ComposableLambda(boolean z, Function1 function, Object object2, int i, int i2) {
        this.kind = i2;
        this.flag = z;
        this.first = function;
        this.second = object2;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                StateHolder stateHolder = (StateHolder) this.first;
                SliderState state = (SliderState) this.second;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // As in every branch, bit 0 is ORed into the stored change flags before c0_2.F;
                // changed 4 becomes 5.
                int updateChangedFlags = c0_2.F(this.changed | 1);
                // flag goes second here, after the state holder; in kind 2 and the default branch
                // it goes first.
                ComposeHelper.sliderControl(stateHolder, this.flag, state, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                ProductCardHeader header = (ProductCardHeader) this.first;
                Function1 lambda1 = (Function1) this.second;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags = c0_2.F(this.changed | 1);
                // The Function1 taken from second goes third, after flag.
                AgreementUrlResolver.renderHeader(header, this.flag, lambda1, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                Function1 function1 = (Function1) this.first;
                Function0 function0 = (Function0) this.second;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags = c0_2.F(this.changed | 1);
                ProductPageScreenKt.ProductSizeSection(this.flag, function1, function0, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            default: {
                Function1 function1 = (Function1) this.first;
                Modifier modifier = (Modifier) this.second;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags = c0_2.F(this.changed | 1);
                // Reached for every kind other than 0, 1 and 2.
                ProductImage.renderImage(this.flag, function1, modifier, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
