/*
 * Filters StoreWithConfig lists to enabled entries and checks whether any enabled entry's
 * converted country matches.
 */
@file:JvmName("StoreWithConfigKt")

package pl.jaltavik.data.model.storeconfig

import com.ixlera.sdk.Ne3
import com.ixlera.sdk.Wg0

fun List<StoreWithConfig>.filterEnabled(): List<StoreWithConfig> = filter { it.enabled }

/**
 * Converts each enabled entry's country with Ne3.F0 and stops at the first match; returns false
 * for an empty list.
 */
fun List<StoreWithConfig>.isEnabled(country: Wg0?): Boolean = filterEnabled().any { Ne3.F0(it.country) == country }
