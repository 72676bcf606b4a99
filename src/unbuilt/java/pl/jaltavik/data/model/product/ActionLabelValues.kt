package pl.jaltavik.data.model.product

import com.ixlera.sdk.Ve1

/**
 * Every field is nullable, so each may be absent and callers must handle null. Each map is keyed
 * by String. The start_date and end_date entries are kept as strings and are never parsed here.
 */
data class ActionLabelValues(
        @Ve1(name = "end_date")                val endDate:            Map<String,String>?,
        @Ve1(name = "start_date")              val startDate:          Map<String,String>?,
        @Ve1(name = "label")                   val label:              Map<String,String>?,
        @Ve1(name = "label_color")             val labelColor:         Map<String,String>?,
        @Ve1(name = "label_text")              val labelText:          Map<String,String>?,
        @Ve1(name = "label_text_color")        val labelTextColor:     Map<String,String>?,
        @Ve1(name = "kp_label_text")           val kpLabelText:        Map<String,String>?,
        @Ve1(name = "kp_label_text_color")     val kpLabelTextColor:   Map<String,String>?,
        @Ve1(name = "kp_label_color")          val kpLabelColor:       Map<String,String>?
)
