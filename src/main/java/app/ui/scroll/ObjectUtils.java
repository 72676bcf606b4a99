package app.ui.scroll;

/**
 * The shared helpers that the generated toString methods end with: the last field's value and the
 * closing character are appended, and the built string returned.
 */
public final class ObjectUtils {

    private ObjectUtils() {
    }

    public static String appendAndClose(StringBuilder sb, boolean value, char close) {
        sb.append(value);
        sb.append(close);
        return sb.toString();
    }

    public static String appendAndClose(StringBuilder sb, int value, char close) {
        sb.append(value);
        sb.append(close);
        return sb.toString();
    }

    public static String appendAndBuild(StringBuilder sb, boolean value, char close) {
        return appendAndClose(sb, value, close);
    }
}
