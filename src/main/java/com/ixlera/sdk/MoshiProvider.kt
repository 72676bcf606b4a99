package com.ixlera.sdk

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/** Builds the Moshi that reads the pl models: a new instance on each call, with Kotlin classes' adapters. */
object MoshiProvider {
    fun prepareDefaultMoshi(): Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
}
