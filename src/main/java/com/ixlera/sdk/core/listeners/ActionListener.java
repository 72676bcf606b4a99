package com.ixlera.sdk.core.listeners;

/**
 * Interface used to get information about completed action.
 */
public interface ActionListener {
    /**
     * A no-op instance that can be used in place of null when no listener is wanted.
     */
    ActionListener NULL = new ActionListener() {
        @Override
        public void onAction() {

        }
    };

    /**
     * This method is called when action is complete
     */
    void onAction();
}
