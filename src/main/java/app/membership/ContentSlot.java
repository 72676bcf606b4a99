/*
 * Declares an interface with no members, usable only as a type marker.
 */
package app.membership;

public interface ContentSlot {
}
