/*
 * Empty abstract base class; its only feature is implementing Serializable.
 */
package app.filter;

import java.io.Serializable;

public abstract class AbstractModel implements Serializable {
}
