/*
 * FlowBase variant that adds opening a deeplink tied to a position.
 */
package app.home.promo;

import app.address.Deeplink;

public abstract class FlowNode extends FlowBase {
    public abstract void openDeeplinkAt(int position, Deeplink deeplink);
}
