package com.ixlera.sdk.core.listeners;

/**
 * Interface used to get information about completed data action.
 */
public interface DataActionListener<T> {
    /**
     * A no-op instance declared with a raw type, so it can be assigned to any
     * DataActionListener<T>.
     */
    DataActionListener NULL = new DataActionListener() {
        @Override
        public void onDataAction(Object result) {

        }
    };

    /**
     * This method is called when data action is complete
     */
    void onDataAction(T result);
}
