/*
 * Retrofit service declaration for client account and onboarding endpoints. Every path is
 * relative, so Retrofit resolves it against the base URL of the instance that creates this
 * interface, and the sauth, v4 and push-devices prefixes all share that one base. Most flows come
 * as pairs whose paths end in request and confirmation: email change, phone update, PIN
 * activation, v4 activation and password reset. The interface itself does not enforce calling the
 * request first. All calls return RxJava 3 Observables, which requires a matching call adapter on
 * the Retrofit instance.
 */
package com.ixlera.sdk;


import com.ixlera.sdk.client.model.ChangePasswordPayload;
import com.ixlera.sdk.client.model.ClientPinConfirmationPayload;
import com.ixlera.sdk.client.model.ConfirmEmailChange;
import com.ixlera.sdk.client.model.ConfirmPhoneUpdate;
import com.ixlera.sdk.client.model.DeleteAccountRequestBody;
import com.ixlera.sdk.client.model.EmailChangeRequestBody;
import com.ixlera.sdk.client.model.GetAccountInformation;
import com.ixlera.sdk.client.model.RequestPhoneUpdate;
import com.ixlera.sdk.client.model.RequestPinBody;
import com.ixlera.sdk.client.model.UpdateAccountBasicInformation;
import com.ixlera.sdk.client.model.UpdateAccountInformation;
import com.ixlera.sdk.client.model.client.ActivateClient;
import com.ixlera.sdk.client.model.client.ConfirmClient;
import com.ixlera.sdk.client.model.client.RegisterClient;
import com.ixlera.sdk.client.model.events.ClientEventData;
import com.ixlera.sdk.client.model.password.PasswordResetConfirmation;
import com.ixlera.sdk.client.model.password.PasswordResetRequest;
import com.ixlera.sdk.client.model.push.RegisterForPushRequest;
import com.ixlera.sdk.client.model.push.UnregisterForPushRequest;

import retrofit2.http.HTTP;

import java.util.List;
import io.reactivex.rxjava3.core.Observable;
import okhttp3.ResponseBody;
import retrofit2.http.POST;
import retrofit2.http.GET;
import retrofit2.http.Body;
import retrofit2.http.Query;
import retrofit2.Retrofit;


public interface ClientApi {
    /**
     * ActionRequest is not imported, so it lives in this same package; this is the only endpoint
     * on the sauth v3 path.
     */
    @POST("sauth/v3/my-account/logout")
    Observable<ResponseBody> logout(@Body ActionRequest actionRequest);

    @POST("v4/my-account/change-password")
    Observable<ResponseBody> changePassword(@Body ChangePasswordPayload changePasswordPayload);

    /**
     * Confirmation half of the PIN flow whose request half is requestClientActivationPin; both sit
     * under sauth rather than v4.
     */
    @POST("sauth/clients/activation/by-pin-code/confirmation")
    Observable<ResponseBody> confirmClientActivationByPin(@Body ClientPinConfirmationPayload body);

    @POST("v4/my-account/email-change/confirmation")
    Observable<ResponseBody> confirmEmailChange(@Body ConfirmEmailChange body);

    @POST("v4/my-account/phone-update/confirmation")
    Observable<ResponseBody> confirmPhoneUpdate(@Body ConfirmPhoneUpdate body);

    @POST("sauth/v2/my-account/delete")
    Observable<ResponseBody> deleteAccount(@Body DeleteAccountRequestBody body);

    /**
     * The email-change request uses the sauth v2 path while its confirmation, confirmEmailChange,
     * uses v4, so the two halves of one flow hit different API versions.
     */
    @POST("sauth/v2/my-account/email-change/request")
    Observable<ResponseBody> requestEmailChange(@Body EmailChangeRequestBody body);

    @POST("v4/my-account/phone-update/request")
    Observable<ResponseBody> requestPhoneUpdate(@Body RequestPhoneUpdate body);

    @POST("sauth/clients/activation/by-pin-code/request")
    Observable<ResponseBody> requestClientActivationPin(@Body RequestPinBody requestPinBody);

    @POST("v4/my-account/basic-information")
    Observable<ResponseBody> updateBasicInformation(@Body UpdateAccountBasicInformation body);

    @POST("v4/my-account/personal-information")
    Observable<ResponseBody> updatePersonalInformation(@Body UpdateAccountInformation body);

    /**
     * A second activation flow, separate from the PIN one, whose confirmation is
     * confirmClientActivation.
     */
    @POST("v4/clients/activation/request")
    Observable<ResponseBody> activateClient(@Body ActivateClient body);

    @POST("v4/clients/activation/confirmation")
    Observable<ResponseBody> confirmClientActivation(@Body ConfirmClient body);

    @POST("v4/clients/registered")
    Observable<ResponseBody> registerClient(@Body RegisterClient registerClient);

    @POST("v4/clients/password-reset/confirmation")
    Observable<ResponseBody> confirmPasswordReset(@Body PasswordResetConfirmation passwordResetConfirmation);

    @POST("v4/clients/password-reset/request")
    Observable<ResponseBody> requestPasswordReset(@Body PasswordResetRequest passwordResetRequest);

    @POST("push-devices/clients/linked-devices")
    Observable<ResponseBody> registerForPush(@Body RegisterForPushRequest requestBody);

    @HTTP(hasBody = true, method = "DELETE", path = "push-devices/clients/linked-devices")
    Observable<ResponseBody> unregisterFromPush(@Body UnregisterForPushRequest body);

    /**
     * With encoded = true Retrofit inserts both key and value as given. The bracketed keys
     * time[from] and time[to] therefore go out unescaped, and callers must pass action and time
     * values already URL-encoded. A null string drops that parameter, while limit, being a
     * primitive int, is always sent.
     */
    @GET("v4/events")
    Observable<List<ClientEventData>> getEvents(@Query(encoded = true, value = "action") String action, @Query(encoded = true, value = "time[from]") String timeFrom, @Query(encoded = true, value = "time[to]") String timeTo, @Query("limit") int limit);

    /**
     * Together with getEvents, the only endpoint that emits a typed model instead of a raw body,
     * so it relies on a converter registered on the Retrofit instance.
     */
    @GET("v4/my-account/personal-information")
    Observable<GetAccountInformation> getAccountInformation();
}
