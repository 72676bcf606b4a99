/*
 * Empty serializable base type that subclasses extend to become serializable.
 */
package app.cms2;

import java.io.Serializable;

public abstract class BaseModel2 implements Serializable {
}
