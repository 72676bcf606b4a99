/*
 * Describes a counted set of animated items, with a theme color resolver and item state remembered
 * per index and offset.
 */
package app.animation.content;

import androidx.compose.runtime.ComposerImpl;

import app.theme5.ThemeColorResolver;

import items.ItemState;

public interface AnimatedItemsState {
    ThemeColorResolver theme();

    int count();

    ItemState rememberItem(int index, int offset, ComposerImpl composerImpl);
}
