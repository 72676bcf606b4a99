/*
 * Implements IClientWebService as a single shared object built on BaseSessionService, turning each
 * interface call into a ClientApi request. Every method except signOut first subscribes to the
 * inherited refresher's refresh() Observable and uses flatMap, so the HTTP call is made only after
 * the refresh emits. A refresh error ends the stream before the API is reached. The emitted value
 * is cast to an account-manager interface and then ignored. Each request is built only from the
 * method arguments, which are captured in final parameters. signOut skips the refresh and calls
 * the API at once.
 */
package com.ixlera.sdk.client.net.service;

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
import com.ixlera.sdk.client.net.api.ClientApi;
import com.ixlera.sdk.client.persistence.IClientAccountManager;
import com.ixlera.sdk.core.config.ServiceConfig;
import com.ixlera.sdk.core.net.api.model.payload.SignOutPayload;
import com.ixlera.sdk.core.net.service.BaseSessionService;
import com.ixlera.sdk.core.persistence.IAuthAccountManager;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.core.ObservableSource;
import okhttp3.ResponseBody;

/**
 * The api and refresher fields used below come from BaseSessionService; this class adds only the
 * mapping from interface calls to ClientApi endpoints.
 */
public class ClientWebService extends BaseSessionService<ClientApi> implements IClientWebService{

    /**
     * Stays null until the first getInstance call, then holds the one instance handed to every
     * caller.
     */
    private static IClientWebService instance;

    /**
     * Private, so getInstance is the only way to get an object. Passes the shared ServiceConfig
     * and ClientApi.class to the base constructor, with null as the middle argument.
     */
    private ClientWebService() {
        super(ServiceConfig.getInstance(), null, ClientApi.class);
    }

    /**
     * Builds the service on the first call and returns that same object on every later call; the
     * declared return type is the interface.
     */
    public static IClientWebService getInstance(){
        if (instance == null){
            instance = new ClientWebService();
        }
        return instance;
    }

    @Override
    public Observable<ResponseBody> updateAccountInformation(final UpdateAccountInformation body) {
        // flatMap calls apply once for each item the refresh emits, so one emission yields one
        // update request; if the refresh fails, the error goes downstream and
        // updatePersonalInformation is never called.
        return refresher.refresh().flatMap(new Function() {
            // The data argument is never read; this helper only gives apply a typed target for its
            // cast, and the request depends on the captured body alone.
            public ObservableSource request(IClientAccountManager data) {
                return api.updatePersonalInformation(body);
            }

            // Function works on raw Object. This cast throws ClassCastException if the
            // refresher emits anything other than an IClientAccountManager.
            @Override
            public Object apply(Object o) {
                return request((IClientAccountManager) o);
            }
        });
    }

    @Override
    public Observable<GetAccountInformation> getAccountInformation() {
        // Function is used raw, so the compiler does not check that getPersonalInformation's
        // stream matches Observable<GetAccountInformation>; the match rests on an unchecked
        // conversion.
        return refresher.refresh().flatMap(new Function() {
            public ObservableSource request(IClientAccountManager data) {
                return api.getPersonalInformation();
            }

            @Override
            public Object apply(Object o) {
                return request((IClientAccountManager) o);
            }
        });
    }

    @Override
    public Observable<ResponseBody> changeEmail(final EmailChangeRequestBody body){
        // Sends the caller's prebuilt EmailChangeRequestBody to the V2 endpoint, whereas
        // requestEmailChange below assembles its body from separate strings.
        return refresher.refresh().flatMap(new Function() {
            public ObservableSource request(IClientAccountManager data) {
                return api.requestEmailChangeV2(body);
            }

            @Override
            public Object apply(Object o) {
                return request((IClientAccountManager) o);
            }
        });
    }

    @Override
    public Observable<ResponseBody> requestEmailChange(final String appKey, final String password, final String clientUUID, final String newEmail) {
        return refresher.refresh().flatMap(new Function() {
            public ObservableSource request(IClientAccountManager data) {
                // The payload is built inside the mapper, so a fresh RequestEmailChange is created
                // each time the refresh emits, always from the four strings captured at call time.
                return api.requestEmailChange(new RequestEmailChange(appKey, password, clientUUID, newEmail));
            }

            @Override
            public Object apply(Object o) {
                return request((IClientAccountManager) o);
            }
        });
    }

    @Override
    public Observable<ResponseBody> confirmEmailChange(final String tokenUUID, final boolean sendEmail) {
        return refresher.refresh().flatMap(new Function() {
            public ObservableSource request(IClientAccountManager data) {
                // sendEmail is a primitive boolean, so the payload always gets true or false and
                // never null.
                return api.confirmEmailChange(new ConfirmEmailChange(tokenUUID, sendEmail));
            }

            @Override
            public Object apply(Object o) {
                return request((IClientAccountManager) o);
            }
        });
    }

