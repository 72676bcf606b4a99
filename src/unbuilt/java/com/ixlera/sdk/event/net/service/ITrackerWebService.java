/*
 * Abstraction over the batch event upload, returning the raw HTTP response as an Observable.
 */
package com.ixlera.sdk.event.net.service;

import com.ixlera.sdk.event.Event;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import retrofit2.Response;
import okhttp3.ResponseBody;

public interface ITrackerWebService {

    Observable<Response<ResponseBody>> postEventBatch(List<Event> event);

}
