package collections.persistent;

import androidx.compose.runtime.external.kotlinx.collections.immutable.ImmutableList;
import androidx.compose.runtime.external.kotlinx.collections.immutable.internal.ListImplementation;
import java.util.List;
import kotlin.collections.AbstractList;

/**
 * Read-only view of a range of source. No elements are copied.
 */
public final class PersistentSubList extends AbstractList {
    public final ImmutableList source;
    public final int fromIndex;
    public final int subSize;

    public PersistentSubList(ImmutableList list, int i, int i2) {
        super();
        this.source = list;
        this.fromIndex = i;
        // Range checked against the source size; the end index is exclusive.
        ListImplementation.checkRangeIndexes$runtime(i, i2, list.size());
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
        ListImplementation.checkElementIndex$runtime(i, this.subSize);
        return this.source.get(this.fromIndex + i);
    }

    @Override
    public final List subList(int i, int i2) {
        ListImplementation.checkRangeIndexes$runtime(i, i2, this.subSize);
        int i3 = this.fromIndex;
        // Wraps the source, not this view, so nested views do not chain. Example: fromIndex 2,
        // subList(1, 3) covers source indexes 3 and 4.
        return new PersistentSubList(this.source, i + i3, i3 + i2);
    }
}
