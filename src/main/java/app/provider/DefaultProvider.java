/*
 * Supplies one shared Provider implementation through the static INSTANCE field.
 */
package app.provider;

import app.service.Provider;

public final class DefaultProvider implements Provider {

    public static final DefaultProvider INSTANCE = new DefaultProvider();
}
