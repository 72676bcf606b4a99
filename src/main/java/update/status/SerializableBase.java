/*
 * Serializable abstract base with no fields, only a public no-argument constructor.
 */
package update.status;

import java.io.Serializable;

public abstract class SerializableBase implements Serializable {
    public SerializableBase() {
    }
}
