/*
 * Holds a CmsCategoriesLoader in a single searchMenuNetwork property.
 */
package app.searchmenu

import app.cms.CmsCategoriesLoader

class SearchMenuNetworkHolder(val searchMenuNetwork: CmsCategoriesLoader)
