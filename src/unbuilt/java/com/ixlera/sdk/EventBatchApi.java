/*
 * Sends a list of Events in one call and emits the full Retrofit Response, so the status code and
 * headers stay available alongside the body.
 */
package com.ixlera.sdk;



import com.ixlera.sdk.event.Event;

import java.util.List;
import io.reactivex.rxjava3.core.Observable;
import okhttp3.ResponseBody;
import retrofit2.Response;


public interface EventBatchApi {

    Observable<Response<ResponseBody>> sendEventBatch(List<Event> request);
}
