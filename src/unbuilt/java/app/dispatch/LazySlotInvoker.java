/*
 * Captures every argument of a GridContent.render call so that the call can be replayed later as a
 * Function2 of a composer and an Integer. invoke ignores the Integer's value, derives two flag
 * words from the stored change masks and forwards everything else unchanged. The field names
 * differ from what the fields hold: contentPadding stores the ScrollBehavior, scrollState the
 * ContentPadding, content the ItemSpacing, flingBehavior the LineSpacing and layoutInfo the
 * LazyScrollState.
 */
package app.dispatch;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c0_2;

import app.callbacks.ContentPadding;
import app.callbacks.ItemSpacing;
import app.callbacks.LineSpacing;

import gestures.ScrollBehavior;

import grids.GridContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import mutation.ScrollEffect;

import androidx.compose.ui.Modifier;

public final class LazySlotInvoker implements Function2 {
    public final int changed;
    public final int changedNext;
    public final ScrollBehavior contentPadding;
    public final ItemSpacing content;
    public final LineSpacing flingBehavior;
    public final Function1 itemContent;
    public final ScrollEffect overscroll;
    public final Modifier modifier;
    public final LazyScrollState layoutInfo;
    public final ContentPadding scrollState;
    public final LazyLayoutController state;
    public final boolean reverse;

    public LazySlotInvoker(Modifier modifier, LazyLayoutController lazyLayoutController, LazyScrollState lazyScrollState, ContentPadding padding, ScrollBehavior scrollBehavior, boolean z, ScrollEffect scrollEffect, LineSpacing lineSpacing, ItemSpacing itemSpacing, Function1 function1, int i, int i2) {
        this.modifier = modifier;
        this.state = lazyLayoutController;
        this.layoutInfo = lazyScrollState;
        this.scrollState = padding;
        this.contentPadding = scrollBehavior;
        this.reverse = z;
        this.overscroll = scrollEffect;
        this.flingBehavior = lineSpacing;
        this.content = itemSpacing;
        this.itemContent = function1;
        this.changed = i;
        this.changedNext = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The next line unboxes the second argument only so that a null fails.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The low bit is forced on in the first mask before conversion. The second mask is
        // converted as stored.
        int flags = c0_2.F(this.changed | 1);
        int flags2 = c0_2.F(this.changedNext);
        // The argument order must match GridContent.render. Match by type, because the field names
        // differ from what the fields hold.
        GridContent.render(this.modifier, this.state, this.layoutInfo, this.scrollState, this.contentPadding, this.reverse, this.overscroll, this.flingBehavior, this.content, this.itemContent, composer, flags, flags2);
        return Unit.INSTANCE;
    }
}
