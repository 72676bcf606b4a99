package app.cookies;

import app.data.repository.CookieConsentCache;

import bravolor.BravoLorViewModel;

/**
 * Adds nothing; all behaviour comes from BravoLorViewModel built on the given cache.
 */
public final class CookiesFlow extends BravoLorViewModel {


    public CookiesFlow(CookieConsentCache cookieConsentCache) {
        super(cookieConsentCache);
    }
}
