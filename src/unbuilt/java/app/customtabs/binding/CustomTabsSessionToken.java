package app.customtabs.binding;

import android.content.ComponentName;
import android.support.customtabs.ICustomTabsService;

public final class CustomTabsSessionToken
{

    public final ICustomTabsService service;

    public final SessionCallback callback;

    public final ComponentName componentName;

    /**
     * Stores all three references as given, with no null checks.
     */
    public CustomTabsSessionToken(ICustomTabsService service, SessionCallback callback, ComponentName componentName)
    {
        this.service = service;
        this.callback = callback;
        this.componentName = componentName;
    }
}
