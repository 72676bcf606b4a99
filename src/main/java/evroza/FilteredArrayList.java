/*
 * A raw ArrayList whose contains, indexOf, lastIndexOf and remove by object act only on ListItem
 * arguments. Any other argument is treated as absent, and so is null.
 */
package evroza;

import java.util.ArrayList;

import listitems.ListItem;

public final class FilteredArrayList extends ArrayList implements FilterableList {
    public FilteredArrayList(int initialCapacity) {
        super(initialCapacity);
    }

    @Override
    public final boolean contains(final Object o) {
        return o instanceof ListItem && super.contains((ListItem) o);
    }


    @Override
    public final int indexOf(final Object o) {
        // A non-ListItem gives -1 without scanning, so null yields -1 even if a null element was
        // added.
        if (!(o instanceof ListItem)) return -1;
        return super.indexOf((ListItem) o);
    }


    @Override
    public final int lastIndexOf(final Object o) {
        if (!(o instanceof ListItem)) return -1;
        return super.lastIndexOf((ListItem) o);
    }


    @Override
    public final boolean remove(final Object o) {
        return o instanceof ListItem && super.remove((ListItem) o);
    }
}
