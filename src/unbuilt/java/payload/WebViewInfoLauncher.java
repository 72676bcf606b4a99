/*
 * Runs as a coroutine step that keeps the scope it was created with. It hands that scope,
 * dj0.p_2.a and a new WebViewInfoCollector for the same state and web view to f0_2.u, and returns
 * Unit as soon as that call returns.
 */
package payload;

import android.webkit.WebView;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import vf0.j_2;

import yi0.d0_2;
import yi0.f0_2;
import yi0.s0_2;

public final class WebViewInfoLauncher extends j_2 implements Function2 {
    public final AnalyticsEventFactoryHolder state;
    public Object scope;
    public final WebView webView;

    public WebViewInfoLauncher(AnalyticsEventFactoryHolder state, WebView webView, Continuation continuation) {
        super(2, continuation);
        this.state = state;
        this.webView = webView;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        WebViewInfoLauncher webViewInfoLauncher = new WebViewInfoLauncher(this.state, this.webView, continuation);
        // The scope is stored only here, so invokeSuspend must run on an instance made by create,
        // as invoke does; otherwise it passes a null scope.
        webViewInfoLauncher.scope = obj;
        return webViewInfoLauncher;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((WebViewInfoLauncher) create((d0_2) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        uf0.a_2 suspended = uf0.a_2.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        fj0.e_2 defaultDispatcher = s0_2.a;
        // The collector runs on the main dispatcher.
        f0_2.u((d0_2) this.scope, dj0.p_2.a, new WebViewInfoCollector(this.state, this.webView, null), 2);
        return Unit.INSTANCE;
    }
}
