package app.activity;

import androidx.lifecycle.w_2;

/**
 * Exposes the dispatcher that back-press callbacks are registered with.
 */
public interface OnBackPressedOwner extends w_2 {
    OnBackPressedDispatcher getOnBackPressedDispatcher();
}
