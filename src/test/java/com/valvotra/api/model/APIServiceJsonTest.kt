package com.valvotra.api.model

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.junit.Assert.assertEquals
import org.junit.Test

class APIServiceJsonTest {

    private val adapter = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        .adapter<List<APIService>>(Types.newParameterizedType(List::class.java, APIService::class.java))

    @Test
    fun serviceFlagsReadFromAndWriteToTheirJsonNames() {
        val json = """[{"service":"GIFT_CARDS","status":true},{"service":"VALVOTRA_CLUB_GOLD","status":false}]"""

        val services = adapter.fromJson(json)!!

        assertEquals(
            listOf(APIService(APIServiceType.GIFT_CARDS, true), APIService(APIServiceType.VALVOTRA_CLUB_GOLD, false)),
            services,
        )
        assertEquals(json, adapter.toJson(services))
    }
}
