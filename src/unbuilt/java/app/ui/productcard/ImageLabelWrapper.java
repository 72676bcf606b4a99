/*
 * Function2 that replays a ProductCards.productCard call. The constructor captures fifteen
 * arguments, and invoke calls productCard again with them in the constructor's order, followed by
 * the Composer it receives and a mask.
 */
package app.ui.productcard;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c0_2;

import com.valvotra.thesign.resources.Image;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import pricing.PriceData;

import app.theme8.Palette;

/**
 * Restart lambda for the product card with image and label.
 */
public final class ImageLabelWrapper implements Function2 {
    // ======================================================
    // Fields
    // ======================================================
    public final Palette palette;
    public final String title;
    public final String subtitle;
    public final String description;
    public final Image image;
    public final PriceData price;
    public final boolean selected;
    public final boolean highlighted;
    public final boolean enabled;
    public final String note;
    public final boolean dismissible;
    /**
     * The click, long-click and dismiss callbacks take no argument; onSelect below takes one.
     */
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final Function0 onDismiss;
    public final Function1 onSelect;

    // ======================================================
    // Constructors
    // ======================================================
    public ImageLabelWrapper(
            Palette palette,
            String title,
            String subtitle,
            String description,
            Image image,
            PriceData price,
            boolean selected,
            boolean highlighted,
            boolean enabled,
            String note,
            boolean dismissible,
            Function0 onClick,
            Function0 onLongClick,
            Function0 onDismiss,
            Function1 onSelect,
            int changed
    ) {
        // Stores every argument except changed; no field keeps that mask.
        this.palette = palette;
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.image = image;
        this.price = price;
        this.selected = selected;
        this.highlighted = highlighted;
        this.enabled = enabled;
        this.note = note;
        this.dismissible = dismissible;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onDismiss = onDismiss;
        this.onSelect = onSelect;
    }

    // ======================================================
    // Public API
    // ======================================================
    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;

        // Passes a fixed constant through c0_2.F rather than a captured mask, so every instance
        // sends productCard the same value, and changedArg has no effect.
        int updatedChanged = c0_2.F(12845057);

        // Argument order matches the constructor's. Reordering here would pass same-typed values,
        // such as the four Strings, four booleans or three Function0s, to the wrong parameters
        // without a compile error.
        ProductCards.productCard(palette, title, subtitle, description, image, price, selected, highlighted, enabled, note, dismissible, onClick, onLongClick, onDismiss, onSelect, composer, updatedChanged);
        // Unit.INSTANCE meets Function2's object return.
        return Unit.INSTANCE;
    }
}
