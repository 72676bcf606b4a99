/*
 * Declares the HTTP endpoints for client account work as a Retrofit interface: registration and
 * activation, PIN and password flows, email and phone changes, account deletion, push
 * registration, sign-out, event queries and reading personal information. Each POST method sends
 * its payload object as the JSON request body. Every method returns an RxJava Observable, so no
 * request is sent until something subscribes. All POST calls return the raw ResponseBody, and
 * callers read or discard it. Only the two GET calls are converted into typed models. Some
 * operations, such as deletion and email change, exist under both an sauth route and a v4 route.
 */
package com.ixlera.sdk.client.net.api;

import com.ixlera.sdk.client.model.ChangePasswordPayload;
import com.ixlera.sdk.client.model.ClientPinConfirmationPayload;
import com.ixlera.sdk.client.model.ConfirmEmailChange;
import com.ixlera.sdk.client.model.ConfirmPhoneUpdate;
import com.ixlera.sdk.client.model.DeleteAccountByFacebook;
import com.ixlera.sdk.client.model.DeleteAccountByOAuth;
import com.ixlera.sdk.client.model.DeleteAccountRequestBody;
import com.ixlera.sdk.client.model.EmailChangeRequestBody;
import com.ixlera.sdk.client.model.GetAccountInformation;
import com.ixlera.sdk.client.model.RequestEmailChange;
import com.ixlera.sdk.client.model.RequestFacebookEmailChange;
import com.ixlera.sdk.client.model.RequestPhoneUpdate;
import com.ixlera.sdk.client.model.RequestPinBody;
import com.ixlera.sdk.client.model.UpdateAccountBasicInformation;
import com.ixlera.sdk.client.model.UpdateAccountInformation;
import com.ixlera.sdk.client.model.client.ActivateClient;
import com.ixlera.sdk.client.model.client.ConfirmClient;
import com.ixlera.sdk.client.model.client.DeleteClientPayload;
import com.ixlera.sdk.client.model.client.RegisterClient;
import com.ixlera.sdk.client.model.events.ClientEventData;
import com.ixlera.sdk.client.model.password.PasswordResetConfirmation;
import com.ixlera.sdk.client.model.password.PasswordResetRequest;
import com.ixlera.sdk.client.model.push.RegisterForPushRequest;
import com.ixlera.sdk.core.net.api.model.payload.SignOutPayload;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import okhttp3.ResponseBody;
import retrofit2.http.POST;
import retrofit2.http.GET;
import retrofit2.http.Body;
import retrofit2.http.Query;

public interface ClientApi {

  /**
   * The response is returned unparsed. A caller that needs a result must read the ResponseBody.
   */
  @POST("v4/my-account/change-password")
  Observable<ResponseBody> changePassword(@Body ChangePasswordPayload changePassword);

  /**
   * Second step of PIN activation on the same by-pin-code path, after requestClientPin.
   */
  @POST("sauth/clients/activation/by-pin-code/confirmation")
  Observable<ResponseBody> confirmClientPin(@Body ClientPinConfirmationPayload changeEmail);

  /**
   * Completes the v4 email change started by requestEmailChange.
   */
  @POST("v4/my-account/email-change/confirmation")
  Observable<ResponseBody> confirmEmailChange(@Body ConfirmEmailChange confirmEmail);

  /**
   * Completes the phone update started by requestPhoneUpdate.
   */
  @POST("v4/my-account/phone-update/confirmation")
  Observable<ResponseBody> confirmPhoneUpdate(@Body ConfirmPhoneUpdate otpToken);

  @POST("v4/clients/facebook/deleted")
  Observable<ResponseBody> deleteAccountByFacebook(@Body DeleteAccountByFacebook token);

  @POST("v4/clients/oauth/deleted")
  Observable<ResponseBody> deleteAccountByOAuth(@Body DeleteAccountByOAuth accessToken);

  /**
   * Account deletion under the sauth route. deleteClient posts a password to the v4 route instead.
   */
  @POST("sauth/v2/my-account/delete")
  Observable<ResponseBody> deleteAccount(@Body DeleteAccountRequestBody password);

  /**
   * Email change request under the sauth route. requestEmailChange posts to the v4 route with a
   * different payload type.
   */
  @POST("sauth/v2/my-account/email-change/request")
  Observable<ResponseBody> requestEmailChangeV2(@Body EmailChangeRequestBody requestEmailChange);

  @POST("v4/my-account/email-change/request")
  Observable<ResponseBody> requestEmailChange(@Body RequestEmailChange requestEmailChange);

  @POST("v4/clients/facebook/email-change/request")
  Observable<ResponseBody> requestFacebookEmailChange(@Body RequestFacebookEmailChange token);

  @POST("v4/my-account/phone-update/request")
  Observable<ResponseBody> requestPhoneUpdate(@Body RequestPhoneUpdate newPhoneNumber);

  /**
   * First step of PIN activation. The matching confirmation is confirmClientPin.
   */
  @POST("sauth/clients/activation/by-pin-code/request")
  Observable<ResponseBody> requestClientPin(@Body RequestPinBody requestPinBody);

  @POST("v4/my-account/basic-information")
  Observable<ResponseBody> updateBasicInformation(
      @Body UpdateAccountBasicInformation updateAccountBasicInformation);

  @POST("v4/my-account/personal-information")
  Observable<ResponseBody> updatePersonalInformation(
      @Body UpdateAccountInformation updateAccountInformation);

  /**
   * Starts link-based activation. confirmClient is the matching second step.
   */
  @POST("v4/clients/activation/request")
  Observable<ResponseBody> activateClient(@Body ActivateClient linkTokenResponse);

  @POST("v4/clients/activation/confirmation")
  Observable<ResponseBody> confirmClient(@Body ConfirmClient confirmClient);

  @POST("v4/my-account/delete")
  Observable<ResponseBody> deleteClient(@Body DeleteClientPayload deleteClientPayload);

  @POST("v4/clients/registered")
  Observable<ResponseBody> registerClient(@Body RegisterClient registerClient);

  /**
   * Second step of password reset, after requestPasswordReset.
   */
  @POST("v4/clients/password-reset/confirmation")
  Observable<ResponseBody> confirmPasswordReset(@Body PasswordResetConfirmation resetConfirmation);

  @POST("v4/clients/password-reset/request")
  Observable<ResponseBody> requestPasswordReset(@Body PasswordResetRequest passwordResetRequest);

  @POST("push-devices/clients/linked-devices")
  Observable<ResponseBody> registerForPush(@Body RegisterForPushRequest layer);

  /**
   * Sign-out goes to the sauth v3 route, unlike the v4 account calls.
   */
  @POST("sauth/v3/my-account/logout")
  Observable<ResponseBody> signOut(@Body SignOutPayload payload);

  /**
   * The action and time bounds are marked encoded, so Retrofit appends them exactly as given,
   * without percent-encoding. Callers must escape reserved characters themselves. The time keys
   * carry literal brackets in their names. The limit value is encoded normally.
   */
  @GET("v4/events")
  Observable<List<ClientEventData>> getEvents(
      @Query(encoded = true, value = "action") String eventName,
      @Query(encoded = true, value = "time[from]") String timeFrom,
      @Query(encoded = true, value = "time[to]") String timeTo,
      @Query("limit") int limit);

  /**
   * Reads the same path that updatePersonalInformation writes with a POST.
   */
  @GET("v4/my-account/personal-information")
  Observable<GetAccountInformation> getPersonalInformation();

}
