/*
 * Holds an ordered list of context-menu components and offers a shared EMPTY instance. toString
 * places the components, separated by a newline and a tab, inside
 * TextContextMenuData(components=...).
 */
package ui.textmenu;

import java.util.List;

import app.collections.EmptyItems;

import kh0.signature.HashCombiner;

import strings.Joiner;

public final class TextContextMenuData {

    public final List components;

    public TextContextMenuData(List components) {
        this.components = components;
    }

    @Override
    public final String toString() {
        return HashCombiner.join("TextContextMenuData(components=", Joiner.joinToString(this.components, "\n\t", null, 56), ')');
    }

    public static final TextContextMenuData EMPTY = new TextContextMenuData(EmptyItems.INSTANCE);
}
