package app.colorswatch;

import androidx.compose.runtime.l3_2;

import app.ui.locals.LocalDefaultFactory;

public abstract class ProgressDefaults {
    /**
     * Composition local whose default comes from factory case 26.
     */
    public static final l3_2 progressAnimationSpec = new l3_2(new LocalDefaultFactory(26));
}
