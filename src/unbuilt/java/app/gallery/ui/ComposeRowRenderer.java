/*
 * Stores the ten arguments for AgreementUrlResolver.PhotoGallery and replays them on each invoke
 * with the supplied Composer, ignoring the second invoke argument. The integer is passed through
 * c0_2.F with its lowest bit set, and every other value is passed exactly as captured.
 */
package app.gallery.ui;

import app.analytics4.AgreementUrlResolver;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c0_2;

import gallerymodel.BadgeWide;
import gallerymodel.GalleryConfig;
import gallerymodel.PromoBadge;

import h1.r_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.ui.productcard.ComposeStyleProvider;

public final class ComposeRowRenderer implements Function2 {
    public final r_2 borderModifier;
    public final Function0 contentPaddingModifier;
    public final GalleryConfig dialogConfig;
    /**
     * A boxed Boolean, so it can be null, and null is passed through unchanged.
     */
    public final Boolean expanded;
    public final int heightModifier;
    /**
     * Stored by reference, so changes to the list after construction show up on the next invoke.
     */
    public final List items;
    public final ComposeStyleProvider layoutParams;
    public final Function1 onSelect;
    public final PromoBadge style;
    public final BadgeWide viewModel;

    public ComposeRowRenderer(ComposeStyleProvider composeStyleProvider, List list, Boolean bool, Function1 function1, r_2 modifier, GalleryConfig galleryConfig, PromoBadge promoBadge, BadgeWide badgeWide, Function0 function0, int i) {
        this.layoutParams = composeStyleProvider;
        this.items = list;
        this.expanded = bool;
        this.onSelect = function1;
        this.borderModifier = modifier;
        this.dialogConfig = galleryConfig;
        this.style = promoBadge;
        this.viewModel = badgeWide;
        this.contentPaddingModifier = function0;
        this.heightModifier = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int mode;
        // heightModifier is used only here: 4 becomes 5 before c0_2.F, and odd values are
        // unchanged.
        mode = c0_2.F(this.heightModifier | 1);
        AgreementUrlResolver.PhotoGallery(this.layoutParams, this.items, this.expanded, this.onSelect, this.borderModifier, this.dialogConfig, this.style, this.viewModel, this.contentPaddingModifier, composer, mode);
        return Unit.INSTANCE;
    }
}
