/*
 * Contract for a value holder: read the value and ask whether it is initialized.
 */
package app.lazy2;

public interface LazyValue {
    Object getValue();

    boolean isInitialized();
}
