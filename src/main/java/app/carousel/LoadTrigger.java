package app.carousel;

/**
 * When a CMS section of a column loads; {@link LoadWhenVisibleInfo} (once the list shows it) is the one kind
 * the code holds. No caller reads a member.
 */
public interface LoadTrigger {
}
