/*
 * Lists the predefined widget actions, each paired with the name string that getPredefinedAction
 * returns.
 */
package com.ixlera.sdk.content.widgets.action;

public enum PredefinedActionType {
    SEND_LIKE_EVENT("sendLikeEvent");

    private final String actionName;

    PredefinedActionType(String name){
        actionName = name;
    }

    public String getPredefinedAction(){
        return actionName;
    }
}
