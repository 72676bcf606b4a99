/*
 * Empty abstract subclass of BaseModel2, so it inherits Serializable unchanged.
 */
package app.filter;

public abstract class ModelBase extends BaseModel2 {
}
