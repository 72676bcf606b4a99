/*
 * Produces Observables that emit the shared client account manager after making sure its stored
 * token is usable. When the token has expired, it signs in anonymously. When only a refresh is
 * due, it exchanges the refresh token. Each chain subscribes on the io scheduler, saves the new
 * token on the Android main thread, then moves downstream delivery back to io. getCachedSession
 * keeps one chain in a static field so that callers during its lifetime receive the same
 * Observable. An observer clears that field once the chain finishes or fails, so the next call
 * builds a new one.
 */
package com.ixlera.sdk.client.net;

import com.ixlera.sdk.client.persistence.ClientAccountManager;
import com.ixlera.sdk.client.persistence.IClientAccountManager;
import com.ixlera.sdk.core.net.api.model.response.SignInResponse;
import com.ixlera.sdk.core.net.service.account.ClientAccountWebService;
import com.ixlera.sdk.core.net.service.account.IClientAccountService;
import com.ixlera.sdk.core.net.service.account.SignInBundle;
import com.ixlera.sdk.core.types.enums.ClientSessionEndReason;
import com.ixlera.sdk.core.utils.DeviceInfoUtils;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class ClientSessionRefresher {

  private static ClientSessionRefresher instance;

  /**
   * Static, so it is shared across all instances. It is read and written only inside synchronized
   * methods of the singleton.
   */
  private static io.reactivex.rxjava3.core.Observable<IClientAccountManager> cachedSession;
  /**
   * Both collaborators are fetched once, when the singleton is built, and every chain reuses them.
   */
  private final IClientAccountManager accountManager = ClientAccountManager.getInstance();
  private final IClientAccountService accountService = ClientAccountWebService.getInstance();

  /**
   * Synchronized so that two threads cannot each create an instance.
   */
  public static synchronized ClientSessionRefresher getInstance() {
    if (instance == null) {
      instance = new ClientSessionRefresher();
    }
    return instance;
  }

  /**
   * Synchronized on the same monitor as getCachedSession, so the clearing observer cannot
   * interleave with that method's check and assignment.
   */
  private synchronized void setCachedSession(
      io.reactivex.rxjava3.core.Observable<IClientAccountManager> session) {
    cachedSession = session;
  }

  /**
   * Exchanges a caller-supplied raw token rather than the stored one. Apart from that, it matches
   * refreshStoredSession.
   */
  public io.reactivex.rxjava3.core.Observable<IClientAccountManager> refreshSession(
      String rawToken) {
     // Network work runs on io, the save happens on the main thread, and subscribers downstream
     // are moved back to io.
     final io.reactivex.rxjava3.core.Observable<IClientAccountManager> observable = accountService.refreshToken(rawToken)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .e(
            new Function<SignInResponse, ObservableSource<IClientAccountManager>>() {
              @Override
              public ObservableSource<IClientAccountManager> apply(SignInResponse token) {
                // If the manager holds no token at this point, the response is ignored and every
                // stored field is written as null with an expiry of 0. Otherwise the new access
                // token, expiry, refresh token, user id, session id and token type replace the old
                // values.
                if (accountManager.getToken() == null) {
                  accountManager
                      .saveToken(null, 0L, null, null, null, null);
                } else {
                  accountManager
                      .saveToken(token.getAccessToken(), token.getExpiresIn(),
                          token.getRefreshToken(),
                          token.getUserId(), token.getSessionId(), token.getTokenType());
                }
                return Observable.just(accountManager);
              }
            }).observeOn(Schedulers.io());
     return observable;
  }

  private ClientSessionRefresher() {
  }

  /**
   * Checks are made in order: expired first, then refresh required, else the current manager
   * unchanged. An expired token therefore takes the anonymous sign-in path even if a refresh would
   * also be due.
   */
  private io.reactivex.rxjava3.core.Observable<IClientAccountManager> refreshSessionIfNeeded() {
    if (accountManager.isTokenExpired()) {
      // An expired client token ends that session with SESSION_EXPIRATION before the anonymous
      // sign-in replaces it.
      if (accountManager.getToken() != null && accountManager.hasClientToken()) {
        ClientAccountManager.getInstance().signOut(ClientSessionEndReason.SESSION_EXPIRATION);
      }
      // The anonymous sign-in sends the stored raw token, the pending API key and the Android id.
      return accountService.signInAnonymous(accountManager.getRawToken(),
          accountManager.getPendingApiKey(),
          DeviceInfoUtils.getAndroidId())

          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .e(new Function<SignInBundle, ObservableSource<IClientAccountManager>>() {
            @Override
            public ObservableSource<IClientAccountManager> apply(SignInBundle bundle) {
              // Checked again on the main thread. The bundle is saved only if the token is still
              // expired, so a token that became valid after the first check is kept.
              if (accountManager.isTokenExpired()) {
                accountManager
                    .saveToken(bundle.getAccessToken(), bundle.getExpiresIn(),
                        bundle.getRefreshToken(),
                        bundle.getUserId(), bundle.getSessionId(), bundle.getTokenType());
              }
              return Observable.just(accountManager);
            }

          }).observeOn(Schedulers.io());

    } else if (accountManager.isTokenRefreshRequired()) {
      return accountService.refreshToken(accountManager.getRawToken())
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .e(
              new Function<SignInResponse, ObservableSource<IClientAccountManager>>() {
                @Override
                public ObservableSource<IClientAccountManager> apply(SignInResponse token) {
                  // Same rule as in refreshSession: with no token held, the stored fields are
                  // written as nulls and 0.
                  if (accountManager.getToken() == null) {
                    accountManager
                        .saveToken(null, 0L, null, null, null, null);
                  } else {
                    accountManager
                        .saveToken(token.getAccessToken(), token.getExpiresIn(),
                            token.getRefreshToken(),
                            token.getUserId(), token.getSessionId(), token.getTokenType());
                  }
                  return Observable.just(accountManager);
                }
              }).observeOn(Schedulers.io());
    } else {
      // Nothing to refresh, so the manager is emitted at once, still delivered on io like the
      // other branches.
      return Observable.just(accountManager)
          .observeOn(Schedulers.io());
    }

  }

  /**
   * Refreshes with the raw token currently stored, whatever its expiry state.
   */
  public io.reactivex.rxjava3.core.Observable<IClientAccountManager> refreshStoredSession() {
    return accountService.refreshToken(accountManager.getRawToken())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .e(
            new Function<SignInResponse, ObservableSource<IClientAccountManager>>() {
              @Override
              public ObservableSource<IClientAccountManager> apply(SignInResponse token) {
                if (accountManager.getToken() == null) {
                  accountManager
                      .saveToken(null, 0L, null, null, null, null);
                } else {
                  accountManager
                      .saveToken(token.getAccessToken(), token.getExpiresIn(),
                          token.getRefreshToken(),
                          token.getUserId(), token.getSessionId(), token.getTokenType());
                }
                return Observable.just(accountManager);
              }
            }).observeOn(Schedulers.io());
  }

  /**
   * Returns the existing chain if there is one. Otherwise it builds a chain from
   * refreshSessionIfNeeded, stores it, attaches an observer that clears the field, and returns it.
   */
  public synchronized io.reactivex.rxjava3.core.Observable<IClientAccountManager> getCachedSession() {
    try {
      if (cachedSession != null) {
        return cachedSession;
      }

      cachedSession = refreshSessionIfNeeded().b();

      // The cached session is dropped once the refresh completes
      cachedSession.j(new Observer<IClientAccountManager>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(IClientAccountManager manager) {
        }

        @Override
        public void onError(Throwable e) {
          // Clearing on error means later callers do not receive a failed chain but trigger a new
          // attempt.
          setCachedSession(null);
        }

        @Override
        public void onComplete() {
          // The cache is cleared on completion and on error, so later calls build a new chain.
          setCachedSession(null);
        }
      });

      return cachedSession;
    } catch (Exception e) {
      // Exceptions thrown while building the chain go to Observable.d instead of propagating to
      // the caller.
      return io.reactivex.rxjava3.core.Observable.d(e);
    }
  }

}
