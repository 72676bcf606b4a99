package util;

/**
 * The toString endings that the data classes importing this name call; each is the one in
 * {@link app.ui.scroll.ObjectUtils}.
 */
public final class ObjectUtils {

    private ObjectUtils() {
    }

    public static String appendAndClose(StringBuilder sb, boolean value, char close) {
        return app.ui.scroll.ObjectUtils.appendAndClose(sb, value, close);
    }

    public static String appendClosing(StringBuilder sb, boolean value, char close) {
        return appendAndClose(sb, value, close);
    }

    public static String appendBooleanChar(StringBuilder sb, boolean value, char close) {
        return appendAndClose(sb, value, close);
    }

    public static String appendValueAndClose(StringBuilder sb, boolean value, char close) {
        return appendAndClose(sb, value, close);
    }

    public static String appendAndFinish(StringBuilder sb, boolean value, char close) {
        return appendAndClose(sb, value, close);
    }
}
