/*
 * A named descriptor that also reports whether it is local.
 */
package app.types3;

public interface ExtendedDescriptor extends NamedDescriptor {
    boolean isLocal();
}
