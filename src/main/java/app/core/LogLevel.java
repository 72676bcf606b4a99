/*
 * Severity levels, where a higher number is more severe; None's Integer.MAX_VALUE places it above
 * Error (6).
 */
package app.core;

public enum LogLevel {
    None(Integer.MAX_VALUE),
    Error(6),
    Warning(5),
    Info(4),
    Debug(3),
    Verbose(2),
    VeryVerbose(1);

    public final int level;

    private LogLevel(int value) {
        this.level = value;
    }
}
