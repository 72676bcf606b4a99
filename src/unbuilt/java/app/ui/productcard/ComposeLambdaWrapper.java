/*
 * Function2 that replays either ProductCardKt.ProductCard or TextInputKt.InputFieldImpl. Each
 * constructor stores its call's arguments into one shared set of loosely typed slots. invoke casts
 * the slots back according to kind and repeats the call with the Composer it is given. The slots
 * mean different things per kind, so a value must be read back under the same kind that stored it,
 * or the casts in invoke throw ClassCastException.
 */
package app.ui.productcard;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c0_2;

import badges.BadgeLabel;
import badges.BadgeWide;
import badges.PromoBadge;

import app.screen.content.MessageWithIconVisibility;

import app.input2.InputIconType;
import app.input2.InputType;

import interaction.InputInteraction;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import pricing.PriceData;

import textfield.TextFieldActions;
import textfield.TextFieldOptions;
import textfield.TextFieldTransformation;

import app.textinput.TextFieldState;
import app.textinput.TextInputKt;

import androidx.compose.ui.Modifier;

// ======================================================
// Helpers
// ======================================================
/**
 * Restart lambda for either the product card (kind 0) or the text input field (kind 1).
 */
public final class ComposeLambdaWrapper implements Function2 {

    // ======================================================
    // Fields
    // ======================================================
    public final int kind;
    /**
     * Kind 0: ComposeStyleProvider; kind 1: TextFieldState.
     */
    public final Object state;
    /**
     * Kind 0: the item List; kind 1: the onLeadingActionClick Function1.
     */
    public final Object items;
    /**
     * Kind 0: title; kind 1: hint. Read back without a cast in both branches.
     */
    public final String title;
    /**
     * Kind 0: onClick Function0; kind 1: MessageWithIconVisibility.
     */
    public final Object content;
    /**
     * Kind 0: onChange; kind 1: onClearClick.
     */
    public final Function1 onChange;
    /**
     * Holds the Modifier for both kinds.
     */
    public final Modifier modifier;
    /**
     * Kind 0: label; kind 1: errorMessage.
     */
    public final String label;
    /**
     * Kind 0: PriceData; kind 1: the supportingText String.
     */
    public final Object detail;
    /**
     * Kind 0: the selected Boolean, which as a boxed value can hold null; kind 1:
     * TextFieldOptions.
     */
    public final Object option;
    /**
     * Kind 0: PromoBadge; kind 1: InputInteraction.
     */
    public final Object decoration;
    /**
     * Kind 0: BadgeWide; kind 1: TextFieldActions.
     */
    public final Object extra;
    /**
     * Kind 0: the entries List; kind 1: InputType.
     */
    public final Object entries;
    /**
     * Kind 0: the labels List; kind 1: InputIconType.
     */
    public final Object labels;
    /**
     * Kind 0: BadgeLabel; kind 1: TextFieldTransformation.
     */
    public final Object badge;
    /**
     * Kind 0: onLongClick Function0; kind 1: the placeholder String.
     */
    public final Object trailing;
    /**
     * First changed mask of the captured call; invoke ORs 1 into it.
     */
    public final int changed;
    /**
     * Second changed mask, passed through c0_2.F without any OR.
     */
    public final int changed1;
    /**
     * Defaults mask, passed to the target exactly as captured, without c0_2.F.
     */
    public final int defaults;

