/*
 * Composable restart callback that draws a text button with a captured modifier, text and click
 * handler, either as a filter button or as a title text. The constructor used fixes the variant,
 * and invoke always passes c0_2.F(1) as the flags.
 */
package cms.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c0_2;

import banners.CloseableHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import titles.TitleTexts;

public final class TextButtonLambda implements Function2 {
    public final int switching_field;
    public final h1.r_2 modifier;
    public final String text;
    public final Function0 onClick;

    /**
     * Putting the modifier first selects tag 1, the title text; the changed argument is not
     * stored.
     */
    public TextButtonLambda(h1.r_2 modifier, String str, Function0 function0, int changed) {
        this.switching_field = 1;
        this.modifier = modifier;
        this.text = str;
        this.onClick = function0;
    }

    /**
     * Putting the text first selects tag 0, the filter button; changed is likewise not kept.
     */
    public TextButtonLambda(String str, h1.r_2 modifier, Function0 function0, int changed) {
        this.switching_field = 0;
        this.text = str;
        this.modifier = modifier;
        this.onClick = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.switching_field;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (variant) {
            case 0:
                int flags0 = c0_2.F(1);
                CloseableHelper.showFilterButton(flags0, composer, this.modifier, this.text, this.onClick);
                return Unit.INSTANCE;
            default:
                int flags1 = c0_2.F(1);
                TitleTexts.showTitleText(flags1, composer, this.modifier, this.text, this.onClick);
                return Unit.INSTANCE;
        }
    }
}
