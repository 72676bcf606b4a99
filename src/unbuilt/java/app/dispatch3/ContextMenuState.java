/*
 * Node that reports the shared CmsMenuListItem.KEY as its state, so every instance reports the
 * same key.
 */
package app.dispatch3;

import app.reflection.MultiplexLambda;

import modifier.BasicNode;

import node.KeyedNode;

public final class ContextMenuState extends BasicNode implements KeyedNode {
    public MultiplexLambda layoutState;

    @Override
    public final Object getState() {
        return CmsMenuListItem.KEY;
    }
}
