/*
 * Lets a Compose selection SegmentFinder stand in where the platform's android.text.SegmentFinder
 * is expected: each of the four overrides passes its offset unchanged to the wrapped finder and
 * returns that finder's answer as is.
 */
package app.text3;

import android.text.SegmentFinder;

public final class SegmentFinderAdapter extends SegmentFinder {
    /**
     * The wrapped Compose finder, set once in the constructor; every boundary query depends on it.
     */
    public final androidx.compose.ui.text.android.selection.SegmentFinder textStyleHolder;

    public SegmentFinderAdapter(androidx.compose.ui.text.android.selection.SegmentFinder textStyleHolder) {
        this.textStyleHolder = textStyleHolder;
    }

    @Override // android.text.SegmentFinder
    public final int nextEndBoundary(int offset) {
        return this.textStyleHolder.nextEndBoundary(offset);
    }

    @Override // android.text.SegmentFinder
    public final int nextStartBoundary(int offset) {
        return this.textStyleHolder.nextStartBoundary(offset);
    }

    @Override // android.text.SegmentFinder
    public final int previousEndBoundary(int offset) {
        return this.textStyleHolder.previousEndBoundary(offset);
    }

    @Override // android.text.SegmentFinder
    public final int previousStartBoundary(int offset) {
        return this.textStyleHolder.previousStartBoundary(offset);
    }
}
