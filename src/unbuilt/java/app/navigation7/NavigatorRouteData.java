/*
 * A navigator with no behaviour of its own that hands its configuration to NavigatorBase.
 */
package app.navigation7;

import app.navigation.core.NavigatorBase;
import app.navigation.core.NavigatorConfig;

public final class NavigatorRouteData extends NavigatorBase {
    public NavigatorRouteData(NavigatorConfig navigatorConfig) {
        super(navigatorConfig);
    }
}
