/*
 * A minimal StateProvider whose state is the shared Instances.INSTANCE, stored in a field when the
 * object is built.
 */
package screens;

import app.screen.StateProvider;

public final class PlaceholderScreen implements StateProvider {
    public final Instances instance = Instances.INSTANCE;

    @Override
    public final Instances getState() {
        return instance;
    }
}
