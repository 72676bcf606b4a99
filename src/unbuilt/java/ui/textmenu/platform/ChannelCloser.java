/*
 * Text menu session whose close sends Unit into a channel this instance creates for itself; each
 * close call sends once more.
 */
package ui.textmenu.platform;

import app.analytics4.ComposeScopeHelpers;
import app.channels.FlowCollectorImpl;
import kotlin.Unit;
import ui.textmenu.TextMenuSession;

public final class ChannelCloser
    implements TextMenuSession
{

    public final FlowCollectorImpl channel = ComposeScopeHelpers.createChannel$default(0, 7, null);

    @Override
    public final void close()
    {
        channel.send(Unit.INSTANCE);
    }
}
