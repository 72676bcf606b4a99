/*
 * Keeps focus state for a lazy layout and offers two static helpers that look one step past the
 * ends of a config's lines. nextIndex returns the item index just after the last entry or just
 * before the first. adjacentLineIndex does the same with the line number in vertical layouts and
 * the column number otherwise.
 */
package app.dispatch;

import androidx.compose.foundation.lazy.layout.t0_2;

import app.collections.CollectionUtils;

import androidx.compose.foundation.gestures.Orientation;

import vectors.ItemVector;

public final class LazyFocusTracker {
    public boolean hasFocus;
    public float scrollOffset;
    /**
     * -1 means that no index is focused yet.
     */
    public int focusedIndex = -1;
    /**
     * The vector starts with room for 16 entries.
     */
    public final ItemVector pendingRequests = new ItemVector(new t0_2[16]);
    public int lastIndex = -1;

    public static int nextIndex(LazyLayoutConfig layout, boolean forward) {
        if (forward) {
            return ((LazyLineItem) CollectionUtils.last(layout.lines)).index + 1;
        }
        return ((LazyLineItem) CollectionUtils.first(layout.lines)).index - 1;
    }

    public static int adjacentLineIndex(LazyLayoutConfig layout, boolean forward) {
        if (forward) {
            LazyLineItem lastItem = (LazyLineItem) CollectionUtils.last(layout.lines);
            int lineIdx = layout.orientation == Orientation.Vertical ? lastItem.line : lastItem.column;
            return lineIdx + 1;
        } else {
            LazyLineItem firstItem = (LazyLineItem) CollectionUtils.first(layout.lines);
            int lineIdx = layout.orientation == Orientation.Vertical ? firstItem.line : firstItem.column;
            return lineIdx - 1;
        }
    }
}
