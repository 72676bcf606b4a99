/*
 * Empty interface that declares no methods and serves only as a type tag.
 */
package app.reflect3;

public interface Annotated {
}
