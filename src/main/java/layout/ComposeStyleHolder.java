package layout;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

public abstract class ComposeStyleHolder {
    /**
     * Created once when the class loads and shared by every reader. Its default throws: a read with
     * no provider fails.
     */
    public static final StaticProvidableCompositionLocal defaultStyle = new StaticProvidableCompositionLocal(() -> {
        throw new IllegalStateException("No active toggles definition found!");
    });
}
