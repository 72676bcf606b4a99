/*
 * Function2 that replays a ProductCards.sizeSelector call. The constructor captures every argument
 * of one call. invoke, given a Composer, calls sizeSelector again with the captured values in the
 * same order.
 */
package app.ui.productcard;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.theme8.Palette;

/**
 * Restart lambda for the size selector.
 */
public final class ComposeActionWrapper implements Function2 {
    // ======================================================
    // Fields
    // ======================================================
    public final Palette palette;
    public final String title;
    public final String subtitle;
    public final boolean selected;
    public final Function1 onSelect;
    public final boolean enabled;
    public final boolean expanded;
    public final Function0 onClick;
    /**
     * Changed mask from the captured call; invoke uses this rather than the changedArg it
     * receives.
     */
    public final int changed;

    // ======================================================
    // Constructors
    // ======================================================
    public ComposeActionWrapper(
            Palette palette,
            String title,
            String subtitle,
            boolean selected,
            Function1 onSelect,
            boolean enabled,
            boolean expanded,
            Function0 onClick,
            int changed
    ) {
        this.palette = palette;
        this.title = title;
        this.subtitle = subtitle;
        this.selected = selected;
        this.onSelect = onSelect;
        this.enabled = enabled;
        this.expanded = expanded;
        this.onClick = onClick;
        this.changed = changed;
    }

    // ======================================================
    // Public API
    // ======================================================
    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;

        // ORs 1 into the captured mask before passing it through c0_2.F, so bit 0 is set in what
        // c0_2.F receives for every instance; for example, a captured 6 becomes 7.
        int updatedChanged = c0_2.F(this.changed | 1);

        ProductCards.sizeSelector(palette, title, subtitle, selected, onSelect, enabled, expanded, onClick, composer, updatedChanged);
        // Returns Unit.INSTANCE, the Kotlin value for a call with no result, as Function2 must
        // return an object.
        return Unit.INSTANCE;
    }
}
