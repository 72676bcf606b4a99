/*
 * Calls a composable with the stored text and the Composer from the first invoke argument,
 * choosing renderImage or ProductPageScreenKt.SizesNamesText by kind.
 */
package app.club.join;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c0_2;

import app.productpage2.ProductPageScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextLambda implements Function2 {
    public final int kind;
    public final String text;

    /**
     * The second argument is ignored; only string and kind are kept.
     */
    public TextLambda(String string, int unused, int kind) {
        this.kind = kind;

        this.text = string;

    }


    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Kinds 0 and 1 run the same renderImage call; every other kind, negatives included, goes
        // to SizesNamesText, and the second invoke argument is never read.
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                JoinClubScreenKt.renderImage(this.text, composer, c0_2.F(1));
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                JoinClubScreenKt.renderImage(this.text, composer, c0_2.F(1));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                int changed = c0_2.F(1);
                ProductPageScreenKt.SizesNamesText(this.text, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
