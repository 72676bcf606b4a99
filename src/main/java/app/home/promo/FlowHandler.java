/*
 * Abstract view model contract exposing a tab state flow and a call to select a
 * CmsMainCategoriesPagerTab.
 */
package app.home.promo;

import app.cms2.CmsMainCategoriesPagerTab;
import app.coroutine.BaseViewModel;
import kotlinx.coroutines.flow.MutableStateFlow;

public abstract class FlowHandler extends BaseViewModel {
    public abstract MutableStateFlow getTabsState();

    public abstract void selectTab(CmsMainCategoriesPagerTab tab);
}
