/*
 * Captures every argument of DialogComposables.BannerMessageIcon so a Composer can run it again
 * later. Seventeen constructor values are stored one to one and passed back in the same order. The
 * second invoke argument is ignored.
 */
package app.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c0_2;

import androidx.compose.ui.Modifier;
import app.style.AccountMenuSectionType;
import app.theme.CardTheme;

import com.valvotra.thesign.resources.Image;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BannerWrapperLambda implements Function2 {
    public final int $$changed;
    public final int $$changed1;
    public final int $$default;
    public final String $accessibilityLabel;
    public final String $actionText;
    public final Function0<Unit> $onAction;
    public final Function0<Unit> $onDismiss;
    public final AccountMenuSectionType $textStyle;
    public final String $title;
    public final Image $image;
    public final String $subtitle;
    public final Modifier $modifier;
    public final AccountMenuSectionType $titleStyle;
    public final AccountMenuSectionType $subtitleStyle;
    public final AccountMenuSectionType $secondaryTextStyle;
    /**
     * Holds a BannerMessageIconUiTestTags instance, passed as BannerMessageIcon's twelfth
     * argument.
     */
    public final BannerMessageIconUiTestTags $iconColor;
    public final CardTheme $content;

    /**
     * Parameters map by position, not by name: shape fills $modifier, testId fills
     * $accessibilityLabel and onAction2 fills $onDismiss. i and i2 become the two changed words,
     * and i3 becomes $$default.
     */
    public BannerWrapperLambda(CardTheme content, String title, Modifier shape, String subtitle, String actionText, String testId, Image image, AccountMenuSectionType titleStyle, AccountMenuSectionType subtitleStyle, AccountMenuSectionType textStyle, AccountMenuSectionType secondaryTextStyle, BannerMessageIconUiTestTags iconColor, Function0 onAction, Function0 onAction2, int i, int i2, int i3) {
        this.$content = content;
        this.$title = title;
        this.$modifier = shape;
        this.$subtitle = subtitle;
        this.$actionText = actionText;
        this.$accessibilityLabel = testId;
        this.$image = image;
        this.$titleStyle = titleStyle;
        this.$subtitleStyle = subtitleStyle;
        this.$textStyle = textStyle;
        this.$secondaryTextStyle = secondaryTextStyle;
        this.$iconColor = iconColor;
        this.$onAction = onAction;
        this.$onDismiss = onAction2;
        this.$$changed = i;
        this.$$changed1 = i2;
        this.$$default = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer)obj;
        // The first changed word has its lowest bit set before c0_2.F, and the second goes through
        // c0_2.F as stored. $$default is passed unchanged, so every call gets the same default
        // bits that were set at construction.
        DialogComposables.BannerMessageIcon(this.$content, this.$title, this.$modifier, this.$subtitle, this.$actionText, this.$accessibilityLabel, this.$image, this.$titleStyle, this.$subtitleStyle, 
                this.$textStyle, this.$secondaryTextStyle, this.$iconColor, this.$onAction, this.$onDismiss, composer, c0_2.F(this.$$changed | 1), c0_2.F(this.$$changed1), this.$$default);
        return Unit.INSTANCE;
    }
}
