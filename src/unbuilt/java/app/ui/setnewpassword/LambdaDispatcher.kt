/*
 * Packs many small unrelated callbacks into one function object and picks the behaviour by the
 * integer kind fixed at construction. Each call casts its argument to the type its kind expects,
 * so an argument of another type makes the call throw, and null gets through only a nullable cast
 * such as kind 0. Many kinds only check the type and return Unit. Others return a Boolean, a
 * formatted String or a RecentlySearchedItem, or pass a fixed table-item name to a callback given
 * as the argument.
 */
package app.ui.setnewpassword

import app.market.RecentlySearchedItem
import app.pickup.support.PickupPointsIntent
import app.pickup.support.PickupPointsViewModel
import app.pickuppoints.PickupPointsScreen
import app.telmevel.LoadIntent
import app.telmevel.TelmeVelScreen
import app.telmevel.TelmeVelViewModel
import cursors.HashCombiner
import errors.AppError
import serializers.DescriptorProvider

/**
 * kind never changes after construction, and any value not listed, negatives included, takes the
 * else branch.
 */
class LambdaDispatcher(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> { p1 as Boolean?; Unit }
            1 -> {
                p1 as r.q_2
                androidx.compose.animation.a_2.c(r.k0_2.a(null, 3), r.k0_2.b(null, 3))
            }
            2 -> { p1 as AppError; Unit }
            3 -> { p1 as String; p1.contains("api/cms/home", false) }
            4 -> {
                // Reading argsType first makes the TelmeVelScreen companion initialise before the
                // view model receives LoadIntent.
                TelmeVelScreen.Companion.argsType
                (p1 as TelmeVelViewModel).onIntent(LoadIntent)
                Unit
            }
            5 -> { p1 as Boolean; Unit }
            6 -> { p1 as String; Unit }
            7 -> {
                p1 as lj0.a_2
                // Calls a on the argument once for each of five names, in the listed order, each
                // paired with a DescriptorProvider of kind 6 through 10.
                p1.a("JsonPrimitive", oj0.p_2(DescriptorProvider(6)), pf0.h0_2.a)
                p1.a("JsonNull", oj0.p_2(DescriptorProvider(7)), pf0.h0_2.a)
                p1.a("JsonLiteral", oj0.p_2(DescriptorProvider(8)), pf0.h0_2.a)
                p1.a("JsonObject", oj0.p_2(DescriptorProvider(9)), pf0.h0_2.a)
                p1.a("JsonArray", oj0.p_2(DescriptorProvider(10)), pf0.h0_2.a)
                Unit
            }
            8 -> {
                // Joins one map entry as the key, then ':', then the value's toString(). The key
                // must be a String and the value an oj0.m_2, or a cast throws, and pj0.z_2.a
                // writes the key into the builder before the colon.
                p1 as Map.Entry<*, *>
                val key = p1.key as String
                val value = p1.value as oj0.m_2
                StringBuilder().apply {
                    pj0.z_2.a(key, this)
                    append(':')
                    append(value)
                }.toString()
            }
            9 -> { p1 as Throwable; Unit }
            10 -> { p1 as String; Unit }
            11 -> {
                PickupPointsScreen.Companion.argsType
                (p1 as PickupPointsViewModel).onIntent(PickupPointsIntent)
                Unit
            }
            // Kinds 12 to 27, except 19 and 23, call the argument with a fixed item name, and the
            // result is Unit.
            12 -> { p1 as (Any?) -> Unit; p1("SQLFavouriteProductIdItem") }
            13 -> { p1 as (Any?) -> Unit; p1("SQLFavouriteProductIdItem") }
            14 -> { p1 as (Any?) -> Unit; p1("SQLFavouriteProductIdItem") }
            15 -> { p1 as (Any?) -> Unit; p1("SQLPreferencesItem") }
            16 -> { p1 as (Any?) -> Unit; p1("SQLRecentlySearchedItem") }
            17 -> { p1 as (Any?) -> Unit; p1("SQLRecentlySearchedItem") }
            18 -> { p1 as (Any?) -> Unit; p1("SQLRecentlySearchedItem") }
            19 -> {
                // Builds a RecentlySearchedItem from cursor columns 0 to 6. Column 0 must be
                // non-null or !! throws, and its value becomes the Long id. Columns 2, 4 and 6 are
                // each read with the value of the column before them passed in.
                val cursor = p1 as u8.a_2
                val id = cursor.a(0)!!
                val column1 = cursor.b(1)
                val column2 = HashCombiner.nextString(column1, cursor, 2)
                val column3 = cursor.b(3)
                val column4 = HashCombiner.nextString(column3, cursor, 4)
                val column5 = cursor.b(5)
                val column6 = HashCombiner.nextString(column5, cursor, 6)
                RecentlySearchedItem(id.toLong(), column1, column2, column3, column4, column5, column6)
            }
            20 -> { p1 as (Any?) -> Unit; p1("SQLRecentlySearchedItem") }
            21 -> { p1 as (Any?) -> Unit; p1("SQLRecentlySearchedItem") }
            22 -> { p1 as (Any?) -> Unit; p1("SQLRecentlySearchedItem") }
            23 -> {
                // Same row mapping as kind 19, so any change to the column layout must be made in
                // both branches.
                val cursor = p1 as u8.a_2
                val id = cursor.a(0)!!
                val column1 = cursor.b(1)
                val column2 = HashCombiner.nextString(column1, cursor, 2)
                val column3 = cursor.b(3)
                val column4 = HashCombiner.nextString(column3, cursor, 4)
                val column5 = cursor.b(5)
                val column6 = HashCombiner.nextString(column5, cursor, 6)
                RecentlySearchedItem(id.toLong(), column1, column2, column3, column4, column5, column6)
            }
            24 -> { p1 as (Any?) -> Unit; p1("SQLSessionTokensItem") }
            25 -> { p1 as (Any?) -> Unit; p1("SQLSessionTokensItem") }
            26 -> { p1 as (Any?) -> Unit; p1("SQLUserItem") }
            27 -> { p1 as (Any?) -> Unit; p1("SQLUserItem") }
            // Kind 28 and the else branch both only require an Int argument.
            28 -> { p1 as Int; Unit }
            else -> { p1 as Int; Unit }
        }
    }
}
