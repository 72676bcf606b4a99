/*
 * Measures one line of a lazy grid. measureItemLine asks LazyListScope for the line's first item
 * index and its spans. For each span, heightConstraints builds a constraint covering as many
 * consecutive slots as the span's width. LazyItemMeasurer then produces each item's placeable, and
 * the placeables are wrapped in a MeasuredLine.
 */
package app.dispatch;

import java.util.List;

import kotlin.Unit;

import units.ConstraintsFactory;
import units.UnitChecks;

public final class LazyLineLayout {
    public final LineSlots layout;
    public final LazyListScope scope;
    public final LineSlots rawLayout;
    public final int firstIndex;
    public final int itemCount;
    public final LazyItemMeasurer itemMeasurer;

    public LazyLineLayout(LineSlots layoutInfo, int i, int i2, LazyItemMeasurer lazyItemMeasurer, LazyListScope lazyListScope) {
        this.rawLayout = layoutInfo;
        this.layout = layoutInfo;
        this.firstIndex = i;
        this.itemCount = i2;
        this.itemMeasurer = lazyItemMeasurer;
        this.scope = lazyListScope;
    }

    /**
     * i is the first slot and i2 the number of slots. The result leaves width from 0 to
     * Integer.MAX_VALUE and fixes height at the combined extent of those slots.
     */
    public final long heightConstraints(int i, int i2) {
        LineSlots slots = this.layout;
        int[] sizes = slots.sizes;
        int coerceAtLeast;
        if (i2 == 1) {
            coerceAtLeast = sizes[i];
        } else {
            // Several slots: from the start of the first one to the end of the last one.
            int last = i2 + i - 1;
            int[] positions = slots.positions;
            // Example: with positions {0, 110, 220} and sizes {100, 100, 100}, i 0 and i2 3 give
            // 220 + 100 - 0 = 320, which includes the gaps between the slots.
            coerceAtLeast = positions[last] + sizes[last] - positions[i];
        }
        // A negative extent is clamped to 0.
        if (coerceAtLeast < 0) {
            coerceAtLeast = 0;
        }
        if (coerceAtLeast < 0) {
            UnitChecks.fail("height must be >= 0");
        }
        return ConstraintsFactory.of(0, Integer.MAX_VALUE, coerceAtLeast, coerceAtLeast);
    }

    public final MeasuredLine measureItemLine(int i) {
        LineSpans line = this.scope.getLine(i);
        int i2 = line.firstItemIndex;
        List list = line.spans;
        int size = list.size();
        int spacing;
        // Every item receives itemCount as its offset, unless the line is empty or its items end
        // exactly at firstIndex, in which case the offset is 0.
        if (size != 0 && i2 + size != this.firstIndex) {
            spacing = this.itemCount;
        } else {
            spacing = 0;
        }
        LazyLineItem[] items = new LazyLineItem[size];
        int i3 = 0;
        // i3 tracks the slot cursor: each span starts where the previous one ended. For example,
        // widths 1 and 2 start at slots 0 and 1.
        for (int i4 = 0; i4 < size; i4++) {
            int width = (int) ((ItemSpan) list.get(i4)).value;
            long constraints = heightConstraints(i3, width);
            LazyLineItem placeable = this.itemMeasurer.createPlaceable(i2 + i4, i3, width, spacing, constraints);
            i3 += width;
            Unit unit = Unit.INSTANCE;
            items[i4] = placeable;
        }
        return new MeasuredLine(i, items, this.rawLayout, line.spans, spacing);
    }
}
