/*
 * Read-only view of a window of an ImmutableList. It stores the source, a start offset and a
 * length, and maps each index by adding the offset, so elements are read from the source rather
 * than copied.
 */
package collections.persistent;

import androidx.compose.runtime.external.kotlinx.collections.immutable.ImmutableList;
import androidx.compose.runtime.external.kotlinx.collections.immutable.internal.ListImplementation;
import java.util.List;
import kotlin.collections.AbstractList;

public final class PersistentSubList extends AbstractList {
    public final ImmutableList source;
    public final int fromIndex;
    public final int subSize;

    public PersistentSubList(ImmutableList list, int fromIndex, int toIndex) {
        super();
        this.source = list;
        this.fromIndex = fromIndex;
        // The range is validated against the source's size at construction. For example, fromIndex
        // 2 and toIndex 5 give subSize 3.
        ListImplementation.checkRangeIndexes$runtime(fromIndex, toIndex, list.size());
        this.subSize = toIndex - fromIndex;
    }

    @Override
    public final int getSize() {
        return this.subSize;
    }

    @Override
    public final Object get(int index) {
        // The index is checked against subSize, not the source size. With fromIndex 2, get(1)
        // reads source index 3.
        ListImplementation.checkElementIndex$runtime(index, this.subSize);
        return this.source.get(this.fromIndex + index);
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        ListImplementation.checkRangeIndexes$runtime(fromIndex, toIndex, this.subSize);
        int start = this.fromIndex;
        // Wraps the source, not this view, so nested views do not chain. Example: this.fromIndex 2,
        // subList(1, 3) covers source indexes 3 and 4.
        return new PersistentSubList(this.source, fromIndex + start, start + toIndex);
    }
}
