/*
 * Runs one accessibility paging action: it asks the captured state whether it can scroll in the
 * chosen direction and, if so, launches a scroll block in the captured coroutine scope and reports
 * true; otherwise it launches nothing and reports false.
 */
package lazy.scroll;

import coroutine.core.CoroutineBridge;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;

/**
 * Accessibility paging action: kinds 0 and 2 scroll backward, and 1 and any other kind scroll
 * forward.
 */
public final class ScrollActionLambda implements Function0 {

    public final TextLayoutScope state;
    public final CoroutineScope scope;
    /**
     * Set once at construction and read on every invoke to choose the direction.
     */
    public final int kind;

    public ScrollActionLambda(TextLayoutScope state, CoroutineScope coroutineScope, int kind) {
        this.kind = kind;
        this.state = state;
        this.scope = coroutineScope;
    }

    @Override
    public final Object invoke() {
        // Holds the answer returned, boxed, to the action's caller.
        boolean z;
        switch (kind) {
            case 0: {
                TextLayoutScope state = this.state;
                // Returns true only when scrolling in that direction is possible and the scroll
                // block was launched. Otherwise returns false and launches nothing.
                if (state.canScrollBackward()) {
                    // Backward scrolls launch an AnimateScaleStep built on this state.
                    AnimateScaleStep animateScaleStep = new AnimateScaleStep(state, null);

                    // The check runs before the launch, so a state that cannot scroll backward
                    // never starts a scroll block.
                    CoroutineBridge.launch(scope, null, animateScaleStep, 3);
                    z = true;
                } else {
                    z = false;
                }
                return Boolean.valueOf(z);
            }
            case 1: {
                TextLayoutScope state = this.state;
                if (state.canScrollForward()) {
                    // Forward scrolls launch a CategoriesViewModel built on this state, mirroring
                    // the backward case.
                    CategoriesViewModel categoriesViewModel = new CategoriesViewModel(state, null);

                    CoroutineBridge.launch(scope, null, categoriesViewModel, 3);
                    z = true;
                } else {
                    z = false;
                }
                return Boolean.valueOf(z);
            }
            // Same steps as kind 0, so both backward actions behave identically.
            case 2: {
                TextLayoutScope state = this.state;
                if (state.canScrollBackward()) {
                    AnimateScaleStep animateScaleStep2 = new AnimateScaleStep(state, null);

                    CoroutineBridge.launch(scope, null, animateScaleStep2, 3);
                    z = true;
                } else {
                    z = false;
                }
                return Boolean.valueOf(z);
            }
            // Covers kind 3 and any unexpected kind, always scrolling forward.
            default: {
                TextLayoutScope state = this.state;
                if (state.canScrollForward()) {
                    CategoriesViewModel categoriesViewModel2 = new CategoriesViewModel(state, null);

                    CoroutineBridge.launch(scope, null, categoriesViewModel2, 3);
                    z = true;
                } else {
                    z = false;
                }
                return Boolean.valueOf(z);
            }
        }
    }
}
