package app.carousel;

/**
 * How a column lays out its sections; {@link ScrollColumnConfig} is the one kind the code holds. Written
 * for it; no caller reads a member.
 */
public interface ColumnMode {
}
