/*
 * Wraps one SessionData together with a long id, the form in which ClientStorage reads back a row
 * of the Client table. Every getter, setter and has-check forwards to the same wrapped object. A
 * setter therefore changes the SessionData that getData returns and that any other holder shares,
 * and nothing in this class writes the change back to the database.
 */
package com.ixlera.sdk;

import androidx.annotation.NonNull;

public class ClientRecord {
    private final SessionData data;
    private final long id;

    @NonNull
    public SessionData getData() {
        return data;
    }

    public String getFirstValue() {
        return this.data.getFirstValue();
    }

    public String getLabel() {
        return this.data.getLabel();
    }

    public String getSecondValue() {
        return this.data.getSecondValue();
    }

    public void setFirstValue(String str) {
        this.data.setFirstValue(str);
    }

    public void setLabel(String str) {
        this.data.setLabel(str);
    }

    public void setSecondValue(String str) {
        this.data.setSecondValue(str);
    }

    public void setClientKey(String str) {
        this.data.setClientKey(str);
    }

    public ClientRecord(long id, SessionData data) {
        this.id = id;
        this.data = data;
    }

    public String getClientKey() {
        return data.getClientKey();
    }

    public boolean hasFirstValue() {
        return this.data.hasFirstValue();
    }

    public boolean hasLabel() {
        return this.data.hasLabel();
    }
}
