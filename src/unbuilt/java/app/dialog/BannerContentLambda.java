/*
 * Composable body that renders one of two button layouts from DialogComposables with nine captured
 * values. invoke reads the Composer and the changed bits that Compose passes, and runs the body
 * only when shouldExecute allows it; otherwise it calls skipToGroupEnd. isSmallScreen picks
 * ButtonsColumn when true and CenteredButtonsColumn when false, and both get 0 as their changed
 * argument.
 */
package app.dialog;

import androidx.compose.runtime.Composer;

import app.style.AccountMenuSectionType;
import app.theme.CardTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BannerContentLambda implements Function2 {
    public final String $accessibilityLabel;

    public final String $actionLabel;
    public final String $description;
    public final CardTheme $icon;
    public final Function0<Unit> $onClick;
    public final Function0<Unit> $onDismiss;
    public final AccountMenuSectionType $subtitleStyle;
    public final String $title;
    public final AccountMenuSectionType $titleStyle;

    /**
     * Set from the constructor's orientationIndependentAdaptive argument and fixed for the life of
     * the lambda.
     */
    public final boolean isSmallScreen;

    public BannerContentLambda(boolean orientationIndependentAdaptive, String title, AccountMenuSectionType titleStyle,
            AccountMenuSectionType subtitleStyle, CardTheme icon, Function0 onClick,
            String actionLabel, String description, String accessibilityLabel, Function0 onDismiss) {
        this.isSmallScreen = orientationIndependentAdaptive;
        this.$title = title;
        this.$titleStyle = titleStyle;
        this.$subtitleStyle = subtitleStyle;
        this.$icon = icon;
        this.$onClick = onClick;
        this.$actionLabel = actionLabel;
        this.$description = description;
        this.$accessibilityLabel = accessibilityLabel;
        this.$onDismiss = onDismiss;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer)obj;
        int changed = (Integer) obj2;
        // The two low bits equal 2 only when the parameters are reported unchanged; for example,
        // changed 2 gives false and changed 3 gives true.
        boolean parametersChanged = (changed & 3) != 2;
        int skipFlag = changed & 1;
        Composer composerImpl = composer;
        // When shouldExecute returns false, the existing group is kept by skipToGroupEnd instead
        // of recomposing either layout.
        if (composerImpl.shouldExecute(parametersChanged, skipFlag)) {
            // Each branch opens its own group with a distinct key and closes it with endReplaceGroup(), so
            // the two layouts never share remembered state when the flag differs between
            // compositions.
            if (this.isSmallScreen) {
                composerImpl.startReplaceGroup(416622563);
                // Passes 0 as the changed flags, so the callee gets no per-argument change bits
                // from this lambda.
                DialogComposables.ButtonsColumn(this.$title, this.$titleStyle, this.$subtitleStyle, this.$icon, this.$onClick, this.$actionLabel, 
                        this.$description, this.$accessibilityLabel, this.$onDismiss, composerImpl, 0);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(417464678);
                DialogComposables.CenteredButtonsColumn(this.$title, this.$titleStyle, this.$subtitleStyle, this.$icon, this.$onClick, this.$actionLabel, 
                        this.$description, this.$accessibilityLabel, this.$onDismiss, composerImpl, 0);
                composerImpl.endReplaceGroup();
            }
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
