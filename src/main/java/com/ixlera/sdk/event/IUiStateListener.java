package com.ixlera.sdk.event;

/**
 * Used for listening to the state changes of the application.
 */
public interface IUiStateListener
{
    /**
     * Called when the application enters the foreground (as in apps switcher).
     */
    void onForeground();
    /**
     * Called when the application enters the background (as in apps switcher).
     */
    void onBackground();
}
