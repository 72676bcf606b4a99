/*
 * Packs the arguments of one of two composable calls into a Function2 that a composer invokes
 * later. The constructor that is used sets kind. The grid form sets 0 and stores a lazy grid's
 * item count, layout controller, spacings and callbacks. The text form sets 1 and stores an input
 * field's value, style, strings, focus handle and callbacks. Both forms reuse the same generically
 * named fields, so what a field means depends on kind, and invoke casts each field back to the
 * type its constructor stored before forwarding it.
 */
package app.dispatch;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c0_2;

import app.analytics4.GridComposables;
import app.callbacks.ContentPadding;
import app.callbacks.ItemSpacing;
import app.callbacks.LineSpacing;

import focus.FocusHandle;

import gestures.ScrollBehavior;

import input.InputFields;
import input.InputStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import mutation.ScrollEffect;

import text.TextValue;

import androidx.compose.ui.Modifier;

public final class LazyContentSlot implements Function2 {
    /**
     * 0 selects GridComposables.LazyGrid and any other value selects InputFields.InputField. Only
     * the constructors set it.
     */
    public final int kind;
    public final Object onClick;
    public final Function1 itemContent;
    public final Modifier modifier;
    public final Object enabled;
    public final boolean overscroll;
    public final Object state;
    public final Object source;
    public final Object flingBehavior;
    public final Object scrollPosition;
    public final Object contentPadding;

    /**
     * The trailing int is accepted but not stored.
     */
    public LazyContentSlot(ItemCount itemCount, Modifier modifier, LazyLayoutController lazyLayoutController, ContentPadding padding, ItemSpacing itemSpacing, LineSpacing lineSpacing, ScrollBehavior scrollBehavior, boolean z, ScrollEffect scrollEffect, Function1 function1, int i) {
        this.kind = 0;
        // For kind 0, enabled holds the ItemCount, onClick holds the ScrollEffect and
        // contentPadding holds the ScrollBehavior.
        this.enabled = itemCount;
        this.modifier = modifier;
        this.state = lazyLayoutController;
        this.source = padding;
        this.scrollPosition = itemSpacing;
        this.flingBehavior = lineSpacing;
        this.contentPadding = scrollBehavior;
        this.overscroll = z;
        this.onClick = scrollEffect;
        this.itemContent = function1;
    }

    /**
     * Here enabled holds the TextValue, flingBehavior the second string, contentPadding the second
     * Function1 and onClick the Function0. The trailing int is not stored.
     */
    public LazyContentSlot(TextValue textValue, boolean z, InputStyle inputStyle, String str, FocusHandle focusHandle, Modifier modifier, String str2, Function1 function1, Function1 function12, Function0 function0, int i) {
        this.kind = 1;
        this.enabled = textValue;
        this.overscroll = z;
        this.state = inputStyle;
        this.source = str;
        this.scrollPosition = focusHandle;
        this.modifier = modifier;
        this.flingBehavior = str2;
        this.itemContent = function1;
        this.contentPadding = function12;
        this.onClick = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // The next line unboxes the second argument only so that a null fails; its value
                // is not used.
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The flags come from the fixed constant 1, not from a stored change mask.
                int flags = c0_2.F(1);
                GridComposables.LazyGrid((ItemCount) this.enabled, this.modifier, (LazyLayoutController) this.state, (ContentPadding) this.source, (ItemSpacing) this.scrollPosition, (LineSpacing) this.flingBehavior, (ScrollBehavior) this.contentPadding, this.overscroll, (ScrollEffect) this.onClick, this.itemContent, composer, flags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // The text branch passes a different fixed constant to the same flag helper.
                int flags2 = c0_2.F(196615);
                InputFields.InputField((TextValue) this.enabled, this.overscroll, (InputStyle) this.state, (String) this.source, (FocusHandle) this.scrollPosition, this.modifier, (String) this.flingBehavior, (Function1) this.itemContent, (Function1) this.contentPadding, (Function0) this.onClick, composer2, flags2);
                return Unit.INSTANCE;
        }
    }
}
