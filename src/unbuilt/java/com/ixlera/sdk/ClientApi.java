package com.ixlera.sdk;

import cl0.r0_2;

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

import en0.a_2;
import en0.f_2;
import en0.h;
import en0.o_2;
import en0.t_2;

import java.util.List;

import te0.g_2;

/**
 * Retrofit-style service interface: each method maps to one HTTP endpoint, with paths relative to
 * the configured base URL.
 */
public interface ClientApi {
    /**
     * Logout is on the sauth v3 path, while most account updates are on v4; the prefixes differ
     * per endpoint and must not be unified.
     */
    @o_2("sauth/v3/my-account/logout")
    g_2<r0_2> logout(@a_2 ActionRequest actionRequest);

    @o_2("v4/my-account/change-password")
    g_2<r0_2> changePassword(@a_2 ChangePasswordPayload changePasswordPayload);

    @o_2("sauth/clients/activation/by-pin-code/confirmation")
    g_2<r0_2> confirmClientActivationByPin(@a_2 ClientPinConfirmationPayload body);

    @o_2("v4/my-account/email-change/confirmation")
    g_2<r0_2> confirmEmailChange(@a_2 ConfirmEmailChange body);

    @o_2("v4/my-account/phone-update/confirmation")
    g_2<r0_2> confirmPhoneUpdate(@a_2 ConfirmPhoneUpdate body);

    /**
     * Account deletion and email-change request are on the sauth v2 path, unlike the v4
     * confirmation endpoint for email change.
     */
    @o_2("sauth/v2/my-account/delete")
    g_2<r0_2> deleteAccount(@a_2 DeleteAccountRequestBody body);

    @o_2("sauth/v2/my-account/email-change/request")
    g_2<r0_2> requestEmailChange(@a_2 EmailChangeRequestBody body);

    @o_2("v4/my-account/phone-update/request")
    g_2<r0_2> requestPhoneUpdate(@a_2 RequestPhoneUpdate body);

    /**
     * PIN-based activation is a two-step flow: this request sends the PIN, and the confirmation
     * endpoint above consumes it.
     */
    @o_2("sauth/clients/activation/by-pin-code/request")
    g_2<r0_2> requestClientActivationPin(@a_2 RequestPinBody requestPinBody);

    @o_2("v4/my-account/basic-information")
    g_2<r0_2> updateBasicInformation(@a_2 UpdateAccountBasicInformation body);

    @o_2("v4/my-account/personal-information")
    g_2<r0_2> updatePersonalInformation(@a_2 UpdateAccountInformation body);

    @o_2("v4/clients/activation/request")
    g_2<r0_2> activateClient(@a_2 ActivateClient body);

    @o_2("v4/clients/activation/confirmation")
    g_2<r0_2> confirmClientActivation(@a_2 ConfirmClient body);

    @o_2("v4/clients/registered")
    g_2<r0_2> registerClient(@a_2 RegisterClient registerClient);

    @o_2("v4/clients/password-reset/confirmation")
    g_2<r0_2> confirmPasswordReset(@a_2 PasswordResetConfirmation passwordResetConfirmation);

    @o_2("v4/clients/password-reset/request")
    g_2<r0_2> requestPasswordReset(@a_2 PasswordResetRequest passwordResetRequest);

    @o_2("push-devices/clients/linked-devices")
    g_2<r0_2> registerForPush(@a_2 RegisterForPushRequest requestBody);

    /**
     * A plain DELETE annotation cannot carry a body, so the generic form with hasBody = true is
     * used to send the unregister payload.
     */
    @h(hasBody = true, method = "DELETE", path = "push-devices/clients/linked-devices")
    g_2<r0_2> unregisterFromPush(@a_2 UnregisterForPushRequest body);

    /**
     * Query values marked encoded = true are sent as given, so callers must percent-encode them.
     * The bracketed names time[from] and time[to] are literal parameter keys.
     */
    @f_2("v4/events")
    g_2<List<ClientEventData>> getEvents(@t_2(encoded = true, value = "action") String action, @t_2(encoded = true, value = "time[from]") String timeFrom, @t_2(encoded = true, value = "time[to]") String timeTo, @t_2("limit") int limit);

    /**
     * The only account read; it is a GET with no body and returns the parsed personal information.
     */
    @f_2("v4/my-account/personal-information")
    g_2<GetAccountInformation> getAccountInformation();
}
