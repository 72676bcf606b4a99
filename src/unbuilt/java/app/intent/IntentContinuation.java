/*
 * Carries the resume state for DeeplinkLoaderViewModel.resolveDeeplink; on resume it stores the
 * incoming value, marks label and calls resolveDeeplink again with the owner and itself.
 */
package app.intent;

import android.content.Intent;

import vf0.c_2;

public final class IntentContinuation extends c_2 {
    public Intent intent;

    public Object result;

    public int label;

    public final DeeplinkLoaderViewModel owner;

    public IntentContinuation(DeeplinkLoaderViewModel viewModel, c_2 continuation) {
        super(continuation);
        this.owner = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the continuation as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        // The second argument is null, so the re-entered call gets no Intent through its
        // parameters; only the owner and this continuation are passed.
        return DeeplinkLoaderViewModel.resolveDeeplink(this.owner, null, this);
    }
}
