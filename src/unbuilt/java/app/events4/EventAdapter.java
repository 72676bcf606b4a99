/*
 * Two-method contract: process a keyed request with a builder, and adapt a precondition into asset
 * data.
 */
package app.events4;

import app.assets3.AssetData;
import app.assets3.Precondition;
import app.callbacks3.BuilderDelegate;

public interface EventAdapter {
    Object process(String key, BuilderDelegate builder);
    AssetData adapt(Precondition action);
}
