package app.navigation3

import app.cookies.BaseCall
import bravolor.BooleanHolder
import bravolor.DismissSnackbar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

/** [IntentBaseCall] compares by its intent only, and stays apart from the built `cookies.BaseCall`. */
class IntentBaseCallTest {
    @Test
    fun equalityFollowsTheIntent() {
        val on = IntentBaseCall(BooleanHolder(true))
        assertEquals(on, IntentBaseCall(BooleanHolder(true)))
        assertEquals(on.hashCode(), IntentBaseCall(BooleanHolder(true)).hashCode())
        assertNotEquals(on, IntentBaseCall(BooleanHolder(false)))
        assertNotEquals(on, IntentBaseCall(DismissSnackbar))
        assertNotEquals(on as Any, BaseCall(BooleanHolder(true)) as Any)
        assertEquals("BaseCall(intent=BooleanHolder(value=true))", on.toString())
    }
}
