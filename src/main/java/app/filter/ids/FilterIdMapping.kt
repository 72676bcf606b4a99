package app.filter.ids

import app.filter.FilterId
import com.valvotra.api.model.APISearchFilterId

/** The API's search filter id as the app's own filter id. */
fun APISearchFilterId.toFilterId(): FilterId = FilterId(value)
