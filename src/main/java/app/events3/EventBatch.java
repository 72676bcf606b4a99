/*
 * Holds a named batch of items with a description, plus a listener set shared by every instance.
 * Each accessor first asks CrashShieldHandler whether the class or instance is flagged as crashing
 * and returns null if so. Otherwise it reports any throwable to the handler and returns null
 * instead of propagating it.
 */
package app.events3;

import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

public final class EventBatch {

    /**
     * Static and shared across all batches; the copy-on-write set lets readers iterate while other
     * threads add or remove entries.
     */
    public static final CopyOnWriteArraySet listeners = new CopyOnWriteArraySet();

    public final String name;

    public final String description;

    public final List items;

    public EventBatch(String name, List items, String description) {
        this.name = name;
        this.description = description;
        // The list is stored as given, without a copy.
        this.items = items;
    }

    /**
     * Returns null while CrashShieldHandler marks this class as crashing or after a caught error;
     * callers must allow for null.
     */
    public static final CopyOnWriteArraySet getListeners() {
        if (CrashShieldHandler.isObjectCrashing(EventBatch.class)) {
            return null;
        }
        try {
            return listeners;
        } catch (Throwable th) {
            CrashShieldHandler.handleThrowable(th, EventBatch.class);
            return null;
        }
    }

    public final ArrayList getItems() {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return null;
        }
        try {
            // A fresh copy is made on each call, so edits to the result don't reach items; a null
            // items list makes this constructor throw, which yields null.
            return new ArrayList(this.items);
        } catch (Throwable th) {
            CrashShieldHandler.handleThrowable(th, this);
            return null;
        }
    }

    public final String getName() {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return null;
        }
        try {
            return this.name;
        } catch (Throwable th) {
            CrashShieldHandler.handleThrowable(th, this);
            return null;
        }
    }
}
