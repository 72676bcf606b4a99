/*
 * Implements Function0 as one class whose classId selects one of 29 numbered producers, 0 to 28,
 * or a fallback. Each invoke call runs the chosen case again, so constructing cases build a fresh
 * object every time, while others return shared singletons, Boolean.FALSE, null, or throw an
 * IllegalStateException naming the definition that is missing.
 */
package app.ui.defaults;

import androidx.compose.foundation.d_2;
import androidx.compose.runtime.c0_2;
import androidx.compose.runtime.g0_2;

import gestures.OnDragBlock;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import graphics.BaseColors;
import graphics.ColorFactory;

import scroll.DefaultIndication;
import scroll.ScrollConfiguration;
import app.ui.scroll.ScrollState;

import palette.AddressFormField;
import palette.ColorPalette;

import app.menu.BottomBarPanelScrollKt;

import theme.ThemeValues;

// Supplies default values; the class id picks which default is produced.
public final class DefaultValueFactory implements Function0 {
    /**
     * Fixed at construction; it alone decides which branch invoke takes.
     */
    public final int classId;

    public DefaultValueFactory(int classId) {
        this.classId = classId;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Cases 4, 5, 6, 7, 13 and 15 return a new object per call; cases 3, 17, 18, 19, 20 and 28
        // return shared instances.
        switch (this.classId) {
            case 0:
                throw new IllegalStateException("No active buttons definition found!");
            case 1:
                throw new IllegalStateException("No active cell data definition found!");
            case 2:
                throw new IllegalStateException("No active circle digit definition found!");
            case 3:
                // Read only to make sure the owning class is initialized.
                g0_2 foundationInit = d_2.a;
                return DefaultIndication.INSTANCE;
            case 4:
                return new ScrollConfiguration();
            case 5:
                // Built with the argument 0 on every call, so callers never share scroll state
                // through this default.
                return new ScrollState(0);
            case 6:
                // The four packed values from fromArgb and the two BaseColors constants are passed
                // by position to ColorPalette's twelve parameters.
                long purple = ColorFactory.fromArgb(4284612846L);
                long darkPurple = ColorFactory.fromArgb(4281794739L);
                long teal = ColorFactory.fromArgb(4278442694L);
                long darkTeal = ColorFactory.fromArgb(4278290310L);
                long white = BaseColors.WHITE;
                long red = ColorFactory.fromArgb(4289724448L);
                long black = BaseColors.BLACK;
                // white fills the fifth, sixth, eighth and twelfth slots and black fills the ninth
                // to eleventh, so reordering these arguments changes which slot gets which value.
                return new ColorPalette(purple, darkPurple, teal, darkTeal, white, white, red, white, black, black, black, white);
            case 7:
                return new AddressFormField();
            case 8:
                throw new IllegalStateException("No active Badge variants definition found!");
            case 9:
                throw new IllegalStateException("No active full screen message definition found!");
            case 10:
                throw new IllegalStateException("No active Snackbar variants definition found!");
            case 11:
                throw new IllegalStateException("No active cell filter details definition found!");
            case 12:
                throw new IllegalStateException("No active clause definition found!");
            case 13:
                return new OnDragBlock();
            case 14:
                throw new IllegalStateException("No active ProductCardCheckout definition found!");
            case 15:
                return new ThemeValues(0, false);
            case 16:
                return c0_2.v(0);
            case 17:
                // Read only to make sure the owning class is initialized.
                int menuInit = BottomBarPanelScrollKt.initTrigger;
                return Boolean.FALSE;
            case 18:
                // Cases 18, 19, 20 and 28 all yield the shared Unit.INSTANCE.
                return Unit.INSTANCE;
            case 19:
                return Unit.INSTANCE;
            case 20:
                return Unit.INSTANCE;
            case 21:
                throw new IllegalStateException("No active BadgeEdge variants definition found!");
            case 22:
                // The default produced here is null itself, not an object.
                return null;
            case 23:
                throw new IllegalStateException("No active PasswordValidation definition found!");
            case 24:
                throw new IllegalStateException("No active PasswordValidationMessage definition found!");
            case 25:
                throw new IllegalStateException("No active sponsoredTag definition found!");
            case 26:
                throw new IllegalStateException("No active ColorSwatches variants definition found!");
            case 27:
                throw new IllegalStateException("No active Inputs definition found!");
            case 28:
                return Unit.INSTANCE;
            default:
                // Any classId outside 0 to 28, including negatives, reaches this branch and
                // throws.
                throw new IllegalStateException("No active BadgePromoDescription variants definition found!");
        }
    }
}
