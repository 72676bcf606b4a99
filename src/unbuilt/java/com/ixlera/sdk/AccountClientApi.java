/*
 * Exposes account operations as RxJava Observables by forwarding each one to the ClientApi
 * Retrofit service held in the inherited api field. All methods except deleteEvent first subscribe
 * to refresher.getSession() and use flatMap to start the HTTP call only once a session value is
 * emitted, so every such request waits for the refresher. The emitted session is cast but never
 * read, so each request is built only from the arguments captured by its anonymous Function.
 * getInstance creates one instance lazily and shares it.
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

import java.util.List;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;
import okhttp3.ResponseBody;

/**
 * The type argument ClientApi is the Retrofit interface behind api, and callers see this object
 * only as ClientAccountApi through getInstance.
 */
public class AccountClientApi extends RefreshingApiHolder<ClientApi> implements ClientAccountApi {

    /**
     * Set by the first getInstance call and returned by every later one.
     */
    private static ClientAccountApi instance;

    @Override
    public Observable<ResponseBody> activateClient(final ActivateClient clientActivationPayload) {
        // flatMap subscribes to the Observable that run returns for each session the refresher
        // emits and forwards its items and errors. If getSession emits twice, the activation
        // request is therefore sent twice.
        return refresher.getSession().flatMap(new Function() {
            // The raw Function type declares only apply(Object). run is the typed body, and apply
            // casts the emitted value to SessionToken before calling it.
            public ObservableSource run(SessionToken session) {
                return api.activateClient(clientActivationPayload);
            }

            @Override
            public Object apply(Object session) {
                return run((SessionToken) session);
            }
        });
    }

    @Override
    public Observable<GetAccountInformation> getAccountInformation() {
        return refresher.getSession().flatMap(new Function() {
            // Same pattern as activateClient, except that apply casts the session to
            // ClientSession. Each method below casts to whichever type its run signature names.
            public ObservableSource run(ClientSession session) {
                return api.getAccountInformation();
            }

            @Override
            public Object apply(Object session) {
                return run((ClientSession) session);
            }
        });
    }

    @Override
    public Observable<ResponseBody> updateDevice(final String currentPassword, final String newPassword, final String newPasswordConfirm) {
        return refresher.getSession().flatMap(new Function() {
            public ObservableSource run(ClientSession session) {
                // The three strings go into a ChangePasswordPayload in the order given and are
                // sent through api.changePassword.
                return api.changePassword(new ChangePasswordPayload(currentPassword, newPassword, newPasswordConfirm));
            }

            @Override
            public Object apply(Object session) {
                return run((ClientSession) session);
            }
        });
    }

    @Override
    public Observable<ResponseBody> updateEvent(final String deviceToken, final String deviceOs) {
        return refresher.getSession().flatMap(new Function() {
            public ObservableSource run(ClientSession session) {
                // deviceToken and deviceOs are packed into a RequestPhoneUpdate for
                // api.requestPhoneUpdate.
                return api.requestPhoneUpdate(new RequestPhoneUpdate(deviceToken, deviceOs));
            }

            @Override
            public Object apply(Object session) {
                return run((ClientSession) session);
            }
        });
    }

    @Override
    public Observable<ResponseBody> getEvent(final String payload) {
        return refresher.getSession().flatMap(new Function() {
            public ObservableSource run(SessionToken session) {
                // payload is wrapped in a ConfirmClient and sent with api.confirmClientActivation
                // once a session arrives, cast to SessionToken.
                return api.confirmClientActivation(new ConfirmClient(payload));
            }

            @Override
            public Object apply(Object session) {
                return run((SessionToken) session);
            }
        });
    }

    public static ClientAccountApi getInstance() {
        // Lazy creation: the first caller builds the instance through the private constructor, and
        // later callers get the same object.
        if (instance == null) {
            instance = new AccountClientApi();
        }
        return instance;
    }

