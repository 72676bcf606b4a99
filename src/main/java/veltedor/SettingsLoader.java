/*
 * Loads settings.properties, resolved relative to this class's package, once during class
 * initialization into a shared Properties object. A missing resource leaves it empty, and a read
 * error fails class initialization.
 */
package veltedor;

import kotlin.io.CloseableKt;

import java.io.InputStream;
import java.util.Properties;

import kotlin.Unit;

public abstract class SettingsLoader {
    public static final Properties properties;

    static {
        Properties properties2 = new Properties();
        try {
            InputStream resourceAsStream = SettingsLoader.class.getResourceAsStream("settings.properties");
            // getResourceAsStream returns null for an absent resource, so this check leaves the
            // properties empty instead of failing.
            if (resourceAsStream != null) {
                try {
                    properties2.load(resourceAsStream);
                    Unit unit = Unit.INSTANCE;
                } catch (Throwable th) {
                    // Close the stream, keeping the load failure as the primary error.
                    CloseableKt.closeFinally(resourceAsStream, th);
                    throw th;
                }
                resourceAsStream.close();
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
        properties = properties2;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
