package app.home.promo;

import app.cms2.CmsMainCategoriesPagerTab;
import app.coroutine.BaseViewModel;
import app.flow2.MutableState;

public abstract class FlowHandler extends BaseViewModel {
    /**
     * Exposes the current tab state; selectTab takes the new tab.
     */
    public abstract MutableState getTabState();

    public abstract void selectTab(CmsMainCategoriesPagerTab tab);
}
