/*
 * Compares elements in one of two modes, fixed by the constructor used. One mode compares Instore
 * labels with a Collator. The other uses a wrapped comparator and breaks its ties with
 * SortKey.ORDER on OrderedItem sort keys.
 */
package checkout.instorepoints;

import android.icu.text.Collator;

import checkout2.Instore;

import java.util.Comparator;

import ordering.OrderedItem;

import sorting.SortKey;

/**
 * Type 0 compares stores by label with a collator; type 1 uses the given comparator
 * and breaks ties by sort key.
 */
public final class KeyComparator implements Comparator {
    public final int type;
    public final Comparator delegate;

    /**
     * A Collator can serve as the delegate because android.icu.text.Collator implements
     * Comparator.
     */
    public KeyComparator(Collator collator) {
        this.type = 0;
        this.delegate = collator;
    }

    public KeyComparator(Comparator comparator) {
        this.type = 1;
        this.delegate = comparator;
    }

    @Override
    public final int compare(Object o, Object o1) {
        switch (this.type) {
            case 0:
                // Casts both arguments to Instore, so other element types throw
                // ClassCastException. The labels are passed to the collator as they are.
                String label2 = ((Instore) o).details.label;
                String label3 = ((Instore) o1).details.label;
                return this.delegate.compare(label2, label3);
            default:
                int compareTo = this.delegate.compare(o, o1);
                // Only a tie from the delegate triggers the second comparison, and in that case
                // both elements must be OrderedItem.
                if (compareTo == 0) {
                    OrderedItem next = (OrderedItem) o;
                    OrderedItem next2 = (OrderedItem) o1;
                    compareTo = SortKey.ORDER.compare(next.sortKey, next2.sortKey);
                }
                return compareTo;
        }
    }
}
