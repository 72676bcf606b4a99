package app.navigation;

/**
 * Declares no ordering between release and reset.
 */
public interface AppStoreNavigator {
    void release();

    void reset();
}
