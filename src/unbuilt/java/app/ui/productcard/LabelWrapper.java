/*
 * Keeps the arguments of one CmsPageMapper.ProductCard call in final fields and, when invoked with
 * a Composer, repeats that call with them and returns Unit. The constructor is the only writer and
 * invoke only reads, so repeated invokes forward identical values. Of the two flag words, only the
 * second is rebuilt from captured state; the first is a fixed constant, and no defaults word is
 * captured or passed.
 */
package app.ui.productcard;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c0_2;

import badges.BadgeLabel;
import badges.BadgeWide;
import badges.PromoBadge;

import cards.CardData;

import app.carousel.CmsPageMapper;

import com.valvotra.thesign.resources.Label;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import pricing.PriceData;

import androidx.compose.ui.Modifier;

/**
 * Restart lambda for the labelled product card.
 */
public final class LabelWrapper implements Function2 {
    // ======================================================
    // Fields
    // ======================================================
    public final CardData cardData;
    public final ProductCardType cardType;
    public final String title;
    public final String subtitle;
    public final PriceData price;
    public final List items;
    public final Function0 onClick;
    public final Function1 onChange;
    public final Modifier modifier;
    /**
     * Primitive boolean, so unlike a boxed field it cannot hold null; the constructor also
     * receives it as a primitive.
     */
    public final boolean selected;
    public final PromoBadge promoBadge;
    public final BadgeWide wideBadge;
    public final List labels;
    public final List badges;
    public final Label label;
    public final BadgeLabel badgeLabel;
    /**
     * Three separate Function0 callbacks are kept: onClick, onLongClick and onDismiss. Invoke
     * passes each at its constructor position, so swapping two of these same-typed arguments would
     * still compile but would rewire the card's actions.
     */
    public final Function0 onLongClick;
    public final Function0 onDismiss;
    public final int changed1;

    // ======================================================
    // Constructors
    // ======================================================
    public LabelWrapper(
            CardData cardData,
            ProductCardType cardType,
            String title,
            String subtitle,
            PriceData price,
            List items,
            Function0 onClick,
            Function1 onChange,
            Modifier modifier,
            boolean selected,
            PromoBadge promoBadge,
            BadgeWide wideBadge,
            List labels,
            List badges,
            Label label,
            BadgeLabel badgeLabel,
            Function0 onLongClick,
            Function0 onDismiss,
            int changed,
            int changed1
    ) {
        // The changed argument is not kept; only changed1 reaches invoke.
        this.cardData = cardData;
        this.cardType = cardType;
        this.title = title;
        this.subtitle = subtitle;
        this.price = price;
        this.items = items;
        this.onClick = onClick;
        this.onChange = onChange;
        this.modifier = modifier;
        this.selected = selected;
        this.promoBadge = promoBadge;
        this.wideBadge = wideBadge;
        this.labels = labels;
        this.badges = badges;
        this.label = label;
        this.badgeLabel = badgeLabel;
        this.onLongClick = onLongClick;
        this.onDismiss = onDismiss;
        this.changed1 = changed1;
    }

    // ======================================================
    // Public API
    // ======================================================
    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        // changedArg is ignored. The first flag word is a fixed constant passed through c0_2.F, so
        // it never reflects captured state; the second comes from changed1.
        Composer composer = (Composer) composerArg;

        // Because this word is fixed, the changed value given to the constructor has no effect on
        // any replayed call.
        int updatedChanged = c0_2.F(32769);
        // Unlike the content wrapper, no bit is forced on here: a captured changed1 of 0 reaches
        // c0_2.F as 0, and 6 as 6.
        int updatedChanged1 = c0_2.F(this.changed1);

        // Arguments are forwarded in the order the constructor received them, with the composer
        // and both flag words last.
        CmsPageMapper.ProductCard(cardData, cardType, title, subtitle, price, items, onClick, onChange, modifier, selected, promoBadge, wideBadge, labels, badges, label, badgeLabel, onLongClick, onDismiss, composer, updatedChanged, updatedChanged1);
        // Function2.invoke must yield an Object, so Unit.INSTANCE is returned; any result of the
        // ProductCard call is not used.
        return Unit.INSTANCE;
    }
}
