/*
 * Creates one k_2 lazily and caches it for the process. A read without a lock returns the cached
 * value when there is one. Otherwise the check is repeated under the INSTANCE lock before a value
 * is built and stored.
 */
package app.core3;

import android.content.Context;

import pl.valvotra.modivoapp.App;

import app.core3.f_2;
import app.core3.k_2;

public final class ComponentLocator {
    public static final ComponentLocator INSTANCE = new ComponentLocator();
    public static k_2 cachedComponent;

    public static final k_2 getComponent(Context context) {
        k_2 loader = cachedComponent;
        if (loader != null) {
            return loader;
        }
        ComponentLocator locator = INSTANCE;
        synchronized (locator) {
            k_2 cached = cachedComponent;
            if (cached != null) {
                return cached;
            }
            Context applicationContext = context.getApplicationContext();
            // The application context is checked rather than the context passed in. When it
            // implements f_2 it is cast to App, and otherwise sj.a_2.c receives the original
            // context.
            f_2 factory = applicationContext instanceof f_2 ? (f_2) applicationContext : null;
            // The application supplies its own loader when it acts as the factory.
            k_2 loaderFromFactory = factory != null ? ((App) factory).newImageLoader() : sj.a_2.c(context);
            cachedComponent = loaderFromFactory;
            return loaderFromFactory;
        }
    }
}
