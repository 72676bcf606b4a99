/*
 * Pairs a Custom Tabs service interface with the component it came from, and binds connections to
 * the Custom Tabs service action. The static bind hands the application context to the connection
 * before binding, because the connection rejects a service that arrives while that context is
 * still null.
 */
package app.customtabs.binding;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.customtabs.ICustomTabsService;
import android.text.TextUtils;

public abstract class CustomTabsBinder
{

    public final ComponentName componentName;

    public final ICustomTabsService service;

    public CustomTabsBinder(ICustomTabsService icustomtabsservice, ComponentName componentname)
    {
        service = icustomtabsservice;
        componentName = componentname;
    }

    /**
     * Restricts the intent to package s unless s is null or empty, in which case any app answering
     * the action may be bound; returns bindService's result, so false means no binding was made.
     */
    public static boolean bindCustomTabsService(Context context, String s, CustomTabsServiceConnection customtabsserviceconnection)
    {
        // Must come before bindService, as onServiceConnected throws when this field is still
        // null.
        customtabsserviceconnection.context = context.getApplicationContext();
        Intent intent = new Intent("android.support.customtabs.action.CustomTabsService");
        if(!TextUtils.isEmpty(s))
            intent.setPackage(s);
        return context.bindService(intent, customtabsserviceconnection, Context.BIND_AUTO_CREATE | Context.BIND_WAIVE_PRIORITY);
    }
}