    @Override
    public Observable<ResponseBody> searchEvents(final String channel, final String externalId, final String origin, final String deviceId) {
        return refresher.getSession().flatMap(new Function() {
            public ObservableSource run(ClientSession session) {
                // The four strings go into a ClientPinConfirmationPayload in the order channel,
                // externalId, origin, deviceId, and are sent through
                // api.confirmClientActivationByPin.
                return api.confirmClientActivationByPin(new ClientPinConfirmationPayload(channel, externalId, origin, deviceId));
            }

            @Override
            public Object apply(Object session) {
                return run((ClientSession) session);
            }
        });
    }

    @Override
    public Observable<ResponseBody> unlinkDevice(final String pin, final String deviceToken, final String deviceType) {
        return refresher.getSession().flatMap(new Function() {
            public ObservableSource run(ClientSession session) {
                // pin, deviceToken and deviceType become a RequestPinBody for
                // api.requestClientActivationPin.
                return api.requestClientActivationPin(new RequestPinBody(pin, deviceToken, deviceType));
            }

            @Override
            public Object apply(Object session) {
                return run((ClientSession) session);
            }
        });
    }

    @Override
    public Observable<ResponseBody> deleteEvent(final String id) {
        // Calls api.logout at once with id wrapped in an ActionRequest. It is the only method here
        // that does not wait for refresher.getSession(), so its request never depends on a session
        // being emitted.
        return api.logout(new ActionRequest(id));
    }

    @Override
    public Observable<ResponseBody> setEnabled(final String newEmail, final boolean passwordConfirmed) {
        return refresher.getSession().flatMap(new Function() {
            public ObservableSource run(ClientSession session) {
                // newEmail and the passwordConfirmed flag are packed into a ConfirmEmailChange for
                // api.confirmEmailChange.
                return api.confirmEmailChange(new ConfirmEmailChange(newEmail, passwordConfirmed));
            }

            @Override
            public Object apply(Object session) {
                return run((ClientSession) session);
            }
        });
    }

    @Override
    public Observable<ResponseBody> getEventsFiltered(final String passwordConfirmation, final String notificationSettings, final String tokenPayload, final Boolean clientType) {
        return refresher.getSession().flatMap(new Function() {
            public ObservableSource run(ClientSession session) {
                // The four values reach ConfirmPhoneUpdate in declared order. clientType is a
                // boxed Boolean, so a null from the caller is passed through unchanged.
                return api.confirmPhoneUpdate(new ConfirmPhoneUpdate(passwordConfirmation, notificationSettings, tokenPayload, clientType));
            }

            @Override
            public Object apply(Object session) {
                return run((ClientSession) session);
            }
        });
    }

    @Override
    public Observable<ResponseBody> confirmPasswordReset(final PasswordResetConfirmation passwordResetConfirmation) {
        return refresher.getSession().flatMap(new Function() {
            public ObservableSource run(SessionToken session) {
                // The given PasswordResetConfirmation is sent as is through
                // api.confirmPasswordReset, after a session cast to SessionToken.
                return api.confirmPasswordReset(passwordResetConfirmation);
            }

            @Override
            public Object apply(Object session) {
                return run((SessionToken) session);
            }
        });
    }

    @Override
    public Observable<ResponseBody> deleteAccount(final DeleteAccountRequestBody deleteAccountRequestBody) {
        return refresher.getSession().flatMap(new Function() {
            public ObservableSource run(ClientSession session) {
                // The given DeleteAccountRequestBody is sent unchanged through api.deleteAccount,
                // after a session cast to ClientSession.
                return api.deleteAccount(deleteAccountRequestBody);
            }

            @Override
            public Object apply(Object session) {
                return run((ClientSession) session);
            }
        });
    }

    @Override
    public Observable<List<ClientEventData>> getEventsPage(String origin, String id, String ipAddress, int page) {
        return refresher.getSession().flatMap(new Function() {
            public ObservableSource run(ClientSession session) {
                // Passes origin, ipAddress, id and page to api.getEvents in that order. The
                // parameters are not declared final, but the inner class can read them because
                // they are effectively final, so reassigning any of them in this method would stop
                // it compiling.
                return api.getEvents(origin, ipAddress, id, page);
            }

            @Override
            public Object apply(Object session) {
                return run((ClientSession) session);
            }
        });
    }

