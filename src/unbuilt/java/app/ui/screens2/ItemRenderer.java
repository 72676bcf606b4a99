/*
 * Renders the ProductReview at a given position in a stored list as one lazy list item. invoke
 * fills in change bits for the item scope and the index when the caller left them unset. It then
 * either draws ReviewSection inside a replace group or skips the group when nothing changed.
 */
package app.ui.screens2;

import androidx.compose.runtime.Composer;

import app.review.ProductReview;

import kotlin.jvm.functions.Function4;

import java.util.ArrayList;

import kotlin.Unit;

import lazy.ItemScope;

public final class ItemRenderer implements Function4 {
    public final ArrayList items;

    public ItemRenderer(ArrayList arrayList) {
        this.items = arrayList;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        ItemScope itemScope = (ItemScope) obj;
        int intValue = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int intValue2 = ((Number) obj4).intValue();
        int changed;
        // If the caller did not set bits 6, the scope is compared: 4 marks it changed and 2
        // unchanged. Bits 48 are handled the same way for the index, using 32 and 16.
        if ((intValue2 & 6) == 0) {
            changed = (composer.changed(itemScope) ? 4 : 2) | intValue2;
        } else {
            changed = intValue2;
        }
        if ((intValue2 & 48) == 0) {
            changed |= composer.changed(intValue) ? 32 : 16;
        }
        // Rendering is skipped only when the bits masked by 147 equal 146, which requires bits 2,
        // 16 and 128 set and bit 1 clear.
        boolean shouldRender = (changed & 147) != 146;
        int forced = changed & 1;
        Composer composerImpl = composer;
        if (composerImpl.shouldExecute(shouldRender, forced)) {
            // The index must lie within the bounds of items, or get throws
            // IndexOutOfBoundsException.
            ProductReview review = (ProductReview) this.items.get(intValue);
            composerImpl.startReplaceGroup(262425396);
            ProductReviewsComposables.ReviewSection(review, composerImpl, 0);
            composerImpl.endReplaceGroup();
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
