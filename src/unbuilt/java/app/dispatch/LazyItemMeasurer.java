/*
 * Turns an item index into a LazyLineItem for a lazy grid. createPlaceable looks up the item's key
 * and content type in ItemProvider and measures the item's content through the inherited p with
 * the given constraints. It takes the cross-axis size from the fixed width of those constraints,
 * or else from their fixed height. It then combines that size with the layout direction, the
 * controller's item animator, and the padding and placement offset that were fixed at
 * construction.
 */
package app.dispatch;

import androidx.compose.foundation.lazy.layout.k0_2;
import androidx.compose.foundation.lazy.layout.m0_2;
import androidx.compose.foundation.lazy.layout.x_2;

import checks.Requirements;

import java.util.List;

import units.Constraints2;
import androidx.compose.ui.unit.LayoutDirection;

public final class LazyItemMeasurer extends m0_2 {
    public final k0_2 layoutScope;
    public final LazyLayoutController controller;
    public final int leadingPadding;
    public final int trailingPadding;
    public final long placementOffset;
    public final ItemProvider itemProvider;
    public final k0_2 measureScope;
    public final int count;

    public LazyItemMeasurer(ItemProvider itemProvider, k0_2 k0_2Var, int count, LazyLayoutController lazyLayoutController, int i2, int i3, long j) {
        this.layoutScope = k0_2Var;
        this.controller = lazyLayoutController;
        this.leadingPadding = i2;
        this.trailingPadding = i3;
        this.placementOffset = j;
        super(0);
        this.itemProvider = itemProvider;
        this.measureScope = k0_2Var;
        this.count = count;
    }

    /**
     * index selects the item. line, column and offset are copied into the result unchanged.
     */
    public final LazyLineItem createPlaceable(int index, int line, int column, int offset, long constraints) {
        ItemProvider itemProvider = this.itemProvider;
        Object key = itemProvider.getKey(index);
        Object contentType = itemProvider.contentTypes.get(index);
        List list = p(this.measureScope, index, constraints);
        int crossAxisSize;
        // The constraints must fix one axis. Width is checked first, then height; if neither is
        // fixed, Requirements.fail is called with that message.
        if (Constraints2.hasFixedWidth(constraints)) {
            crossAxisSize = Constraints2.fixedWidth(constraints);
        } else {
            if (!Constraints2.hasFixedHeight(constraints)) {
                Requirements.fail("does not have fixed height");
            }
            crossAxisSize = Constraints2.fixedHeight(constraints);
        }
        // The direction is read from the layout scope on each call rather than stored.
        LayoutDirection direction = this.layoutScope.b.getLayoutDirection();
        x_2 animator = this.controller.itemAnimator;
        int trailing = this.trailingPadding;
        long placement = this.placementOffset;
        int leading = this.leadingPadding;
        // The argument order must match LazyLineItem's constructor.
        return new LazyLineItem(
                index,
                key,
                crossAxisSize,
                offset,
                direction,
                leading,
                trailing,
                list,
                placement,
                contentType,
                animator,
                constraints,
                line,
                column
        );
    }
}
