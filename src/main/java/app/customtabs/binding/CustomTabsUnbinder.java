/*
 * Connection that binds just long enough to warm up the Custom Tabs service, then unbinds itself;
 * disconnection is ignored.
 */
package app.customtabs.binding;

import android.content.ComponentName;
import android.content.Context;
import android.os.RemoteException;

public final class CustomTabsUnbinder extends CustomTabsServiceConnection
{

    /**
     * Hides the inherited context field: the inherited one is filled by bindCustomTabsService and
     * checked on connect, while this one, from the constructor, is used to unbind.
     */
    public final Context context;

    public CustomTabsUnbinder(Context context)
    {
        this.context = context;
    }

    @Override
    public void onServiceDisconnected(ComponentName componentname)
    {
    }

    @Override
    public void onSessionConnected(ComponentName componentname, CustomTabsSessionImpl customtabssessionimpl)
    {
        try
        {
            customtabssessionimpl.service.warmup(0L);
        }
        catch(RemoteException e) { }
        // Reached whether warmup succeeded or threw RemoteException.
        context.unbindService(this);
    }
}
