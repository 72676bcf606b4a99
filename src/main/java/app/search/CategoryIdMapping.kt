package app.search

import category.CategoryId
import com.valvotra.api.model.APICategoryId

/** The category id as the API takes it. */
fun CategoryId.toApiCategoryId(): APICategoryId = APICategoryId(value)
