package layout;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

import app.lazy.LazyErrorProvider;

public abstract class ComposeStyleHolder {
    /**
     * Created once when the class loads and shared by every reader.
     */
    public static final StaticProvidableCompositionLocal defaultStyle = new StaticProvidableCompositionLocal(new LazyErrorProvider(22));
}
