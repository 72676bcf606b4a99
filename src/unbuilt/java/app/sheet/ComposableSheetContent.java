/*
 * Packs the arguments of one sheet composable call into a two-argument function object so the call
 * can be made later. The variant field picks the target. The first constructor always sets variant
 * 2 and stores badge, label, modifier and holder arguments for ComposeScopeHelpers.renderContent.
 * The second constructor takes its variant from the caller and stores dialog and sheet arguments
 * for SheetDialogs.ModalSheet. Fields are typed Object and cast back inside invoke, so each
 * constructor must match the branch its variant selects.
 */
package app.sheet;

import app.analytics4.ComposeScopeHelpers;
import app.badge.BadgeModel;
import app.composables.ComposableHolder;
import app.ui.sheet.DialogConfig;
import com.valvotra.thesign.resources.Label;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableSheetContent implements Function2 {
    public final int variant;
    /**
     * Both constructors reuse these slots: item holds the product or dialog config, state the
     * label or sheet state, extra the modifier or secondary action, and content the holder or
     * sheet content.
     */
    public final Object item;
    public final Object state;
    public final Object extra;
    public final Object content;
    public final Function0 action;
    public final o1.r_2 firstStyle;
    public final o1.r_2 secondStyle;
    public final boolean enabled;
    public final int changed;
    public final int defaults;

    public ComposableSheetContent(BadgeModel product, Label defaultTitleLabel, h1.r_2 modifier, ComposableHolder block, Function0 action, o1.r_2 firstStyle, o1.r_2 secondStyle, boolean enabled, int changed, int defaults) {
        this.variant = 2;
        this.item = product;
        this.state = defaultTitleLabel;
        this.extra = modifier;
        this.content = block;
        this.action = action;
        this.firstStyle = firstStyle;
        this.secondStyle = secondStyle;
        this.enabled = enabled;
        this.changed = changed;
        this.defaults = defaults;
    }

    public ComposableSheetContent(DialogConfig dialogConfig, SheetState sheetState, Function0 action, Function0 secondaryAction, o1.r_2 firstStyle, o1.r_2 secondStyle, boolean enabled, d1.b_2 sheetContent, int changed, int defaults, int variant) {
        this.variant = variant;
        this.item = dialogConfig;
        this.state = sheetState;
        this.action = action;
        this.extra = secondaryAction;
        this.firstStyle = firstStyle;
        this.secondStyle = secondStyle;
        this.enabled = enabled;
        this.content = sheetContent;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Variants 0 and 1 both call ModalSheet, and any other value, including the 2 set by the
        // first constructor, calls renderContent. In each branch the first argument is cast to
        // androidx.compose.runtime.o_2, the second is not read, and changed is ORed with 1 before
        // passing through c0_2.F.
        switch (this.variant) {
            case 0:
                SheetDialogs.ModalSheet((DialogConfig) this.item, (SheetState) this.state, this.action, (Function0) this.extra, this.firstStyle, this.secondStyle, this.enabled, (d1.b_2) this.content, (androidx.compose.runtime.o_2) obj, androidx.compose.runtime.c0_2.F(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 1:
                SheetDialogs.ModalSheet((DialogConfig) this.item, (SheetState) this.state, this.action, (Function0) this.extra, this.firstStyle, this.secondStyle, this.enabled, (d1.b_2) this.content, (androidx.compose.runtime.o_2) obj, androidx.compose.runtime.c0_2.F(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            default:
                ComposeScopeHelpers.renderContent((BadgeModel) this.item, (Label) this.state, (h1.r_2) this.extra, (ComposableHolder) this.content, this.action, this.firstStyle, this.secondStyle, this.enabled, (androidx.compose.runtime.o_2) obj, androidx.compose.runtime.c0_2.F(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
        }
    }
}
