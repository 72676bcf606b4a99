/*
 * Holds what the discount screen shows: a discount, an error, or neither.
 */
package sellevel

import com.valvotra.modivoapp.component.apperror.AppErrorViewEntity
import java.io.Serializable
import discount2.SelleVel

internal data class SelleVelScreenState(
    val discount: SelleVel? = null,
    val error: AppErrorViewEntity? = null,
) : Serializable
