/*
 * Describes a context-menu entry with a label, an int icon and a click callback, on top of the key
 * held by TextContextMenuComponent.
 */
package ui.textmenu;

import kotlin.jvm.functions.Function1;

import androidx.compose.foundation.text.contextmenu.data.TextContextMenuComponent;

public final class TextContextMenuItem extends TextContextMenuComponent {

    public final String label;
    public final int leadingIcon;
    public final Function1 onClick;

    public TextContextMenuItem(Object key, String label, int leadingIcon, Function1 onClick) {
        super(key);
        this.label = label;
        this.leadingIcon = leadingIcon;
        this.onClick = onClick;
    }

    @Override
    public final String toString() {
        // Produces text such as TextContextMenuItem(key=K, label="Copy", leadingIcon=0), with the
        // label in double quotes.
        return new StringBuilder("TextContextMenuItem(key=").append(getKey()).append(", label=\"").append(this.label)
                .append("\", leadingIcon=").append(this.leadingIcon).append(')').toString();
    }
}
