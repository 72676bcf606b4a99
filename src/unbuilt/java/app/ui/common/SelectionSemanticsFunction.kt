/*
 * One function object with two behaviours, chosen by an integer tag that each public constructor
 * fixes. Tag 0 writes selection handle semantics into a SemanticsConfiguration. Any other tag
 * decides whether an account menu item is shown, from the two flags and a club status. invoke
 * casts both the stored target and its argument to the types the tag expects.
 */
package app.ui.common

import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.semantics.SemanticsConfiguration
import app.account.AccountMenuSectionItem
import app.account.menu.ClubAction
import app.bridge.reference.SelectionHandle
import app.jalreno.ClubStatus

internal class SelectionSemanticsFunction private constructor(
    val adapterFunction: Int,
    val target: Any?,
    val isStart: Boolean,
    val isLeft: Boolean
) : (Any?) -> Any {

    /**
     * Tag 0: target is an AnimateStartStep whose position is read on each invoke.
     */
    constructor(target: AnimateStartStep, isStart: Boolean, isLeft: Boolean) : this(0, target, isStart, isLeft)

    /**
     * Tag 1: target is a club status, which may be null.
     */
    constructor(isStart: Boolean, isLeft: Boolean, target: ClubStatus?) : this(1, target, isStart, isLeft)

    override fun invoke(p0: Any?): Any {
        when (adapterFunction) {
            0 -> {
                // Adds a SelectionHandleInfo whose handle kind comes from isStart, whose direction
                // comes from isLeft and whose last field is whether the position is specified;
                // this branch returns Unit.
                val semanticsConfiguration = p0 as SemanticsConfiguration
                val position = (target as AnimateStartStep).position()
                semanticsConfiguration.set(
                    SelectionHandleInfoKey,
                    SelectionHandleInfo(
                        if (isStart) SelectionHandle.SelectionStart else SelectionHandle.SelectionEnd,
                        position,
                        if (isLeft) ResolvedDirection.Left else ResolvedDirection.Right,
                        position.isSpecified
                    )
                )
                return Unit
            }
            else -> {
                val clubStatus = target as ClubStatus?
                val accountMenuSectionItem = p0 as AccountMenuSectionItem
                // Decides whether the menu item is shown for the current club membership.
                val z2 = if (accountMenuSectionItem.id == "itemJalreNoForMember") {
                    // Shown only when both flags are true.
                    isStart && isLeft
                } else if (accountMenuSectionItem.id == "itemJalreNo") {
                    // The reverse of the member item: hidden only when both flags are true.
                    !isStart || !isLeft
                } else {
                    // Any other item is shown unless its action is ClubAction, which needs isStart
                    // and a GOLD status; a null status fails.
                    accountMenuSectionItem.action != ClubAction || (isStart && clubStatus == ClubStatus.GOLD)
                }
                return z2
            }
        }
    }
}
