/*
 * Wraps a call to one of two DialogComposables text functions as a Function2 that takes a
 * Composer. Kind 0 calls HeaderText and any other value calls DescriptionText, each with the same
 * four captured values. The second invoke argument is ignored, and the stored changed bits are
 * used instead.
 */
package app.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c0_2;

import app.style.AccountMenuSectionType;
import app.theme.CardTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BannerActionLambda implements Function2 {
    /**
     * Chosen at construction. Only 0 is matched, so every nonzero value runs DescriptionText.
     */
    public final int kind;
    public final String $startDate;
    public final CardTheme $titleTheme;
    public final AccountMenuSectionType $subtitleStyle;
    public final String $endDate;
    public final int $$changed;

    public BannerActionLambda(String startDate, CardTheme titleTheme, AccountMenuSectionType subtitleStyle, String endDate, int changed, int kind) {
        this.kind = kind;
        this.$startDate = startDate;
        this.$titleTheme = titleTheme;
        this.$subtitleStyle = subtitleStyle;
        this.$endDate = endDate;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                {
                    Composer composer = (Composer)obj;
                    // The lowest bit is set on the stored changed value before it goes through
                    // c0_2.F; for example, 4 becomes 5.
                    DialogComposables.HeaderText(this.$startDate, this.$titleTheme, this.$subtitleStyle, this.$endDate, composer, c0_2.F(this.$$changed | 1));
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer)obj;
                    DialogComposables.DescriptionText(this.$startDate, this.$titleTheme, this.$subtitleStyle, this.$endDate, composer, c0_2.F(this.$$changed | 1));
                    return Unit.INSTANCE;
                }
        }
    }
}
