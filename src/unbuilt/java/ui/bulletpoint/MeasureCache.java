package ui.bulletpoint;

import androidx.compose.runtime.l3_2;

import app.navigation.destination.DefaultFactory;

public abstract class MeasureCache {
    /**
     * Created once when the class loads; every reader shares this instance.
     */
    public static final l3_2 LOCAL;

    static {
        DefaultFactory factory = new DefaultFactory(19);
        LOCAL = new l3_2(factory);
    }
}
