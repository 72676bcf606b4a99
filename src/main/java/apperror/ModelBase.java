/*
 * Empty abstract base; it adds no fields or methods beyond Object.
 */
package apperror;

public abstract class ModelBase {
}
