/*
 * Per-track state fixed to two ids, with five SparseArray maps that start empty, plus a current
 * position and an active track that stay null until assigned.
 */
package media.container;

import android.util.SparseArray;

import androidx.compose.runtime.h1_2;

public final class TrackTable {
    public final int primaryId;
    public final int secondaryId;
    public h1_2 currentPosition;
    /**
     * The maps are int-keyed and final, so they are cleared or filled in place and never replaced.
     */
    public final SparseArray entries;
    public final SparseArray offsets;
    public final SparseArray sizes;
    public final SparseArray pending;
    public final SparseArray buffers;
    public CityComponentType activeTrack;

    public TrackTable(int primaryId, int secondaryId) {
        this.primaryId = primaryId;
        this.secondaryId = secondaryId;
        this.entries = new SparseArray<>();
        this.offsets = new SparseArray<>();
        this.sizes = new SparseArray<>();
        this.pending = new SparseArray<>();
        this.buffers = new SparseArray<>();
    }
}
