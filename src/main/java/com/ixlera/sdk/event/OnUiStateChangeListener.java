/*
 * Base class for UI state listeners; its shared noOp instance ignores both callbacks and serves as
 * a do-nothing listener.
 */
package com.ixlera.sdk.event;

public abstract class OnUiStateChangeListener implements IUiStateListener
{
    public static OnUiStateChangeListener noOp = new OnUiStateChangeListener()
    {
        @Override
        public void onForeground()
        {
            //no-op
        }

        @Override
        public void onBackground()
        {
            //no-op
        }
    };
}
