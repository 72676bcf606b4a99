/*
 * One Function2 class serves three composable bodies. Kinds 0 and 1 replay CenteredButtonsColumn
 * or ButtonsColumn with nine captured dialog values. Kind 2 lays out an outlined text field whose
 * width follows a measured Placeable. Each constructor stores into shared Object fields, and
 * invoke casts them back by kind. In kind 2, the composer's remembered slots hold the current
 * text, a fixed callback and a text-change handler, and these are read in the same order on every
 * pass.
 */
package app.dialog;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import app.bridge.reference.TextFieldLayout;
import app.density.DensityScope;
import app.edit.TextChangeLambda;
import app.form.FieldErrorState;
import app.input2.TextInputVariant;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.layout.SubcomposeMeasureScope;
import app.modifier.ModifierCompanion;
import app.screen.content.MessageWithIconVisibility;
import app.style.AccountMenuSectionType;
import app.textinput.TextFieldState;
import app.theme.CardTheme;
import app.ui.product.CheckoutUseCaseFactory;

import appsflyer.MultiLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Three composable lambdas share this class; {@code kind} selects the body and the
 * fields hold the values captured by that body.
 */
public final class BannerSwitchLambda implements Function2 {
    /**
     * Taken from the first constructor's kind argument, which must be 0 or 1, or set to 2 by the
     * second constructor. Any other value reaches the default branch, where the casts fail.
     */
    public final int kind;
    public final String $title;
    public final Object $titleStyleOrLayout;
    public final Object $subtitleStyleOrCallback;
    public final Object $themeOrVisibility;
    public final Object $onClickOrErrorState;
    public final String $labelOrInitialText;
    public final Object $descriptionOrMeasureScope;
    public final Object $accessibilityLabelOrPlaceable;
    public final Object $onDismissOrTextFieldState;

    /**
     * Stores the values for CenteredButtonsColumn or ButtonsColumn; both branches read the same
     * nine slots in identical positions.
     */
    public BannerSwitchLambda(int changed, int kind, CardTheme theme, String title, String label, String description,
            String accessibilityLabel, Function0 onClick, Function0 onDismiss, AccountMenuSectionType titleStyle,
            AccountMenuSectionType subtitleStyle) {
        this.kind = kind;
        this.$title = title;
        this.$titleStyleOrLayout = titleStyle;
        this.$subtitleStyleOrCallback = subtitleStyle;
        this.$themeOrVisibility = theme;
        this.$onClickOrErrorState = onClick;
        this.$labelOrInitialText = label;
        this.$descriptionOrMeasureScope = description;
        this.$accessibilityLabelOrPlaceable = accessibilityLabel;
        this.$onDismissOrTextFieldState = onDismiss;
    }

