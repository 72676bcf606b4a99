/*
 * Produces one value per integer index, chosen in invoke, so a single class can act as the
 * initializer for many lazy or state holders. An instance fixes its index when it is constructed
 * and builds a fresh object on each invoke call. When it is passed to lazy, as
 * AddressFormsViewModel does with index 0, that object is created only once, on first access.
 * Indices without a case, including negative ones and anything above 28, fall through to Unit.
 */
package checkout.address

import addressforms.PaymentModel
import androidx.compose.runtime.mutableStateOf
import app.membership2.JalreNoSmsCodeScreenState
import button.ButtonState
import com.valvotra.modivoapp.lib.apperror.api.HttpErrorBody
import com.valvotra.modivoapp.lib.apperror.api.HttpFormErrorBody
import com.valvotra.thesign.resources.Label
import com.squareup.moshi.Moshi
import instore.points.InstorePointsScreenState
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.viewmodel.emptyState
import pl.jaltavik.eobuwieapp.R

// Several small factory lambdas combined in one class; index selects the value that is produced.
class PreviewStateSupplier(val index: Int) : () -> Any? {

    // Suppliers created this way always yield false.
    constructor(@Suppress("UNUSED_PARAMETER") owner: bl0.l0_2) : this(3)

    override fun invoke(): Any? {
        return when (index) {
            0 -> MutableStateFlow(PaymentModel(false))
            1 -> MutableStateFlow(InstorePointsScreenState(emptyList()))
            2 -> Unit
            3 -> false
            4 -> Unit
            5 -> mutableStateOf(false)
            6 -> Unit
            7 -> Unit
            8 -> Unit
            9 -> true
            10 -> Unit
            11 -> null
            12 -> Unit
            13 -> Unit
            14 -> Unit
            // Indices 15 and 16 each build a new Moshi instance and return a JSON adapter for the
            // HTTP error body type or the form error body type.
            15 -> Moshi.Builder().add(ud0.a_2(6)).build().adapter(HttpErrorBody::class.java)
            16 -> Moshi.Builder().add(ud0.a_2(6)).build().adapter(HttpFormErrorBody::class.java)
            17 -> null
            18 -> e3.j_2(0L)
            19 -> e3.j_2(0L)
            20 -> Unit
            21 -> Unit
            22 -> Unit
            23 -> Unit
            24 -> Unit
            25 -> emptyState()
            26 -> Unit
            27 -> {
                val label = Label.fromResource(R.string.valvotra_club_sms_code_send_new_code_button, 60)
                MutableStateFlow(
                    JalreNoSmsCodeScreenState(null, "", null, ButtonState.ACTIVE, label, false, null, false)
                )
            }
            28 -> Unit
            else -> Unit
        }
    }
}