    @Override
    public Observable<ResponseBody> registerClient(final RegisterClient clientToRegister) {
        return refresher.getSession().flatMap(new Function() {
            public ObservableSource run(SessionToken session) {
                // The RegisterClient object goes to api.registerClient unchanged, after a session
                // cast to SessionToken.
                return api.registerClient(clientToRegister);
            }

            @Override
            public Object apply(Object session) {
                return run((SessionToken) session);
            }
        });
    }

    @Override
    public Observable<ResponseBody> registerForPush(final RegisterForPushRequest registerForPushRequest) {
        return refresher.getSession().flatMap(new Function() {
            public ObservableSource run(SessionToken session) {
                // The push registration request is sent unchanged, after a session cast to
                // SessionToken.
                return api.registerForPush(registerForPushRequest);
            }

            @Override
            public Object apply(Object session) {
                return run((SessionToken) session);
            }
        });
    }

    @Override
    public Observable<ResponseBody> requestEmailChange(final EmailChangeRequestBody emailChangeRequestBody) {
        return refresher.getSession().flatMap(new Function() {
            public ObservableSource run(ClientSession session) {
                // The EmailChangeRequestBody is sent unchanged through api.requestEmailChange,
                // after a session cast to ClientSession.
                return api.requestEmailChange(emailChangeRequestBody);
            }

            @Override
            public Object apply(Object session) {
                return run((ClientSession) session);
            }
        });
    }

    @Override
    public Observable<ResponseBody> requestPasswordReset(final PasswordResetRequest passwordResetRequest) {
        return refresher.getSession().flatMap(new Function() {
            public ObservableSource run(SessionToken session) {
                // The PasswordResetRequest is sent unchanged, after a session cast to
                // SessionToken.
                return api.requestPasswordReset(passwordResetRequest);
            }

            @Override
            public Object apply(Object session) {
                return run((SessionToken) session);
            }
        });
    }

    @Override
    public Observable<ResponseBody> unregisterFromPush(final UnregisterForPushRequest unregisterForPushRequest) {
        return refresher.getSession().flatMap(new Function() {
            public ObservableSource run(SessionToken session) {
                // The push unregistration request is sent unchanged, after a session cast to
                // SessionToken.
                return api.unregisterFromPush(unregisterForPushRequest);
            }

            @Override
            public Object apply(Object session) {
                return run((SessionToken) session);
            }
        });
    }

    @Override
    public Observable<ResponseBody> updatePersonalInformation(final UpdateAccountInformation updateAccountInformationRequest) {
        return refresher.getSession().flatMap(new Function() {
            public ObservableSource run(ClientSession session) {
                // The UpdateAccountInformation object is sent through
                // api.updatePersonalInformation, after a session cast to ClientSession.
                return api.updatePersonalInformation(updateAccountInformationRequest);
            }

            @Override
            public Object apply(Object session) {
                return run((ClientSession) session);
            }
        });
    }

    @Override
    public Observable<ResponseBody> updateBasicInformation(final UpdateAccountBasicInformation updateAccountBasicInformationRequest) {
        return refresher.getSession().flatMap(new Function() {
            public ObservableSource run(ClientSession session) {
                // The UpdateAccountBasicInformation object is sent through
                // api.updateBasicInformation, after a session cast to ClientSession.
                return api.updateBasicInformation(updateAccountBasicInformationRequest);
            }

            @Override
            public Object apply(Object session) {
                return run((ClientSession) session);
            }
        });
    }

    /**
     * Private, so getInstance is the only way to obtain one. It hands the shared SdkConfiguration2
     * instance, null and ClientApi.class to RefreshingApiHolder.
     */
    private AccountClientApi() {
        super(SdkConfiguration2.getInstance(), null, ClientApi.class);
    }
}
