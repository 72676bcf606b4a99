/*
 * Formats a named value as name:value, where type selects the int, the float or an eight-digit hex
 * form of the int.
 */
package log.entry;

public final class LogEntry {

    public int type;
    public int intValue;
    public String name;
    public float floatValue;

    @Override
    public final String toString() {
        String prefix = new StringBuilder().append(name).append(':').toString();
        switch (type) {
            case 900:
                return new StringBuilder(prefix).append(intValue).toString();
            case 901:
                return new StringBuilder(prefix).append(floatValue).toString();
            case 902: {
                StringBuilder builder = new StringBuilder(prefix);
                // Left-pads with zeros and keeps the last eight digits. For example 255 gives ff,
                // then 00000000ff, then #000000ff, and -1 gives #ffffffff.
                String hex = "00000000" + Integer.toHexString(intValue);
                return builder.append("#" + hex.substring(hex.length() - 8)).toString();
            }
            case 903:
                return prefix + null;
            default:
                return prefix + "????";
        }
    }
}
