/*
 * Immutable holder grouping a Custom Tabs service, the callback tied to it and that service's
 * component name; it keeps the references as given and checks none of them.
 */
package app.customtabs.binding;

import android.content.ComponentName;
import android.support.customtabs.ICustomTabsCallback;
import android.support.customtabs.ICustomTabsService;

public final class CustomTabsSessionToken
{

    public final ICustomTabsService service;

    public final ICustomTabsCallback callback;

    public final ComponentName componentName;

    public CustomTabsSessionToken(ICustomTabsService service, ICustomTabsCallback callback, ComponentName componentName)
    {
        this.service = service;
        this.callback = callback;
        this.componentName = componentName;
    }
}
