package layout;

import androidx.compose.runtime.l3_2;

import app.lazy.LazyErrorProvider;

public abstract class ComposeStyleHolder {
    /**
     * Created once when the class loads and shared by every reader.
     */
    public static final l3_2 defaultStyle = new l3_2(new LazyErrorProvider(22));
}
