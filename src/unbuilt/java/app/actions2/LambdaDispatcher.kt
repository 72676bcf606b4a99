/*
 * Implements many small one-argument lambdas in one class, and the caseIndex fixed at construction
 * picks the branch that invoke runs. Each branch casts p1 to the type it expects, so a wrong
 * argument type fails with ClassCastException. A branch then either returns a derived value or
 * performs a side effect and returns Unit. The branches cover view-model intents, offset packing
 * and unpacking, list predicates and error logging.
 */
package app.actions2

import app.account.AccountMenuSectionItem
import accountmenu.TargetAction
import brands.SearchBrand
import app.filter.BaseModel2
import app.filter.CategoryAppliedFilter
import app.logging.LogDispatcher
import app.logging.LogCategory
import n1.b_2
import o1.i0_2
import ui.paging.PagingRowState
import r2.f0_2
import r2.q_2
import app.di18.o_2
import storedetails.StoreDetailsOpened
import storedetails.StoreDetailsScreen
import storedetails.StoreDetailsViewModel

class LambdaDispatcher(
    private val caseIndex: Int
) : Function1<Any, Any> {
    override fun invoke(p1: Any): Any {
        val result = run {
// Only indexes 0 to 28 have their own branches; any other value, negative ones included, falls to
// the final logging branch.
when (caseIndex) {
    0 -> {
        val viewModel = p1 as BrandsViewModel
        val noOpHandler = BrandsScreen.noOpHandler
        viewModel.onIntent(CityComponentType)
        Unit
    }
    1 -> {
        val p1 = p1 as Boolean
        Unit
    }
    2 -> {
        val brand = p1 as SearchBrand
        brand.label
    }
    3 -> {
        val p1 = p1 as Long
        Unit
    }
    4 -> {
        val list = p1 as List<*>
        Unit
    }
    5 -> {
        val value = p1 as w2.k_2
        Unit
    }
    6 -> {
        val list = p1 as List<Any?>
        val flag = list[0] as Boolean?
        val value = flag!!
        val p2 = list[1] as q_2
        val paint = f0_2(value, 0)
        paint
    }
    7 -> {
        val num = p1 as Int
        c3.e_2(num)
    }
    8 -> {
        val list = p1 as List<Any?>
        val first = list[0] as c3.r_2
        val value = first.a
        val flag = list[1] as Boolean
        c3.s_2(value, flag)
    }
    9 -> {
        val g = p1 as i0_2
        g.y(-Float.fromBits((g.q and 0xffffffffL).toInt()))
        Unit
    }
    10 -> {
        val text = p1 as String
        "\u2022 " + text
    }
    11 -> {
        val p1 = p1 as s.k_2
        Unit
    }
    12 -> {
        val function0 = p1 as Function0<Unit>
        function0.invoke()
        Unit
    }
    13 -> {
        val p1 = p1 as Boolean
        Unit
    }
    14 -> {
        val it = p1 as PagingRowState
        it.id
    }
    15 -> {
        val it = p1 as PagingRowState
        it.contentType
    }
    16 -> {
        val offset = p1 as b_2
        val packed = offset.a
        // Unspecified values map to the shared placeholder vector
        val vector: o_2
        // Masking clears the sign bit of both 32-bit halves, so the value matches the placeholder
        // pattern whatever sign either half carries.
        if ((0x7fffffff7fffffffL and packed) != 9205357640488583168L) {
            // The high half holds x and the low half holds y. Branch 17 builds the same layout, so
            // 16 and 17 invert each other.
            val x = Float.fromBits((packed shr 32).toInt())
            val y = Float.fromBits((offset.a and 0xffffffffL).toInt())
            vector = o_2(x, y)
        } else {
            vector = t0.p0_2.a
        }
        vector
    }
    17 -> {
        val vector = p1 as o_2
        val x = vector.a
        val y = vector.b
        // y is masked to 32 bits so that a negative float cannot sign-extend over x. For example,
        // x = 1.0f and y = 2.0f pack to 0x3F80000040000000.
        val bits = (y.toRawBits().toLong() and 0xffffffffL) or (x.toRawBits().toLong() shl 32)
        b_2(bits)
    }
    18 -> {
        val it = p1 as AccountMenuSectionItem
        val action = it.action
        // Returns false only for a TargetAction whose target is null; items with any other action
        // pass.
        !(action is TargetAction && action.target == null)
    }
    19 -> {
        val p1 = p1 as Throwable
        val sinks = LogDispatcher.sinks
        LogDispatcher.log(4, p1.message, p1)
        Unit
    }
    20 -> {
        val ex = p1 as Throwable
        val sinks = LogDispatcher.sinks
        // The failure is logged at info level and not rethrown, and the branch returns Unit.
        LogDispatcher.logInfo("Logout failed, ignoring: " + ex.localizedMessage)
        Unit
    }
    21 -> {
        val p1 = p1 as Throwable
        LogDispatcher.logException(4, "Failed to get last location (Location Manager).", p1)
        Unit
    }
    22 -> {
        val p1 = p1 as Throwable
        Unit
    }
    23 -> {
        val browsableFilter = p1 as BaseModel2
        // Returns true only for CategoryAppliedFilter instances, so this works as a predicate that
        // selects applied category filters.
        browsableFilter is CategoryAppliedFilter
    }
    24 -> {
        val viewModel = p1 as StoreDetailsViewModel
        val noOpHandler = StoreDetailsScreen.noOpHandler
        viewModel.onIntent(StoreDetailsOpened)
        Unit
    }
    25 -> {
        val gestureController = p1 as g2.l0_2
        gestureController.a()
        Unit
    }
    26 -> {
        val scope = p1 as e2.j1_2
        Unit
    }
    27 -> {
        val p1 = p1 as Long
        Unit
    }
    28 -> {
        val p1 = p1 as Boolean
        Unit
    }
    else -> {
        // An argument that is not a Throwable throws ClassCastException here, before anything is
        // logged.
        val e = p1 as Throwable
        val sinks = LogDispatcher.sinks
        LogDispatcher.logWarning(e.localizedMessage, e, LogCategory.INTERNAL)
        Unit
    }
}
        }
        return result
    }
}
