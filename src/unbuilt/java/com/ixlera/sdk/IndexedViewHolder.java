/*
 * Pairs a position index with a ViewTouchTracker; only the index can be read back.
 */
package com.ixlera.sdk;

public class IndexedViewHolder {
    private int index;
    private ViewTouchTracker handler;

    public int getIndex() {
        return index;
    }

    public IndexedViewHolder(int index, ViewTouchTracker handler) {
        this.index = index;
        this.handler = handler;
    }
}
