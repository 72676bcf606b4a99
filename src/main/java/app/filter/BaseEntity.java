/*
 * Empty abstract base that adds Serializable to its subclasses, nothing else.
 */
package app.filter;

import java.io.Serializable;

public abstract class BaseEntity implements Serializable {
}
