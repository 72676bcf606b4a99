/*
 * Requests recommendations for the widget's slug, optionally narrowed to one product, and turns
 * each returned recommendation into a RecommendationViewModel that is handed to the listener.
 * fetchData starts the request. Each new request calls cancel on the call it still holds from
 * before. Results and errors reach the listener only if one was set through setListener when they
 * arrive.
 */
package com.ixlera.sdk.content.widgets.dataProvider;

import com.ixlera.sdk.content.Content;
import com.ixlera.sdk.content.model.recommendation.RecommendationRequestBody;
import com.ixlera.sdk.content.model.recommendation.RecommendationResponse;
import com.ixlera.sdk.content.widgets.dataModel.ContentWidgetRecommendationDataModel;
import com.ixlera.sdk.content.widgets.dataModel.Recommendation;
import com.ixlera.sdk.content.widgets.model.ContentWidgetRecommendationsOptions;
import com.ixlera.sdk.content.widgets.viewModel.BaseViewModel;
import com.ixlera.sdk.content.widgets.viewModel.RecommendationViewModel;
import com.ixlera.sdk.core.net.IDataApiCall;
import com.ixlera.sdk.error.ApiError;

import java.util.ArrayList;

public class RecommendationsDataProvider extends BaseDataProvider {

    /**
     * Latest request, kept so that a repeated fetch can cancel it before a new one starts.
     */
    private IDataApiCall<RecommendationResponse> call;

    public RecommendationsDataProvider(ContentWidgetRecommendationsOptions options){
        super(options);

    }

    @Override
    public void fetchData(){
        sendRequest();
    }

    private void sendRequest(){
        // The cast holds because the constructor accepts only the recommendations options type.
        ContentWidgetRecommendationsOptions opts=(ContentWidgetRecommendationsOptions)options;
        if(call!=null) call.cancel();
        RecommendationRequestBody body=new RecommendationRequestBody();
        // A productId attribute, if present, is sent as its toString form; without it the body
        // carries no product id.
        if(options.attributes.containsKey("productId")){
            body.setProductId(options.attributes.get("productId").toString());
        }

        call=Content.getRecommendations(options.slug, body);
        call.execute(
                response -> dispatchRecommendations(opts,response),
                error -> dispatchError(error)
        );
    }

    private void dispatchError(ApiError error){
        if (listener != null) {
            listener.onError(error);
        }

    }


    private void dispatchRecommendations(ContentWidgetRecommendationsOptions options,  RecommendationResponse recommendationResponse){

        // A null response reaches neither onDataLoaded nor onError, so the listener hears nothing.
        if(recommendationResponse!=null){
            ArrayList<BaseViewModel> items=new ArrayList<BaseViewModel>();
            ContentWidgetRecommendationDataModel wdm;
            for ( Recommendation item : recommendationResponse.getRecommendations()){
                // The options' mapper turns each recommendation into display data. One view model
                // is made per item, in response order, and each carries the campaign hash,
                // campaign id and correlation id of the whole response.
                wdm=options.mapper.onRecommendationMapping(item);
                items.add( new RecommendationViewModel(wdm,item,recommendationResponse.getCampaignHash(),recommendationResponse.getCampaignId()
                , recommendationResponse.getCorrelationId()));

            }
            if (listener != null) {
                listener.onDataLoaded(items);
            }
        }
    }

}
