/*
 * Logging contract: plain debug messages, plus tagged warnings and errors carrying throwables.
 */
package app.logging;

public interface Logger3 {
    void debug(String message);

    void error(String tag, String message, Throwable throwable);

    void warn(String tag, String message, Throwable throwable);
}
