package app.navigation;

/**
 * Declares no ordering between release and reset.
 */
public interface AppStoreNavigator {
    void release();

    void reset();

    /** Opens the app's page in the store (the update buttons of the splash and update screens). */
    void openAppStore();
}
