/*
 * Bundles three composable calls behind one Function2 so each can be re-invoked with a Composer:
 * DialogContent, SharedComponents.PasswordField and ActionInfoLayout.ActionInfo. Each constructor
 * fixes kind and stores its arguments in shared Object fields whose meaning depends on kind.
 * invoke then casts them back to the types its branch needs. The second invoke argument is
 * ignored, and the stored changed values are forwarded instead, with the lowest bit of the first
 * one always set.
 */
package app.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c0_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;
import inputstyle.PasswordInputStyle;
import app.shape.ShapeHolder;
import app.snackbar.SnackbarState;
import app.style.AccountMenuSectionType;
import app.theme.CardTheme;
import ui.account.ActionInfoLayout;
import app.ui.util.SharedComponents;

/**
 * Three composable lambdas share this class; {@code kind} selects the body and the
 * fields hold the values captured by that body.
 */
public final class BannerSectionLambda implements Function2 {
    public final int kind;
    public final String $title;
    public final String $description;
    /**
     * Shared slot: the same field holds a title style, a password style or a snackbar state
     * depending on kind. A value stored by one constructor must only be read by the matching
     * branch.
     */
    public final Object $styleOrState;
    public final Object $subtitleStyleOrCallback;
    public final Object $themeOrHolder;
    public final String $actionBtnLabel;
    public final String $closeBtnLabel;
    public final Object $onConfirmOrModifier;
    public final Object $onCloseBtnOrItems;
    /**
     * Both changed words are captured at construction and reused unchanged on every invoke.
     */
    public final int $$changed;
    public final int $$changed1;

    /**
     * Kind 0 stores values for DialogContent. containerTheme goes into $themeOrHolder and the two
     * callbacks into the last two Object slots, matching the casts in case 0.
     */
    public BannerSectionLambda(int changed, int changed1, CardTheme containerTheme, String title, String description,
            String actionBtnLabel, String closeBtnLabel, Function0 onConfirm, Function0 onCloseBtn,
            AccountMenuSectionType titleStyle, AccountMenuSectionType subtitleStyle) {
        this.kind = 0;
        this.$title = title;
        this.$description = description;
        this.$styleOrState = titleStyle;
        this.$subtitleStyleOrCallback = subtitleStyle;
        this.$themeOrHolder = containerTheme;
        this.$actionBtnLabel = actionBtnLabel;
        this.$closeBtnLabel = closeBtnLabel;
        this.$onConfirmOrModifier = onConfirm;
        this.$onCloseBtnOrItems = onCloseBtn;
        this.$$changed = changed;
        this.$$changed1 = changed1;
    }

    /**
     * Kind 1 puts the two Function1 callbacks in $subtitleStyleOrCallback and $themeOrHolder, the
     * Modifier in $onConfirmOrModifier and the list in $onCloseBtnOrItems, as case 1 expects.
     */
    public BannerSectionLambda(PasswordInputStyle style, String title, Function1 onValueChange, Function1 onFocusChange,
            Modifier modifier, String description, List items, String actionBtnLabel, String closeBtnLabel,
            int changed, int changed1) {
        this.kind = 1;
        this.$styleOrState = style;
        this.$title = title;
        this.$subtitleStyleOrCallback = onValueChange;
        this.$themeOrHolder = onFocusChange;
        this.$onConfirmOrModifier = modifier;
        this.$description = description;
        this.$onCloseBtnOrItems = items;
        this.$actionBtnLabel = actionBtnLabel;
        this.$closeBtnLabel = closeBtnLabel;
        this.$$changed = changed;
        this.$$changed1 = changed1;
    }

    /**
     * Kind 2 puts the SnackbarState into $styleOrState and the third callback into
     * $subtitleStyleOrCallback. Case 2 passes that callback as ActionInfo's eighth argument.
     */
    public BannerSectionLambda(String title, String description, String actionBtnLabel, String closeBtnLabel,
            SnackbarState state, Function0 onConfirm, Function0 onCloseBtn, Function0 onValueChange, ShapeHolder holder,
            int changed, int changed1) {
        this.kind = 2;
        this.$title = title;
        this.$description = description;
        this.$actionBtnLabel = actionBtnLabel;
        this.$closeBtnLabel = closeBtnLabel;
        this.$styleOrState = state;
        this.$onConfirmOrModifier = onConfirm;
        this.$onCloseBtnOrItems = onCloseBtn;
        this.$subtitleStyleOrCallback = onValueChange;
        this.$themeOrHolder = holder;
        this.$$changed = changed;
        this.$$changed1 = changed1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Only 0 and 1 are matched explicitly. Every other kind, which here can only be 2 from the
        // third constructor, runs ActionInfo.
        switch (this.kind) {
            case 0:
                {
                    Composer composer = (Composer)obj;
                    // Here the second changed word also goes through c0_2.F, while the other two
                    // branches pass it unchanged.
                    DialogComposables.DialogContent(this.$title, this.$description, (AccountMenuSectionType) this.$styleOrState,
                            (AccountMenuSectionType) this.$subtitleStyleOrCallback, (CardTheme) this.$themeOrHolder,
                            this.$actionBtnLabel, this.$closeBtnLabel, (Function0) this.$onConfirmOrModifier,
                            (Function0) this.$onCloseBtnOrItems, composer, c0_2.F(this.$$changed | 1),
                            c0_2.F(this.$$changed1));
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer)obj;
                    // A value stored in the wrong slot by a constructor surfaces here as a
                    // ClassCastException, not at construction.
                    SharedComponents.PasswordField((PasswordInputStyle) this.$styleOrState, this.$title,
                            (Function1) this.$subtitleStyleOrCallback, (Function1) this.$themeOrHolder,
                            (Modifier) this.$onConfirmOrModifier, this.$description, (List) this.$onCloseBtnOrItems,
                            this.$actionBtnLabel, this.$closeBtnLabel, composer, c0_2.F(this.$$changed | 1),
                            this.$$changed1);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer)obj;
                    ActionInfoLayout.ActionInfo(this.$title, this.$description, this.$actionBtnLabel, this.$closeBtnLabel,
                            (SnackbarState) this.$styleOrState, (Function0) this.$onConfirmOrModifier,
                            (Function0) this.$onCloseBtnOrItems, (Function0) this.$subtitleStyleOrCallback,
                            (ShapeHolder) this.$themeOrHolder, composer, c0_2.F(this.$$changed | 1), this.$$changed1);
                    return Unit.INSTANCE;
                }
        }
    }
}
