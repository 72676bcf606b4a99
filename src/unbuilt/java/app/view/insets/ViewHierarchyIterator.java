/*
 * Iterates either a view tree or a sequence; mode picks which. For a tree, it returns each view
 * before its descendants, using a stack of parent child-iterators. For a sequence, it passes each
 * source element through the sequence's transform.
 */
package app.view.insets;

import android.view.View;
import android.view.ViewGroup;

import app.collections.CollectionUtils;
import app.collections.ListUtils;

import java.util.ArrayList;
import java.util.Iterator;

import markers.ParameterSource;

import sequences.MappedSequence;

public final class ViewHierarchyIterator implements Iterator, ParameterSource {
    // 0: depth-first walk over a view hierarchy, otherwise: mapped iteration over a sequence
    public final int mode;
    // the stack of parent iterators in mode 0, the mapped sequence otherwise
    public final Object target;
    public Iterator current;

    public ViewHierarchyIterator(ChildViewIterator root) {
        mode = 0;
        target = new ArrayList<>();
        this.current = root;
    }

    public ViewHierarchyIterator(MappedSequence sequence) {
        mode = 1;
        this.target = sequence;
        current = sequence.source.iterator();
    }

    @Override
    public boolean hasNext() {
        // In mode 0, next() pops exhausted iterators before returning, so current only runs dry
        // when the whole tree is done.
        return current.hasNext();
    }

    @Override
    public Object next() {
            if (mode != 0) {
                return ((MappedSequence) target).transform.invoke(current.next());
            }
            View nextView = (View) current.next();
            ArrayList stack = (ArrayList) target;

            Iterator result = null;
            ViewGroup vg = nextView instanceof ViewGroup ? (ViewGroup) nextView : null;
            if (vg != null) {
                result = new ChildViewIterator(vg);
            }
           // Example: root has children A (a group holding A1) and B. next gives A and pushes
           // root's iterator, then gives A1 and pops back to root, then gives B. After that
           // current is empty and hasNext is false.
           if (result != null && result.hasNext()) {
                stack.add(current);
                current = result;
            } else {
                while (!current.hasNext() && !stack.isEmpty()) {
                    Object last = CollectionUtils.last(stack);
                    ListUtils.removeLast(stack);
                    current = (Iterator) last;
                }
            }


            return nextView;
    }

    @Override
    public void remove() {
        // Removal is never supported in either mode.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
