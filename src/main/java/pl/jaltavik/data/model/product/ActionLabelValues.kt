/*
 * Moshi maps snake_case JSON keys such as end_date and kp_label_text_color onto these camelCase
 * properties through their @Json names. Every field is a nullable string-to-string map.
 */
package pl.jaltavik.data.model.product

import com.squareup.moshi.Json

/**
 * No property has a default, so direct construction must pass all nine maps, using null where one
 * is absent.
 */
data class ActionLabelValues(
        @Json(name = "end_date")                val endDate:            Map<String,String>?,
        @Json(name = "start_date")              val startDate:          Map<String,String>?,
        @Json(name = "label")                   val label:              Map<String,String>?,
        @Json(name = "label_color")             val labelColor:         Map<String,String>?,
        @Json(name = "label_text")              val labelText:          Map<String,String>?,
        @Json(name = "label_text_color")        val labelTextColor:     Map<String,String>?,
        @Json(name = "kp_label_text")           val kpLabelText:        Map<String,String>?,
        @Json(name = "kp_label_text_color")     val kpLabelTextColor:   Map<String,String>?,
        @Json(name = "kp_label_color")          val kpLabelColor:       Map<String,String>?
)
