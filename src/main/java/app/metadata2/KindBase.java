/*
 * Abstract NavArgsDelegates subclass that passes its int through; ClassKindValue extends it.
 */
package app.metadata2;

import app.datatypes.NavArgsDelegates;

public abstract class KindBase extends NavArgsDelegates {
    public KindBase(int i) {
        super(i);
    }
}