    // ======================================================
    // Constructors
    // ======================================================
    public ComposeLambdaWrapper(
            TextFieldState inputState,
            String hint,
            Function1 onClearClick,
            Modifier modifier,
            Function1 onLeadingActionClick,
            InputType inputType,
            InputIconType iconType,
            String errorMessage,
            MessageWithIconVisibility messageVisibility,
            String placeholder,
            String supportingText,
            TextFieldOptions options,
            InputInteraction interaction,
            TextFieldActions actions,
            TextFieldTransformation transformation,
            int changed,
            int changed1,
            int defaults
    ) {
        // Kind 1 puts the text input's arguments into the shared slots as listed with the fields.
        // This mapping and the casts in invoke's default branch must stay in step.
        this.kind = 1;

        this.state = inputState;
        this.title = hint;
        this.onChange = onClearClick;
        this.modifier = modifier;
        this.items = onLeadingActionClick;
        this.entries = inputType;
        this.labels = iconType;
        this.label = errorMessage;
        this.content = messageVisibility;
        this.trailing = placeholder;
        this.detail = supportingText;
        this.option = options;
        this.decoration = interaction;
        this.extra = actions;
        this.badge = transformation;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    /**
     * Captures a ProductCardKt.ProductCard call as kind 0, with the slot meanings listed first in
     * each field comment.
     */
    public ComposeLambdaWrapper(
            ComposeStyleProvider composeStyleProvider,
            List items,
            String title,
            Function0 onClick,
            Function1 onChange,
            Modifier modifier,
            String label,
            PriceData price,
            Boolean selected,
            PromoBadge promoBadge,
            BadgeWide wideBadge,
            List entries,
            List labels,
            BadgeLabel badgeLabel,
            Function0 onLongClick,
            int changed,
            int changed1,
            int defaults
    ) {
        this.kind = 0;

        this.state = composeStyleProvider;
        this.items = items;
        this.title = title;
        this.content = onClick;
        this.onChange = onChange;
        this.modifier = modifier;
        this.label = label;
        this.detail = price;
        this.option = selected;
        this.decoration = promoBadge;
        this.extra = wideBadge;
        this.entries = entries;
        this.labels = labels;
        this.badge = badgeLabel;
        this.trailing = onLongClick;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    // ======================================================
    // Public API
    // ======================================================
    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        // Only kind 0 selects the card; any other kind takes the input-field branch. The
        // constructors set only 0 or 1.
        switch (this.kind) {
            case 0: {
                ComposeStyleProvider composeStyleProvider = (ComposeStyleProvider) this.state;
                List items = (List) this.items;
                Function0 onClick = (Function0) this.content;
                PriceData price = (PriceData) this.detail;
                Boolean selected = (Boolean) this.option;
                PromoBadge promoBadge = (PromoBadge) this.decoration;
                BadgeWide wideBadge = (BadgeWide) this.extra;
                List entries = (List) this.entries;
                List labels = (List) this.labels;
                BadgeLabel badgeLabel = (BadgeLabel) this.badge;
                Function0 onLongClick = (Function0) this.trailing;
                Composer composer = (Composer) composerArg;

                // Bit 0 is forced into the first mask only. The second mask and defaults go on
                // without it; for example, masks 4 and 8 reach c0_2.F as 5 and 8.
                int updatedChanged = c0_2.F(this.changed | 1);
                int updatedChanged1 = c0_2.F(this.changed1);

                ProductCardKt.ProductCard(composeStyleProvider, items, title, onClick, onChange, modifier, label, price, selected, promoBadge, wideBadge, entries, labels, badgeLabel, onLongClick, composer, updatedChanged, updatedChanged1, defaults);
                return Unit.INSTANCE;
            }
            default: {
                TextFieldState inputState = (TextFieldState) this.state;
                Function1 onLeadingActionClick = (Function1) this.items;
                InputType inputType = (InputType) this.entries;
                InputIconType iconType = (InputIconType) this.labels;
                MessageWithIconVisibility messageVisibility = (MessageWithIconVisibility) this.content;
                String placeholder = (String) this.trailing;
                String supportingText = (String) this.detail;
                TextFieldOptions options = (TextFieldOptions) this.option;
                InputInteraction interaction = (InputInteraction) this.decoration;
                TextFieldActions actions = (TextFieldActions) this.extra;
                TextFieldTransformation transformation = (TextFieldTransformation) this.badge;
                Composer composer = (Composer) composerArg;

                int updatedChanged = c0_2.F(this.changed | 1);
                int updatedChanged1 = c0_2.F(this.changed1);

                // Arguments go back in the input field's own order, undoing the slot mapping from
                // the first constructor.
                TextInputKt.InputFieldImpl(inputState, title, onChange, modifier, onLeadingActionClick, inputType, iconType, label, messageVisibility, placeholder, supportingText, options, interaction, actions, transformation, composer, updatedChanged, updatedChanged1, defaults);
                return Unit.INSTANCE;
            }
        }
    }
}
