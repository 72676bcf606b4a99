/*
 * Empty abstract Serializable base; ModelBase extends it without adding members.
 */
package app.filter;

import java.io.Serializable;

public abstract class BaseModel2 implements Serializable {
}
