/*
 * Composable accessor that builds a new TypedWrapper from 17 on each call, inside its own replace
 * group.
 */
package theme;

import androidx.compose.runtime.Composer;

import app.signin.TypedWrapper;

public final class ThemeSpacing {
    public static final ThemeSpacing INSTANCE = new ThemeSpacing();

    public final TypedWrapper defaultSpacing(Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startReplaceGroup(993681465);
        TypedWrapper typedWrapper = new TypedWrapper(17);
        composerImpl.endReplaceGroup();
        return typedWrapper;
    }
}
