/*
 * Captures the arguments of DialogComposables.SizedDialogContent so it can be called later with a
 * Composer. It forwards thirteen stored values in constructor order plus both changed words. The
 * second invoke argument is ignored.
 */
package app.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c0_2;

import app.style.AccountMenuSectionType;
import app.theme.CardTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BannerSizedLambda implements Function2 {
    public final int $$changed;
    public final int $$changed1;
    public final float $maxWidth;
    /**
     * Filled from the constructor parameter minWidth and passed as SizedDialogContent's sixth
     * argument, right after $maxWidth.
     */
    public final float $minHeight;
    public final String $primaryAction;
    public final CardTheme $textTheme;
    public final String $title;
    public final AccountMenuSectionType $titleStyle$delegate;
    public final AccountMenuSectionType $textStyle$delegate;
    public final String $pictureUrl;
    public final String $title2;
    /**
     * The click and dismiss callbacks are passed through as given; this lambda never calls them
     * itself.
     */
    public final Function0 $onClick;
    public final Function0 $onDismiss;

    public BannerSizedLambda(String title, String primaryAction, AccountMenuSectionType titleStyle, AccountMenuSectionType textStyle, float maxWidth, float minWidth, CardTheme textTheme, String pictureUrl, String title2, Function0 onClick, Function0 onDismiss, int changed, int changed1) {
        this.$title = title;
        this.$primaryAction = primaryAction;
        this.$titleStyle$delegate = titleStyle;
        this.$textStyle$delegate = textStyle;
        this.$maxWidth = maxWidth;
        this.$minHeight = minWidth;
        this.$textTheme = textTheme;
        this.$pictureUrl = pictureUrl;
        this.$title2 = title2;
        this.$onClick = onClick;
        this.$onDismiss = onDismiss;
        this.$$changed = changed;
        this.$$changed1 = changed1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer)obj;
        // The first changed word gets its lowest bit set before c0_2.F; for example, 6 becomes 7.
        // The second goes through c0_2.F as stored.
        DialogComposables.SizedDialogContent(this.$title, this.$primaryAction, this.$titleStyle$delegate, this.$textStyle$delegate, this.$maxWidth, this.$minHeight, this.$textTheme, this.$pictureUrl, this.$title2, this.$onClick, this.$onDismiss, composer, c0_2.F(this.$$changed | 1), c0_2.F(this.$$changed1));
        return Unit.INSTANCE;
    }
}
