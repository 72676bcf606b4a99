package pl.jaltavik.base.common.core.model

import org.joda.time.DateTime

/** A home text's countdown: it counts to [endDate]; no [startDate] means it has already started. */
data class CountdownTimer(val startDate: DateTime?, val endDate: DateTime)
