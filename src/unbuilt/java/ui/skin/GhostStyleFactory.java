/*
 * Shared StateFactory that builds the ghost variants: GhostStyle for timed state and
 * GhostOutlinedStyle for presenters. Each construction is wrapped in its own replace group with a
 * fixed key.
 */
package ui.skin;

import androidx.compose.runtime.Composer;

import app.feature.storedetails.PresenterState;
import app.feature.storedetails.StateFactory;
import app.feature.storedetails.TimedState;

public final class GhostStyleFactory implements StateFactory {
    /**
     * There is one shared instance, and it keeps no state.
     */
    public static final GhostStyleFactory instance = new GhostStyleFactory();

    @Override
    public final TimedState createTimedState(Composer composer) {
        Composer composerImpl = composer;
        // startReplaceGroup and endReplaceGroup must pair around the constructor. The constant key
        // tells this group apart from the presenter one.
        composerImpl.startReplaceGroup(941017380);
        GhostStyle ghostStyle = new GhostStyle(composerImpl);
        composerImpl.endReplaceGroup();
        return ghostStyle;
    }

    @Override
    public final PresenterState createPresenter(Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startReplaceGroup(1096630992);
        GhostOutlinedStyle ghostOutlinedStyle = new GhostOutlinedStyle(composerImpl);
        composerImpl.endReplaceGroup();
        return ghostOutlinedStyle;
    }
}
