/*
 * Stores the arguments of one CmsResponseMapper.ProductCardContent call as final fields. On each
 * invoke it casts the first argument to a Composer, repeats that call with the stored values and
 * returns Unit. The constructor sets the fields once and invoke only reads them, so one wrapper
 * can be invoked any number of times and each call passes the same captured values.
 */
package app.ui.productcard;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c0_2;

import badges.BadgeWide;
import badges.PromoBadge;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import pricing.PriceData;

import tokens.CardTokens;

import app.types.CmsResponseMapper;

import androidx.compose.ui.Modifier;

/**
 * Restart lambda for the product card content.
 */
public final class ComposeContentWrapper implements Function2 {
    // ======================================================
    // Fields
    // ======================================================
    public final CardTokens cardTokens;
    public final ProductCardType cardType;
    public final List items;
    public final String title;
    public final String subtitle;
    public final PriceData price;
    public final Function0 onClick;
    public final Function1 onChange;
    public final Modifier modifier;
    /**
     * Boxed Boolean, so null can be captured, and it is forwarded as is.
     */
    public final Boolean selected;
    public final PromoBadge promoBadge;
    public final BadgeWide wideBadge;
    public final List labels;
    public final List badges;
    /**
     * Flag word from the original call. Invoke forces its lowest bit on, so a captured 6 reaches
     * c0_2.F as 7 and a captured 7 stays 7.
     */
    public final int changed;
    /**
     * Forwarded unchanged as the last argument of every replayed call.
     */
    public final int defaults;

    // ======================================================
    // Constructors
    // ======================================================
    public ComposeContentWrapper(
            CardTokens cardTokens,
            ProductCardType cardType,
            List items,
            String title,
            String subtitle,
            PriceData price,
            Function0 onClick,
            Function1 onChange,
            Modifier modifier,
            Boolean selected,
            PromoBadge promoBadge,
            BadgeWide wideBadge,
            List labels,
            List badges,
            int changed,
            int defaults
    ) {
        // Captures every argument of ProductCardContent so invoke can repeat the call with the
        // same values.
        this.cardTokens = cardTokens;
        this.cardType = cardType;
        this.items = items;
        this.title = title;
        this.subtitle = subtitle;
        this.price = price;
        this.onClick = onClick;
        this.onChange = onChange;
        this.modifier = modifier;
        this.selected = selected;
        this.promoBadge = promoBadge;
        this.wideBadge = wideBadge;
        this.labels = labels;
        this.badges = badges;
        this.changed = changed;
        this.defaults = defaults;
    }

    // ======================================================
    // Public API
    // ======================================================
    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        // changedArg is ignored; the whole call is rebuilt from the captured fields.
        Composer composer = (Composer) composerArg;

        // The lowest bit of the captured changed value is set before it goes through c0_2.F;
        // defaults is passed through untouched.
        int updatedChanged = c0_2.F(this.changed | 1);

        // Arguments keep the constructor's order, with the composer inserted before the two int
        // words. A composerArg that is not a Composer has already failed at the cast above with
        // ClassCastException.
        CmsResponseMapper.ProductCardContent(cardTokens, cardType, items, title, subtitle, price, onClick, onChange, modifier, selected, promoBadge, wideBadge, labels, badges, composer, updatedChanged, defaults);
        // Unit.INSTANCE fills the Object result that Function2.invoke must return.
        return Unit.INSTANCE;
    }
}
