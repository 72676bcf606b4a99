/*
 * Plain enum of two policy constants, AUTO and EXPLICIT_ONLY, with no logic.
 */
package app.analytics4;

public enum FlushPolicy {
    AUTO,
    EXPLICIT_ONLY;

    FlushPolicy() {
    }
}
