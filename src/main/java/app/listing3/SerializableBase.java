/*
 * Abstract base with no members that makes its subclasses Serializable.
 */
package app.listing3;

import java.io.Serializable;

public abstract class SerializableBase implements Serializable {
}