    @Override
    public Observable<ResponseBody> requestPin(final String phone, final String type, final String channel) {
        return refresher.refresh().flatMap(new Function() {
            public ObservableSource request(IClientAccountManager data) {
                // phone, type and channel go into RequestPinBody in the same order the method
                // receives them.
                return api.requestClientPin(new RequestPinBody(phone, type, channel));
            }

            @Override
            public Object apply(Object o) {
                return request((IClientAccountManager) o);
            }
        });
    }

    @Override
    public Observable<ResponseBody> confirmPin(final String verificationId, final String pinCode, final String type, final String channel) {
        return refresher.refresh().flatMap(new Function() {
            public ObservableSource request(IClientAccountManager data) {
                // All four arguments go into one ClientPinConfirmationPayload in the order they
                // arrive.
                return api.confirmClientPin(new ClientPinConfirmationPayload(verificationId, pinCode, type, channel));
            }

            @Override
            public Object apply(Object o) {
                return request((IClientAccountManager) o);
            }
        });
    }

    @Override
    public Observable<ResponseBody> requestPhoneUpdate(final String phone, final String type) {
        return refresher.refresh().flatMap(new Function() {
            public ObservableSource request(IClientAccountManager data) {
                return api.requestPhoneUpdate(new RequestPhoneUpdate(phone, type));
            }

            @Override
            public Object apply(Object o) {
                return request((IClientAccountManager) o);
            }
        });
    }

    @Override
    public Observable<ResponseBody> confirmPhoneUpdate(final String uuid, final String type, final String code, final Boolean sms) {
        return refresher.refresh().flatMap(new Function() {
            public ObservableSource request(IClientAccountManager data) {
                // sms may be null here because it is a boxed Boolean; it is passed on without a
                // default being applied.
                return api.confirmPhoneUpdate(new ConfirmPhoneUpdate(uuid, type, code, sms));
            }

            @Override
            public Object apply(Object o) {
                return request((IClientAccountManager) o);
            }
        });
    }

    @Override
    public Observable<ResponseBody> requestFacebookEmailChange(final String appKey, final String email, final String clientUUID) {
        return refresher.refresh().flatMap(new Function() {
            public ObservableSource request(IClientAccountManager data) {
                // The three strings go into RequestFacebookEmailChange in parameter order.
                return api.requestFacebookEmailChange(new RequestFacebookEmailChange(appKey, email, clientUUID));
            }

            @Override
            public Object apply(Object o) {
                return request((IClientAccountManager) o);
            }
        });
    }

    @Override
    public Observable<ResponseBody> deleteAccountByFacebook(final String accessToken, final String clientUUID, final String appKey) {
        return refresher.refresh().flatMap(new Function() {
            public ObservableSource request(IClientAccountManager data) {
                return api.deleteAccountByFacebook(new DeleteAccountByFacebook(accessToken, clientUUID, appKey));
            }

            @Override
            public Object apply(Object o) {
                return request((IClientAccountManager) o);
            }
        });
    }

    @Override
    public Observable<ResponseBody> updateBasicInformation(final UpdateAccountBasicInformation body) {
        return refresher.refresh().flatMap(new Function() {
            public ObservableSource request(IClientAccountManager data) {
                // The body is sent unchanged to the basic-information endpoint, which is a
                // separate call from the personal-information update in updateAccountInformation.
                return api.updateBasicInformation(body);
            }

            @Override
            public Object apply(Object o) {
                return request((IClientAccountManager) o);
            }
        });
    }

    @Override
    public Observable<ResponseBody> signOut(String fcmToken) {
        // No refresh runs first, so the request goes out with whatever session state is current,
        // and any error comes from this API call alone. fcmToken is used at once rather than
        // captured, so it need not be final.
        return api.signOut(new SignOutPayload(fcmToken));
    }

    @Override
    public Observable<ResponseBody> deleteAccountByOAuth(final String accessToken, final String clientUUID, final String appKey) {
        return refresher.refresh().flatMap(new Function() {
            public ObservableSource request(IClientAccountManager data) {
                // The three strings go into DeleteAccountByOAuth in parameter order.
                return api.deleteAccountByOAuth(new DeleteAccountByOAuth(accessToken, clientUUID, appKey));
            }

            @Override
            public Object apply(Object o) {
                return request((IClientAccountManager) o);
            }
        });
    }

