/*
 * Keeps the state of a suspended DeeplinkRouter.handleDeeplink call across suspensions: the
 * Intent, the chosen AppNavigator route, the resumed value and the step label.
 */
package app.startup;

import android.content.Intent;

import app.navigation.destination.AppNavigator;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class IntentContinuation extends ContinuationImpl {
    public Intent intent;
    public AppNavigator route;
    public Object result;
    public int label;
    public final DeeplinkRouter owner;

    public IntentContinuation(DeeplinkRouter deeplinkRouter, ContinuationImpl continuation) {
        super(continuation);
        this.owner = deeplinkRouter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit on label and re-enters handleDeeplink with two null arguments and this
        // object, so that the intent and route are read from these fields and the call resumes
        // from the recorded step.
        this.label |= Integer.MIN_VALUE;
        return this.owner.handleDeeplink(null, null, this);
    }
}
