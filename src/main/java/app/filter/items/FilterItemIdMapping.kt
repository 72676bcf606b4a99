package app.filter.items

import app.filter.FilterItemId
import com.valvotra.api.model.APISearchFilterItemId

/** The API's search filter item id as the app's own filter item id. */
fun APISearchFilterItemId.toFilterItemId(): FilterItemId = FilterItemId(value)
