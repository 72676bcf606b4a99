/*
 * Concrete CustomTabsBinder that adds nothing; it carries the service and component built in
 * onServiceConnected.
 */
package app.customtabs.binding;

import android.content.ComponentName;
import android.support.customtabs.ICustomTabsService;

public final class CustomTabsSessionImpl extends CustomTabsBinder
{

    public CustomTabsSessionImpl(ICustomTabsService icustomtabsservice, ComponentName componentname)
    {
        super(icustomtabsservice, componentname);
    }
}
