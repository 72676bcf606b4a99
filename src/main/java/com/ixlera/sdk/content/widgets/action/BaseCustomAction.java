/*
 * Base for custom widget actions; predefinedAction stays null until set.
 */
package com.ixlera.sdk.content.widgets.action;

public abstract class BaseCustomAction {
    public PredefinedActionType predefinedAction = null;
}
