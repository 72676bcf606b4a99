/*
 * Describes one group of lazy items: its composable content, an ItemType and a ShapeHolder. It
 * supplies no key function and returns the stored ItemType as its type function.
 */
package app.dispatch;

import androidx.compose.foundation.lazy.layout.t_2;

import items.ItemType;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import shapes.ShapeHolder;

public final class LazyItemDefinition implements t_2 {
    public final Function2 content;
    public final ItemType type;
    public final ShapeHolder itemState;

    public LazyItemDefinition(Function2 function2, ItemType itemType, ShapeHolder shapeHolder) {
        this.content = function2;
        this.type = itemType;
        this.itemState = shapeHolder;
    }

    @Override
    public final Function1 getKey() {
        // Null means that this group supplies no key function.
        return null;
    }

    @Override
    public final Function1 getType() {
        return this.type;
    }
}
