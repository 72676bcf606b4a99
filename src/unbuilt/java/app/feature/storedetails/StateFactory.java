/*
 * Creates a PresenterState or TimedState, each from the current Composer.
 */
package app.feature.storedetails;

import androidx.compose.runtime.Composer;

public interface StateFactory {
    PresenterState createPresenter(Composer composer);

    TimedState createTimedState(Composer composer);
}
