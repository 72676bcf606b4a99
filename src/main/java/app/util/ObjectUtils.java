package app.util;

/**
 * The toString ending that the data classes importing this name call; it is the one in
 * {@link app.ui.scroll.ObjectUtils}.
 */
public final class ObjectUtils {

    private ObjectUtils() {
    }

    public static String appendBooleanChar(StringBuilder sb, boolean value, char close) {
        return app.ui.scroll.ObjectUtils.appendAndClose(sb, value, close);
    }
}
