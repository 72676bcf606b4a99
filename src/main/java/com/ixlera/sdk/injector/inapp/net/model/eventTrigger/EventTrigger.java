/*
 * Gson-mapped trigger pairing an Action with a list of Expressions, each of which couples an
 * Attribute with a Constraint.
 */
package com.ixlera.sdk.injector.inapp.net.model.eventTrigger;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EventTrigger {

    @Expose
    @SerializedName("action")
    private Action action;

    @Expose
    @SerializedName("expressions")
    private List<Expression> expressions = null;

    public Action getAction() {
        return action;
    }

    public List<Expression> getExpressions() {
        return expressions;
    }

    public void setAction(Action action) {
        this.action = action;
    }

    public void setExpressions(List<Expression> expressions) {
        this.expressions = expressions;
    }

}
