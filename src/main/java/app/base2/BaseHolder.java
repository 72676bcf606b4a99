/*
 * Abstract base type with no fields or methods of its own.
 */
package app.base2;

public abstract class BaseHolder {
}
