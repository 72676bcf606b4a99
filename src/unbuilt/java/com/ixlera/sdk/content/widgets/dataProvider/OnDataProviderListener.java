/*
 * Callback through which a data provider delivers either the list of built view models or an API
 * error.
 */
package com.ixlera.sdk.content.widgets.dataProvider;

import com.ixlera.sdk.content.widgets.viewModel.BaseViewModel;
import com.ixlera.sdk.error.ApiError;

import java.util.ArrayList;

public interface OnDataProviderListener {

    void onDataLoaded(ArrayList<BaseViewModel> items);
    void onError(ApiError error);

}
