package com.ixlera.sdk

import com.squareup.moshi.Moshi

/** Converts already-parsed JSON values (maps, lists) into model classes through [moshi]. */
class MoshiJsonConverter(val moshi: Moshi)

/** The map read as a [T]; null when Moshi reads it as null. */
inline fun <reified T> MoshiJsonConverter.fromJsonMap(map: Map<String, Any>): T? =
    moshi.adapter(T::class.java).fromJsonValue(map)
