package app.cookies;

import app.data.repository.CookieConsentRepository;

import bravolor.BravoLorViewModel;

/**
 * Adds nothing; all behaviour comes from BravoLorViewModel built on the given cache.
 */
public final class CookiesFlow extends BravoLorViewModel {


    public CookiesFlow(CookieConsentRepository cookieConsentCache) {
        super(cookieConsentCache);
    }
}
