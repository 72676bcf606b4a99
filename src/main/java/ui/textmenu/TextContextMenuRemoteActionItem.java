/*
 * Describes a context-menu entry built from a TextClassification and an int index, keyed through
 * TextContextMenuComponent.
 */
package ui.textmenu;

import android.view.textclassifier.TextClassification;

import androidx.compose.foundation.text.contextmenu.data.TextContextMenuComponent;

public final class TextContextMenuRemoteActionItem extends TextContextMenuComponent {

    public final TextClassification textClassification;
    public final int index;

    public TextContextMenuRemoteActionItem(Object key, TextClassification textClassification, int index) {
        super(key);
        this.textClassification = textClassification;
        this.index = index;
    }

    @Override
    public final String toString() {
        // Lists key, classification and index in that order, for example
        // TextContextMenuRemoteActionItem(key=K, textClassification=..., index=0).
        return new StringBuilder("TextContextMenuRemoteActionItem(key=").append(getKey())
                .append(", textClassification=").append(this.textClassification).append(", index=").append(this.index).append(')').toString();
    }
}
