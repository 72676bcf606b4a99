/*
 * A function object that returns a different value for each integer mode. The values include fresh
 * Compose state holders, JSON adapters, UI state objects, the current environment from the Koin
 * global container, a phone-number screen state flow, HTTP error events, a user-session reset and
 * a shared scheduler. Because invoke returns Any?, each caller must cast the result to the type
 * its mode yields. Several modes return Unit and mode 11 returns null. Any mode not listed,
 * including negative ones, gets the shared default scheduler.
 */
package app.checkout.ui

import analytics.event.HttpErrorEvent
import androidx.compose.runtime.mutableStateOf
import club.PhoneNumberBenefit
import club.PhoneNumberScreenState
import club.input.PhoneNumberInputState
import com.valvotra.api.model.APIBadRequestErrorResponse
import com.valvotra.api.model.APIFormErrorResponse
import com.valvotra.api.model.APIUnauthorizedErrorResponse
import com.valvotra.modivoapp.lib.klarna.model.KlarnaAddressData
import com.valvotra.thesign.resources.Label
import com.squareup.moshi.Moshi
import environment.EnvironmentHolder
import json.JsonAdapterFactory
import kotlinx.coroutines.flow.MutableStateFlow
import network.NetworkMoshi
import org.koin.core.context.GlobalContext
import pl.jaltavik.eobuwieapp.R
import scheduling.DefaultScheduler
import session.UserSessionHandler
import states.ContentState
import states.EmptyState
import states.ErrorState
import states.IdleState
import states.LoadingState

class DependencyProvider(private val mode: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (mode) {
            // The state-holder modes build a new holder on every call, so a caller must keep the
            // returned instance to keep its value.
            0 -> mutableStateOf(false)
            // Builds a separate Moshi instance on every call, unlike modes 17 to 19, which take
            // their adapters from NetworkMoshi.moshi.
            1 -> Moshi.Builder().add(JsonAdapterFactory(6)).build().adapter(KlarnaAddressData::class.java)
            2 -> mutableStateOf(false)
            3 -> mutableStateOf(false)
            4 -> mutableStateOf(2)
            5 -> Unit
            6 -> IdleState
            7 -> LoadingState
            8 -> EmptyState
            9 -> ContentState
            10 -> ErrorState
            11 -> null
            12 -> Unit
            13 -> Unit
            14 -> Unit
            15 -> Unit
            // Resolved from the Koin global container at call time, so this throws if Koin has not
            // been started.
            16 -> GlobalContext.get().get<EnvironmentHolder>().current
            17 -> NetworkMoshi.moshi.value.adapter(APIFormErrorResponse::class.java)
            18 -> NetworkMoshi.moshi.value.adapter(APIUnauthorizedErrorResponse::class.java)
            19 -> NetworkMoshi.moshi.value.adapter(APIBadRequestErrorResponse::class.java)
            // Initial phone-number screen with a title, confirm button, empty input state, two
            // benefits, terms text and link, and a skip button. Each call creates a new flow.
            20 -> MutableStateFlow(
                PhoneNumberScreenState(
                    Label.resource(R.string.valvotra_club_phone_number_title),
                    Label.resource(R.string.valvotra_club_phone_number_confirm_button),
                    PhoneNumberInputState(),
                    Label.resource(R.string.valvotra_club_phone_number_benefits_title),
                    listOf(
                        PhoneNumberBenefit(Label.resource(R.string.valvotra_club_phone_number_benefit_cashback)),
                        PhoneNumberBenefit(Label.resource(R.string.valvotra_club_phone_number_benefit_offert)),
                    ),
                    Label.resource(R.string.valvotra_club_join_terms_conditions),
                    Label.resource(R.string.valvotra_club_join_terms_conditions_link),
                    Label.resource(R.string.valvotra_club_join_terms_conditions_link_text),
                    Label.resource(R.string.valvotra_club_phone_number_skip_button),
                )
            )
            21 -> Unit
            22 -> Unit
            23 -> Unit
            // The HTTP status goes in as a string, here 403 and 429 in the next mode.
            24 -> HttpErrorEvent("403")
            25 -> HttpErrorEvent("429")
            26 -> {
                // Unlike the other branches, this mode has a side effect: each invoke resets the
                // user session taken from Koin and only then returns Unit.
                GlobalContext.get().get<UserSessionHandler>().reset()
                Unit
            }
            27 -> Unit
            28 -> Unit
            else -> DefaultScheduler.shared
        }
    }
}
