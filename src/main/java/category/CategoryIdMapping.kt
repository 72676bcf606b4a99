package category

import com.valvotra.api.model.APICategoryId

/** The category id as the API's request models carry it (the listing's category filters). */
fun CategoryId.toApiCategoryId(): APICategoryId = APICategoryId(value)
