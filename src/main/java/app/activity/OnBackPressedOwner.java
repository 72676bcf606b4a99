/*
 * A lifecycle owner that also exposes an OnBackPressedDispatcher.
 */
package app.activity;

import androidx.lifecycle.LifecycleOwner;

public interface OnBackPressedOwner extends LifecycleOwner {
    OnBackPressedDispatcher getOnBackPressedDispatcher();
}
