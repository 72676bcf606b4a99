/*
 * Holds the suspended state of WebViewNavigator.handleEvents between resumptions. invokeSuspend
 * stores the value it is resumed with and sets the sign bit of label. It then calls handleEvents
 * again, with a null first argument and this continuation.
 */
package app.webview;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;


public final class SuspendContinuation extends ContinuationImpl {
    public final /* synthetic */ WebViewNavigator $rule;
    public int label;
    public Object result;

    public SuspendContinuation(WebViewNavigator webViewNavigator, Continuation continuation2) {
        super(continuation2);
        this.$rule = webViewNavigator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.$rule.handleEvents(null, this);
    }
}
