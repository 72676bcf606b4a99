package app.webview;

import intrinsics.CoroutineSingletons;

import coroutines.Continuation2;

/**
 * Continuation for handleEvents that re-enters it after resumption.
 */
public final class SuspendContinuation extends Continuation2 {
    public final /* synthetic */ WebViewNavigator $rule;
    public int label;
    public Object result;

    public SuspendContinuation(WebViewNavigator webViewNavigator, Continuation2 continuation2) {
        super(continuation2);
        this.$rule = webViewNavigator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label tells handleEvents it is resuming this continuation rather
        // than starting fresh.
        this.label |= Integer.MIN_VALUE;
        this.$rule.handleEvents(null, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
