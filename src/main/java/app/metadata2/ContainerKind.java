/*
 * Abstract NavArgsDelegates subclass passing its int through; TypeKind and ValueKind extend it.
 */
package app.metadata2;

import app.datatypes.NavArgsDelegates;

public abstract class ContainerKind extends NavArgsDelegates {
    public ContainerKind(int i) {
        super(i);
    }
}
