/*
 * Turns a clicked character offset in annotated text into a callback call. The kind chosen at
 * construction decides how the offset is used. Most kinds resolve a URL at that offset through
 * AgreementUrlResolver and either wrap it in an event or pass the string itself; one kind checks
 * for a StoreName annotation instead. Depending on the kind, invoke returns either a Boolean
 * telling whether anything was found or Unit.
 */
package app.productavailability;

import app.analytics4.AgreementUrlResolver;
import kotlin.collections.CollectionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import text.AnnotatedText;
import text.AnnotationRange;

/**
 * Looks up the annotation at the clicked text offset and forwards it to the callback.
 */
public final class IndexedCallback implements Function1 {


    /**
     * Kinds 0 and 1 wrap the URL in an agreement-link event, 2 checks for StoreName, and 3, 5 and
     * every other value pass the URL string itself.
     */
    public final int kind;
    public final Function1 callback;
    public final AnnotatedText store;

    public IndexedCallback(AnnotatedText store, Function1 callback, int kind) {
        this.kind = kind;
        this.store = store;
        this.callback = callback;
    }


    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        // The argument must be a non-null Integer; anything else fails the cast, and null fails at
        // intValue.
        Integer num = (Integer) value;
        // Kinds 0, 1, 3 and 5 return whether a URL was found at the offset; kinds 2, 4 and all
        // others return Unit either way.
        switch (kind) {
            case 0:
                int index = num.intValue();

                // A null result means no link at this offset: the callback is skipped, and the
                // branch returns false.
                String agreementUrl = AgreementUrlResolver.resolve(this.store, index);
                if (agreementUrl != null) {
                    OnAgreementLinkClick onAgreementLinkClick = new OnAgreementLinkClick(agreementUrl);
                    this.callback.invoke(onAgreementLinkClick);
                } else {
                    agreementUrl = null;
                }
                return agreementUrl != null;
            case 1:
                index = num.intValue();

                String registerUrl = AgreementUrlResolver.resolve(this.store, index);
                if (registerUrl != null) {
                    // Same flow as kind 0, but the event is the app.register.screen variant of
                    // OnAgreementLinkClick.
                    app.register.screen.OnAgreementLinkClick registerLinkClick = new app.register.screen.OnAgreementLinkClick(registerUrl);
                    this.callback.invoke(registerLinkClick);
                } else {
                    registerUrl = null;
                }
                return registerUrl != null;
            case 2:
                index = num.intValue();

                // Searches the single-offset range from index to index for the StoreName tag. Only
                // whether a match exists matters, and the callback receives the original Integer,
                // so a click at offset 12 passes 12.
                AnnotationRange region = (AnnotationRange) CollectionsKt.firstOrNull(this.store.getAnnotations(index, index, "StoreName"));
                if (region != null) {
                    this.callback.invoke(num);
                }
                return Unit.INSTANCE;
            case 3:
                index = num.intValue();

                String selectedUrl = AgreementUrlResolver.resolve(this.store, index);
                if (selectedUrl != null) {
                    this.callback.invoke(selectedUrl);
                } else {
                    selectedUrl = null;
                }
                return selectedUrl != null;
            case 4:
                index = num.intValue();

                String linkUrl = AgreementUrlResolver.resolve(this.store, index);
                // The URL reaches the callback only when found, but the branch returns Unit
                // regardless, unlike kinds 3 and 5.
                if (linkUrl != null) {
                    this.callback.invoke(linkUrl);
                }
                return Unit.INSTANCE;
            case 5:
                index = num.intValue();

                String clickedUrl = AgreementUrlResolver.resolve(this.store, index);
                if (clickedUrl != null) {
                    this.callback.invoke(clickedUrl);
                } else {
                    clickedUrl = null;
                }
                return clickedUrl != null;
            default:
                index = num.intValue();

                // Reached by any kind above 5 or below 0, and behaves like kind 4.
                String targetUrl = AgreementUrlResolver.resolve(this.store, index);
                if (targetUrl != null) {
                    this.callback.invoke(targetUrl);
                }
                return Unit.INSTANCE;
        }
    }
}
