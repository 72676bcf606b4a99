package app.theme12;

import androidx.compose.runtime.l3_2;

import app.navigation.destination.DefaultFactory;

public abstract class ThemeCache {
    /**
     * Created once when the class loads; every reader shares this instance.
     */
    public static final l3_2 LOCAL;

    static {
        DefaultFactory factory = new DefaultFactory(18);
        LOCAL = new l3_2(factory);
    }
}
