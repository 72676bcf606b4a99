/*
 * Declares the walkthrough callbacks for loading success or failure and for the screen being
 * presented or closed.
 */
package com.ixlera.sdk.injector.callback;

import com.ixlera.sdk.error.ApiError;
import com.ixlera.sdk.injector.net.model.inject.walkthrough.WalkthroughResponse;

interface IWalkthroughListener {

    void onClosed();

    void onLoaded(WalkthroughResponse walkthroughResponse);

    void onLoadingError(ApiError error);

    void onPresented();
}
