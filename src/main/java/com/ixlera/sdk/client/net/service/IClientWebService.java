/*
 * Declares the client-account operations as RxJava Observables: email and phone changes, PIN
 * checks, profile reads and updates, push registration, event queries, password reset, client
 * registration and activation, sign-out and account deletion. Most calls return
 * Observable<ResponseBody>, so the caller reads the raw OkHttp body itself. getAccountInformation
 * and getClientEvents instead return parsed model objects.
 */
package com.ixlera.sdk.client.net.service;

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

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import okhttp3.ResponseBody;

/**
 * ClientWebService implements this interface, and its getInstance returns this interface type, so
 * callers depend on the contract rather than the class.
 */
public interface IClientWebService {

    /**
     * Takes the password and client identifiers as separate strings, which the implementation
     * packs into one request object; changeEmail below is the variant that takes a prebuilt body.
     */
    Observable<ResponseBody> requestEmailChange(final String appKey, final String password, final String clientUUID,
                                               final String newEmail);

    Observable<ResponseBody> confirmEmailChange(final String tokenUUID, final boolean sendEmail);
    Observable<ResponseBody> requestPin(final String phone, final String type, final String channel);
    Observable<ResponseBody> confirmPin(final String verificationId, final String pinCode, final String type, final String channel);
    Observable<ResponseBody> requestPhoneUpdate(final String phone, final String type);
    /**
     * sms is a boxed Boolean, unlike sendEmail in confirmEmailChange, so a caller may pass null;
     * the implementation hands it to the payload constructor as given.
     */
    Observable<ResponseBody> confirmPhoneUpdate(final String uuid, final String type, final String code, final Boolean sms);
    Observable<GetAccountInformation> getAccountInformation();
    Observable<ResponseBody> updateAccountInformation(final UpdateAccountInformation body);
    Observable<ResponseBody> requestFacebookEmailChange(final String appKey, final String email, final String clientUUID);
    Observable<ResponseBody> deleteAccountByFacebook(final String accessToken, final String clientUUID, final String appKey);
    /**
     * The implementation of this call does not wait for a session refresh; every other call here
     * does.
     */
    Observable<ResponseBody> signOut(String fcmToken);
    Observable<ResponseBody> deleteAccountByOAuth(final String accessToken, final String clientUUID, final String provider);
    Observable<ResponseBody> changePassword(final String currentPassword, final String newPassword, final String clientUuid);
    Observable<ResponseBody> confirmClient(final String token);
    Observable<ResponseBody> deleteClient(final String uuid);
    Observable<ResponseBody> updateBasicInformation(final UpdateAccountBasicInformation body);
    Observable<ResponseBody> registerForPush(final RegisterForPushRequest body);
    /**
     * limit is a primitive int, so it can never be null; the three string filters are forwarded
     * together with it.
     */
    Observable<List<ClientEventData>> getClientEvents(final String name, final String label, final String transactionId,
                                                      final int limit);
    Observable<ResponseBody> requestPasswordReset(final PasswordResetRequest body);
    Observable<ResponseBody> confirmPasswordReset(final PasswordResetConfirmation body);
    Observable<ResponseBody> registerClient(final RegisterClient activateClient);
    Observable<ResponseBody> activateClient(final ActivateClient activateClient);
    Observable<ResponseBody> deleteAccount(final DeleteAccountRequestBody body);
    Observable<ResponseBody> changeEmail(final EmailChangeRequestBody body);
}
