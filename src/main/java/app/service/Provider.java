package app.service;

/**
 * A provider that {@code app.provider.DefaultProvider} stands for; no caller reads a member of it.
 */
public interface Provider {
}