    /**
     * Kind 2 puts its measurement inputs in the slots that hold dialog values for the other kinds.
     * For example, the SubcomposeMeasureScope sits in $descriptionOrMeasureScope and the initial
     * text in $labelOrInitialText.
     */
    public BannerSwitchLambda(SubcomposeMeasureScope measureScope, Placeable placeable, TextFieldLayout layout,
            String title, Function1 textUpdate, MessageWithIconVisibility visualTransformation,
            FieldErrorState errorState, TextFieldState textFieldState, String initialText) {
        this.kind = 2;
        this.$descriptionOrMeasureScope = measureScope;
        this.$accessibilityLabelOrPlaceable = placeable;
        this.$titleStyleOrLayout = layout;
        this.$title = title;
        this.$subtitleStyleOrCallback = textUpdate;
        this.$themeOrVisibility = visualTransformation;
        this.$onClickOrErrorState = errorState;
        this.$onDismissOrTextFieldState = textFieldState;
        this.$labelOrInitialText = initialText;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                {
                    Composer composer = (Composer)obj;
                    // The flags are rebuilt from the constant 1 on every call, not taken from the
                    // invoke arguments.
                    int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                    DialogComposables.CenteredButtonsColumn(this.$title, (AccountMenuSectionType) this.$titleStyleOrLayout,
                            (AccountMenuSectionType) this.$subtitleStyleOrCallback, (CardTheme) this.$themeOrVisibility,
                            (Function0) this.$onClickOrErrorState, this.$labelOrInitialText, (String) this.$descriptionOrMeasureScope,
                            (String) this.$accessibilityLabelOrPlaceable, (Function0) this.$onDismissOrTextFieldState, composer, flags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer)obj;
                    int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                    DialogComposables.ButtonsColumn(this.$title, (AccountMenuSectionType) this.$titleStyleOrLayout,
                            (AccountMenuSectionType) this.$subtitleStyleOrCallback, (CardTheme) this.$themeOrVisibility,
                            (Function0) this.$onClickOrErrorState, this.$labelOrInitialText, (String) this.$descriptionOrMeasureScope,
                            (String) this.$accessibilityLabelOrPlaceable, (Function0) this.$onDismissOrTextFieldState, composer, flags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    // The measure scope is used only as a DensityScope, to convert the placeable's
                    // pixel width to dp.
                    DensityScope density = (SubcomposeMeasureScope) this.$descriptionOrMeasureScope;
                    Placeable placeable = (Placeable) this.$accessibilityLabelOrPlaceable;
                    TextFieldLayout layout = (TextFieldLayout) this.$titleStyleOrLayout;
                    Function1 textUpdate = (Function1) this.$subtitleStyleOrCallback;
                    // The variant is always Outlined for this body and is not captured.
                    TextInputVariant variant = TextInputVariant.Outlined;
                    MessageWithIconVisibility visualTransformation = (MessageWithIconVisibility) this.$themeOrVisibility;
                    FieldErrorState errorState = (FieldErrorState) this.$onClickOrErrorState;
                    TextFieldState textFieldState = (TextFieldState) this.$onDismissOrTextFieldState;
                    Composer composer = (Composer)obj;
                    int changed = (Integer) obj2;
                    // When (changed & 3) equals 2, as with changed 2, the parameters count as
                    // unchanged, and shouldExecute then decides whether to skip.
                    boolean parametersChanged = (changed & 3) != 2;
                    int skipFlag = 1 & changed;
                    Composer composerImpl = composer;
                    if (composerImpl.shouldExecute(parametersChanged, skipFlag)) {
                        // The text is remembered as snapshot state seeded with $labelOrInitialText
                        // only on the first composition. Later passes keep the edited value even
                        // if the initial text differs.
                        Object textStateValue = composerImpl.rememberedValue();
                        Object empty = Composer.Companion.getEmpty();
                        if (textStateValue == empty) {
                            textStateValue = SnapshotStateKt.mutableStateOf(this.$labelOrInitialText, SnapshotStateKt.structuralEqualityPolicy());
                            composerImpl.updateRememberedValue(textStateValue);
                        }
                        MutableState textState = (MutableState) textStateValue;
                        String value = (String) textState.getValue();
                        // Recomputed on every pass so the field's width tracks the placeable's
                        // current width.
                        float dp = density.toDp(placeable.width);
                        // Remembered slots are read by position, so these three rememberedValue
                        // calls must keep their order. Swapping them would hand one slot's object
                        // to another slot's cast.
                        Object rememberedCallbackValue = composerImpl.rememberedValue();
                        if (rememberedCallbackValue == empty) {
                            rememberedCallbackValue = new MultiLambda(15);
                            composerImpl.updateRememberedValue(rememberedCallbackValue);
                        }
                        Function1 rememberedCallback = (Function1) rememberedCallbackValue;
                        // changed(textUpdate) is checked together with the slot, so the handler is
                        // rebuilt whenever a different callback arrives, keeping textState paired
                        // with the newest textUpdate.
                        boolean textUpdateChanged = composerImpl.changed(textUpdate);
                        Object textChangeValue = composerImpl.rememberedValue();
                        if (textUpdateChanged || textChangeValue == empty) {
                            textChangeValue = new TextChangeLambda(textState, textUpdate, 6);
                            composerImpl.updateRememberedValue(textChangeValue);
                        }
                        Function1 textChange = (Function1) textChangeValue;
                        int i = MessageWithIconVisibility.NO_FLAGS;
                        // Passes the literal 1 and the outlined variant together with the measured
                        // width, the current text from textState, and the error and field states
                        // captured at construction.
                        CheckoutUseCaseFactory.TextFieldContent(layout, this.$title, rememberedCallback, textChange, 1, variant, 
                                ModifierCompanion.INSTANCE, dp, false, null, value, visualTransformation, null, null, errorState, 
                                textFieldState, null, null, null, composerImpl, 905994624, 3072, 393216);
                    } else {
                        // Skipping keeps the remembered text state intact, because the group is
                        // not recomposed.
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
