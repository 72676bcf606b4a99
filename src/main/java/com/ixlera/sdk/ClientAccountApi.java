/*
 * Account, registration, password-reset, push-device and event operations declared without any
 * transport annotations, so the implementing class decides how each call reaches the server. Every
 * method returns an RxJava Observable. getEventsPage and getAccountInformation emit typed models,
 * while all the others emit a raw OkHttp ResponseBody that the subscriber must read and close
 * itself. Several methods share their name and parameter type with Retrofit endpoints in
 * ClientApi, such as deleteAccount, requestEmailChange and registerForPush.
 */
package com.ixlera.sdk;


import com.ixlera.sdk.client.model.DeleteAccountRequestBody;
import com.ixlera.sdk.client.model.EmailChangeRequestBody;
import com.ixlera.sdk.client.model.GetAccountInformation;
import com.ixlera.sdk.client.model.UpdateAccountBasicInformation;
import com.ixlera.sdk.client.model.UpdateAccountInformation;
import com.ixlera.sdk.client.model.client.ActivateClient;
import com.ixlera.sdk.client.model.client.RegisterClient;
import com.ixlera.sdk.client.model.events.ClientEventData;
import com.ixlera.sdk.client.model.password.PasswordResetConfirmation;
import com.ixlera.sdk.client.model.password.PasswordResetRequest;
import com.ixlera.sdk.client.model.push.RegisterForPushRequest;
import com.ixlera.sdk.client.model.push.UnregisterForPushRequest;

import java.util.List;
import io.reactivex.rxjava3.core.Observable;
import okhttp3.ResponseBody;


public interface ClientAccountApi {
    Observable<ResponseBody> deleteAccount(DeleteAccountRequestBody body);

    Observable<ResponseBody> requestEmailChange(EmailChangeRequestBody body);

    Observable<ResponseBody> updateBasicInformation(UpdateAccountBasicInformation body);

    Observable<ResponseBody> updatePersonalInformation(UpdateAccountInformation body);

    Observable<ResponseBody> activateClient(ActivateClient body);

    Observable<ResponseBody> registerClient(RegisterClient registerClient);

    Observable<ResponseBody> confirmPasswordReset(PasswordResetConfirmation passwordResetConfirmation);

    Observable<ResponseBody> requestPasswordReset(PasswordResetRequest passwordResetRequest);

    Observable<ResponseBody> registerForPush(RegisterForPushRequest requestBody);

    Observable<ResponseBody> unregisterFromPush(UnregisterForPushRequest requestBody);

    /**
     * Takes the same action, time-range strings and int limit as ClientApi.getEvents, under a
     * different name; the time values are plain strings, so their format is whatever the
     * implementation passes on.
     */
    Observable<List<ClientEventData>> getEventsPage(String action, String timeFrom, String timeTo, int limit);

    /**
     * includeCount is a boxed Boolean, so callers can pass null, and the result is an unparsed
     * body rather than the event list that getEventsPage emits.
     */
    Observable<ResponseBody> getEventsFiltered(String action, String timeFrom, String timeTo, Boolean includeCount);

    Observable<ResponseBody> searchEvents(String action, String type, String cursor, String token);

    /**
     * enable is a primitive boolean, so unlike includeCount it can never be null.
     */
    Observable<ResponseBody> setEnabled(String clientCode, boolean enable);

    Observable<GetAccountInformation> getAccountInformation();

    /**
     * unlinkDevice and updateDevice take the same three identifier strings in the same order, so
     * calling the wrong one changes the operation without any compile error.
     */
    Observable<ResponseBody> unlinkDevice(String appId, String clientId, String deviceToken);

    Observable<ResponseBody> updateDevice(String appId, String clientId, String deviceToken);

    Observable<ResponseBody> deleteEvent(String eventId);

    /**
     * The event payload arrives as an already serialized String, not a model object, so no
     * conversion happens at this boundary.
     */
    Observable<ResponseBody> updateEvent(String eventId, String eventData);

    Observable<ResponseBody> getEvent(String eventId);
}
