/*
 * Lazily created singleton that sends event batches once a session is available. It waits on the
 * refresher's session Observable and, for each session emitted, posts the batch through
 * EventsBatchApi. The session value is not read; it only gates the request.
 */
package com.ixlera.sdk;



import com.ixlera.sdk.event.Event;

import java.util.List;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;
import okhttp3.ResponseBody;
import retrofit2.Response;

public class EventsBatchClient extends RefreshingApiHolder<EventsBatchApi> implements EventBatchApi {
    private static EventBatchApi instance;

    private EventsBatchClient() {
        super(SdkConfiguration2.getInstance(), null, EventsBatchApi.class);
    }

    public static EventBatchApi getInstance() {
        if (instance == null) {
            instance = new EventsBatchClient();
        }
        return instance;
    }

    @Override
    public Observable<Response<ResponseBody>> sendEventBatch(final List<Event> events) {
        return refresher.getSession().flatMap(
                new Function() {
                    public ObservableSource fetch(SessionStorage session) {
                        return api.sendEventsBatch(events);
                    }

                    @Override
                    public Object apply(Object o) {
                        return fetch((SessionStorage) o);
                    }
                });
    }
}
