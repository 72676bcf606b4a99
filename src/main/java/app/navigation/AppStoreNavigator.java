package app.navigation;

/**
 * Declares no ordering between release and reset.
 */
public interface AppStoreNavigator {
    void release();

    void reset();

    /** Opens the app's page in the store (the update buttons of the splash and update screens). */
    void openAppStore();

    /** Opens the store locator (the account menu's stores entry). */
    void openStoreLocator();

    /** Goes back to the root of the back stack (the app version screen after a change). */
    void openBackStackRoot();
}
