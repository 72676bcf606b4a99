package com.ixlera.sdk

import app.market.MoshiHolder
import com.squareup.moshi.Moshi

/** The Moshi that reads the pl models: the program's `MoshiHolder` (Kotlin classes' adapters), a new one each call. */
object MoshiProvider {
    fun prepareDefaultMoshi(): Moshi = MoshiHolder().moshi
}
