/*
 * Applies collected flow values to one WebView, with behavior chosen by kind. Kind 0 takes
 * WebEvent values: a LoadUrlEvent loads its URL with its extra headers, a PostUrlEvent posts its
 * data to its URL, an AddressFormField is ignored, and any other value throws
 * IllegalArgumentFailure. Any other kind calls goBack for each AccountMenuSectionType value.
 */
package app.webview;

import android.webkit.WebView;

import app.lazy2.IllegalArgumentFailure;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class WebViewCommandCollector implements FlowCollector {
    public final /* synthetic */ int kind;
    public final /* synthetic */ WebView $webView;

    public WebViewCommandCollector(WebView webView, int i) {
        this.kind = i;
        this.$webView = webView;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                // A null value fails every instanceof test and throws IllegalArgumentFailure,
                // while a value that is not a WebEvent fails here at the cast.
                WebEvent webEvent = (WebEvent) obj;
                if (webEvent instanceof LoadUrlEvent) {
                    WebView webView = this.$webView;
                    LoadUrlEvent loadUrlEvent = (LoadUrlEvent) webEvent;
                    webView.loadUrl(loadUrlEvent.url, loadUrlEvent.additionalHeaders);
                } else if (webEvent instanceof PostUrlEvent) {
                    WebView webView2 = this.$webView;
                    PostUrlEvent postUrlEvent = (PostUrlEvent) webEvent;
                    webView2.postUrl(postUrlEvent.url, postUrlEvent.postData);
                } else if (webEvent instanceof AddressFormField) {
                    // This event needs no action on the web view.
                } else {
                    throw new IllegalArgumentFailure(0);
                }
                return Unit.INSTANCE;
            default:
                // The cast runs first, so any other type throws ClassCastException. The instanceof
                // test is then false only for null, which falls through to IllegalArgumentFailure.
                if (((AccountMenuSectionType) obj) instanceof AccountMenuSectionType) {
                    this.$webView.goBack();
                    return Unit.INSTANCE;
                }
                throw new IllegalArgumentFailure(0);
        }
    }
}
