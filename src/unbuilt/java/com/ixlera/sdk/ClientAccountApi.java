package com.ixlera.sdk;

import cl0.r0_2;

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

import te0.g_2;

/**
 * Account operations exposed to callers; unlike ClientApi it carries no HTTP annotations, so
 * implementations choose the transport.
 */
public interface ClientAccountApi {
    g_2<r0_2> deleteAccount(DeleteAccountRequestBody body);

    g_2<r0_2> requestEmailChange(EmailChangeRequestBody body);

    g_2<r0_2> updateBasicInformation(UpdateAccountBasicInformation body);

    g_2<r0_2> updatePersonalInformation(UpdateAccountInformation body);

    g_2<r0_2> activateClient(ActivateClient body);

    g_2<r0_2> registerClient(RegisterClient registerClient);

    g_2<r0_2> confirmPasswordReset(PasswordResetConfirmation passwordResetConfirmation);

    g_2<r0_2> requestPasswordReset(PasswordResetRequest passwordResetRequest);

    g_2<r0_2> registerForPush(RegisterForPushRequest requestBody);

    g_2<r0_2> unregisterFromPush(UnregisterForPushRequest requestBody);

    /**
     * Returns one page of events, capped at limit entries; the time bounds are passed as strings.
     */
    g_2<List<ClientEventData>> getEventsPage(String action, String timeFrom, String timeTo, int limit);

    g_2<r0_2> getEventsFiltered(String action, String timeFrom, String timeTo, Boolean includeCount);

    g_2<r0_2> searchEvents(String action, String type, String cursor, String token);

    /**
     * Enables or disables the client identified by clientCode, according to enable.
     */
    g_2<r0_2> setEnabled(String clientCode, boolean enable);

    g_2<GetAccountInformation> getAccountInformation();

    g_2<r0_2> unlinkDevice(String appId, String clientId, String deviceToken);

    g_2<r0_2> updateDevice(String appId, String clientId, String deviceToken);

    g_2<r0_2> deleteEvent(String eventId);

    g_2<r0_2> updateEvent(String eventId, String eventData);

    g_2<r0_2> getEvent(String eventId);
}
