package payload;

import android.app.Activity;
import android.webkit.WebView;

import app.carousel.ButtonGroup;

import kotlin.ResultKt;

import com.bumptech.glide.c_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import payload2.WebViewPayload;

import vf0.j_2;

import yi0.d0_2;

public final class WebViewInfoCollector extends j_2 implements Function2 {
    /**
     * The launcher passes its own holder here, so the write below shows up through that same
     * object.
     */
    public final AnalyticsEventFactoryHolder state;
    public final WebView webView;

    public WebViewInfoCollector(AnalyticsEventFactoryHolder state, WebView webView, Continuation continuation) {
        super(2, continuation);
        this.state = state;
        this.webView = webView;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Ignores the scope argument; only the state, the web view and the continuation carry
        // over.
        return new WebViewInfoCollector(this.state, this.webView, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((WebViewInfoCollector) create((d0_2) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String str;
        Activity activity;
        uf0.a_2 suspended = uf0.a_2.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        PayloadCollection payloads = this.state.payloads;
        String str2 = null;
        WebView webView = this.webView;
        // A null web view or a null URL leaves the first payload field null.
        if (webView != null && (str = webView.getUrl()) != null) {
            str2 = kotlin.text.u_2.o(str, "file://", "");
        }
        // Example: with no web view, every argument is null. With a web view whose URL is null,
        // only the first is null, and the other two are still computed. The fourth argument is
        // always null.
        payloads.webView = new WebViewPayload(str2, webView != null ? ButtonGroup.hashCodeString(webView) : null, (webView == null || (activity = c_2.t(webView)) == null) ? null : activity.getClass().getName(), null);
        return Unit.INSTANCE;
    }
}