    @Override
    public Observable<ResponseBody> changePassword(final String currentPassword, final String newPassword, final String clientUuid) {
        return refresher.refresh().flatMap(new Function() {
            public ObservableSource request(IClientAccountManager data) {
                // The current password, the new password and the client UUID travel together in
                // one ChangePasswordPayload.
                return api.changePassword(new ChangePasswordPayload(currentPassword, newPassword, clientUuid));
            }

            @Override
            public Object apply(Object o) {
                return request((IClientAccountManager) o);
            }
        });
    }

    @Override
    public Observable<ResponseBody> confirmClient(final String token) {
        return refresher.refresh().flatMap(new Function() {
            // This helper takes IAuthAccountManager rather than IClientAccountManager, so the cast
            // in apply accepts any emission that implements that interface. The push-registration,
            // password-reset, register and activate calls below do the same.
            public ObservableSource request(IAuthAccountManager data) {
                return api.confirmClient(new ConfirmClient(token));
            }

            @Override
            public Object apply(Object o) {
                return request((IAuthAccountManager) o);
            }
        });
    }

    @Override
    public Observable<ResponseBody> deleteClient(final String uuid) {
        return refresher.refresh().flatMap(new Function() {
            public ObservableSource request(IClientAccountManager data) {
                // The UUID is wrapped in DeleteClientPayload before it is sent.
                return api.deleteClient(new DeleteClientPayload(uuid));
            }

            @Override
            public Object apply(Object o) {
                return request((IClientAccountManager) o);
            }
        });
    }

    @Override
    public Observable<ResponseBody> registerForPush(final RegisterForPushRequest body) {
        return refresher.refresh().flatMap(new Function() {
            public ObservableSource request(IAuthAccountManager data) {
                // The request body is passed through unchanged; only the type in the cast differs
                // from the client-profile calls.
                return api.registerForPush(body);
            }

            @Override
            public Object apply(Object o) {
                return request((IAuthAccountManager) o);
            }
        });
    }

    @Override
    public Observable<List<ClientEventData>> getClientEvents(final String name, final String label, final String transactionId, final int limit) {
        // The inner stream carries the event list, which reaches the caller as
        // Observable<List<ClientEventData>> through the raw Function's unchecked conversion.
        return refresher.refresh().flatMap(new Function() {
            public ObservableSource request(IClientAccountManager data) {
                return api.getEvents(name, transactionId, label, limit);
            }

            @Override
            public Object apply(Object o) {
                return request((IClientAccountManager) o);
            }
        });
    }

    @Override
    public Observable<ResponseBody> requestPasswordReset(final PasswordResetRequest body) {
        return refresher.refresh().flatMap(new Function() {
            public ObservableSource request(IAuthAccountManager data) {
                // Even a password-reset request waits for the refresh to emit. If the refresh
                // errors, no reset request is sent and the caller sees that refresh error.
                return api.requestPasswordReset(body);
            }

            @Override
            public Object apply(Object o) {
                return request((IAuthAccountManager) o);
            }
        });
    }

    @Override
    public Observable<ResponseBody> confirmPasswordReset(final PasswordResetConfirmation body) {
        return refresher.refresh().flatMap(new Function() {
            public ObservableSource request(IAuthAccountManager data) {
                // The confirmation body goes to the API unchanged once the refresh has emitted.
                return api.confirmPasswordReset(body);
            }

            @Override
            public Object apply(Object o) {
                return request((IAuthAccountManager) o);
            }
        });
    }

    @Override
    public Observable<ResponseBody> registerClient(final RegisterClient activateClient) {
        return refresher.refresh().flatMap(new Function() {
            public ObservableSource request(IAuthAccountManager data) {
                // The parameter is named activateClient but holds a RegisterClient, which is sent
                // unchanged to the register endpoint.
                return api.registerClient(activateClient);
            }

            @Override
            public Object apply(Object o) {
                return request((IAuthAccountManager) o);
            }
        });
    }

    @Override
    public Observable<ResponseBody> activateClient(final ActivateClient activateClient) {
        return refresher.refresh().flatMap(new Function() {
            public ObservableSource request(IAuthAccountManager data) {
                // The ActivateClient body is sent as received; like registerClient, it depends
                // only on the refresh emitting and not on what it emits.
                return api.activateClient(activateClient);
            }

            @Override
            public Object apply(Object o) {
                return request((IAuthAccountManager) o);
            }
        });
    }

    @Override
    public Observable<ResponseBody> deleteAccount(final DeleteAccountRequestBody body) {
        return refresher.refresh().flatMap(new Function() {
            public ObservableSource request(IClientAccountManager data) {
                // Sends the prebuilt body unchanged. deleteClient, deleteAccountByFacebook and
                // deleteAccountByOAuth call separate endpoints with their own payloads.
                return api.deleteAccount(body);
            }

            @Override
            public Object apply(Object o) {
                return request((IClientAccountManager) o);
            }
        });
    }
}
