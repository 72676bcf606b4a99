package collections.persistent;

import app.collections.AbstractPersistentList;
import app.datatypes.NavArgsDelegates;
import java.util.List;
import listimpl.BackingList;

/**
 * Read-only view of a range of source. No elements are copied.
 */
public final class PersistentSubList extends AbstractPersistentList {
    public final BackingList source;
    public final int fromIndex;
    public final int subSize;

    public PersistentSubList(BackingList list, int i, int i2) {
        super(0);
        this.source = list;
        this.fromIndex = i;
        // Range checked against the source size; the end index is exclusive.
        NavArgsDelegates.checkRangeBounds(i, i2, list.size());
        this.subSize = i2 - i;
    }

    @Override
    public final int getSize() {
        return this.subSize;
    }

    @Override
    public final Object get(int i) {
        // Checked against the view size, so indexes past the view's end are rejected even if the
        // source has them.
        NavArgsDelegates.checkElementIndex(i, this.subSize);
        return this.source.get(this.fromIndex + i);
    }

    @Override
    public final List subList(int i, int i2) {
        NavArgsDelegates.checkRangeBounds(i, i2, this.subSize);
        int i3 = this.fromIndex;
        // Wraps the source, not this view, so nested views do not chain. Example: fromIndex 2,
        // subList(1, 3) covers source indexes 3 and 4.
        return new PersistentSubList(this.source, i + i3, i3 + i2);
    }
}
