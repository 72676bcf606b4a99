/*
 * Adapts a platform service connection into a Custom Tabs session callback: once bound, the raw
 * binder is wrapped as ICustomTabsService inside a CustomTabsSessionImpl and handed to the
 * subclass.
 */
package app.customtabs.binding;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.support.customtabs.ICustomTabsService;

public abstract class CustomTabsServiceConnection
    implements ServiceConnection
{

    /**
     * Filled by CustomTabsBinder.bindCustomTabsService before binding; it must be non-null when
     * the service connects.
     */
    public Context context;

    public abstract void onSessionConnected(ComponentName componentname, CustomTabsSessionImpl customtabssessionimpl);

    @Override
    public final void onServiceConnected(ComponentName componentname, IBinder ibinder)
    {
        // A connection bound some other way, without this context, fails here instead of reaching
        // onSessionConnected.
        if(context == null)
            throw new IllegalStateException("Custom Tabs Service connected before an applicationcontext has been provided.");
        else
            onSessionConnected(componentname, new CustomTabsSessionImpl(ICustomTabsService.Stub.asInterface(ibinder), componentname));
    }
}
