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
import com.ixlera.sdk.ApiResponse;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

/**
 * Contract for client-account web calls. Every method returns a cold Observable, so nothing is
 * sent until a subscriber attaches.
 */
public interface IClientWebService {

    /**
     * The four strings are packed, in this order, into a RequestEmailChange body.
     */
    Observable<ApiResponse> requestEmailChange(final String appKey, final String password, final String clientUUID,
                                               final String newEmail);

    Observable<ApiResponse> confirmEmailChange(final String tokenUUID, final boolean sendEmail);
    Observable<ApiResponse> requestPin(final String phone, final String type, final String channel);
    Observable<ApiResponse> confirmPin(final String verificationId, final String pinCode, final String type, final String channel);
    Observable<ApiResponse> requestPhoneUpdate(final String phone, final String type);
    /**
     * sms is a boxed Boolean, so null can reach the payload.
     */
    Observable<ApiResponse> confirmPhoneUpdate(final String uuid, final String type, final String code, final Boolean sms);
    Observable<GetAccountInformation> getAccountInformation();
    Observable<ApiResponse> updateAccountInformation(final UpdateAccountInformation body);
    Observable<ApiResponse> requestFacebookEmailChange(final String appKey, final String email, final String clientUUID);
    Observable<ApiResponse> deleteAccountByFacebook(final String accessToken, final String clientUUID, final String appKey);
    /**
     * In the implementation this is the one method that does not wait for a session refresh.
     */
    Observable<ApiResponse> signOut(String fcmToken);
    /**
     * The third parameter is named provider here but appKey in the implementation. It is passed
     * through in the same position either way.
     */
    Observable<ApiResponse> deleteAccountByOAuth(final String accessToken, final String clientUUID, final String provider);
    Observable<ApiResponse> changePassword(final String currentPassword, final String newPassword, final String clientUuid);
    Observable<ApiResponse> confirmClient(final String token);
    Observable<ApiResponse> deleteClient(final String uuid);
    Observable<ApiResponse> updateBasicInformation(final UpdateAccountBasicInformation body);
    Observable<ApiResponse> registerForPush(final RegisterForPushRequest body);
    /**
     * limit is a plain int and is forwarded without any bounds check.
     */
    Observable<List<ClientEventData>> getClientEvents(final String name, final String label, final String transactionId,
                                                      final int limit);
    Observable<ApiResponse> requestPasswordReset(final PasswordResetRequest body);
    Observable<ApiResponse> confirmPasswordReset(final PasswordResetConfirmation body);
    Observable<ApiResponse> registerClient(final RegisterClient activateClient);
    Observable<ApiResponse> activateClient(final ActivateClient activateClient);
    Observable<ApiResponse> deleteAccount(final DeleteAccountRequestBody body);
    Observable<ApiResponse> changeEmail(final EmailChangeRequestBody body);
}
