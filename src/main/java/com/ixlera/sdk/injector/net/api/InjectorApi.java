/*
 * Retrofit declarations for fetching push campaigns and walkthrough content for a uuid, each
 * returned as an RxJava Observable of the parsed response.
 */
package com.ixlera.sdk.injector.net.api;

import com.ixlera.sdk.injector.net.model.inject.walkthrough.WalkthroughResponse;
import com.ixlera.sdk.injector.net.model.push.notification.IxleraPushResponse;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Path;

/**
 * Interface for REST calls regarding {@code auxiliary} injectors,
 * like push or walkthrough.
 */
public interface InjectorApi {

    /**
     * The uuid fills the path segment, and the platform segment is fixed to ANDROID.
     */
    @GET("campaign-backend/campaign/ANDROID/get-pushes/{uuid}")
    Observable<List<IxleraPushResponse>> getPushes(@Path("uuid") String uuid);

    /**
     * Retrofit omits the app-version query parameter when it is null.
     */
    @GET("campaign-backend/campaign/get-walkthrough/{uuid}")
    Observable<WalkthroughResponse> getWalkthrough(@Path("uuid") String uuid, @Query("app-version") String appVersion);

}
