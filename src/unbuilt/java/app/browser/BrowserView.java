/*
 * Contract for a browser screen that also acts as a dialog delegate and a receiver of browser
 * events. It exposes the views it shows (web view, title, header, empty and error views, progress
 * bar) with matching setters, plus a state model, a controller, an argument bundle and resources.
 * It only declares members and holds no logic.
 */
package app.browser;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.lang.ref.WeakReference;

import app.callbacks3.BuilderDelegate;
import dialog.host.DialogDelegate;
import browser.internal.BrowserEvents;
import browser.internal.BrowserViewModel;
import browser.internal.InternalBrowserObservable;

public interface BrowserView extends DialogDelegate, BrowserEvents {

    void attachView(View view);

    InternalBrowserObservable getController();

    View getContainer();

    View getEmptyView();

    View getErrorView();

    View getHeaderView();

    ProgressBar getProgressBar();

    Bundle getArguments();

    Resources getResources();

    /**
     * Paired with setState. Both read and replace the same view model.
     */
    BrowserViewModel getState();

    TextView getTitleView();

    WebView getWebView();

    /**
     * Returns a WeakReference, so whatever it points to may already be cleared.
     */
    WeakReference getWeakHost();

    boolean isLoading();

    /**
     * Redeclared from the dialog delegate, which makes dismissal part of this contract directly.
     */
    @Override
    void dismiss();

    void reload();

    /**
     * Takes a Bundle, like getArguments and setArguments.
     */
    void restoreState(Bundle bundle);

    void setArguments(Bundle bundle);

    void setBuilderDelegate(BuilderDelegate builderDelegate);

    void setEmptyView(View view);

    void setErrorView(View view);

    void setHeaderView(View view);

    /**
     * Back and forward availability are passed as two separate flags.
     */
    void setNavigationEnabled(boolean canGoBack, boolean canGoForward);

    void setProgressBar(ProgressBar progressBar);

    void setState(BrowserViewModel browserViewModel);

    void setTitle(String str);

    /**
     * Same as setTitle, with an added flag that chooses whether the change is animated.
     */
    void setTitleAnimated(String str, boolean animated);

    void setTitleView(TextView textView);

    void setWebView(WebView webView);

    void setHint(String str);

    void setMessage(String str);

    void setProgressVisible(boolean visible);

    void setRefreshing(boolean refreshing);

    void setSubtitle(String str);

}
