package app.membership2;

/**
 * Abstract base with no members of its own, so it cannot be instantiated directly.
 */
public abstract class ClubSmsCodeIntent {
}
