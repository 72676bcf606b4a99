/*
 * Fetches the pl and cz markets from a local server through AppConfigNetwork and turns them into
 * CellCountryData rows flagged by position. It renders CountrySelectScreen directly from a
 * MutableStateFlow with recording callbacks. It checks that an empty state shows only the bar and
 * that the two rows appear once the state is replaced. It also checks that exactly one node is
 * selected and that clicking a row and Back reach the intent list and the back counter.
 */
package app.onboarding.countryselect

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.country.CountryListState
import app.markets.SelectedMarketRepositoryTest
import app.network.AppConfigNetwork
import bff.localBff
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import market.CellCountryData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.valvotra.modivoapp.StartProgram
import pl.valvotra.modivoapp.StartProgram.Companion.composeRoot

/** The onboarding country list: a row per market, a tap hands that market on, "Back" goes back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CountrySelectScreenTest {

    @Test
    fun marketsAreListedAndATapHandsTheMarketOn() {
        val sample = SelectedMarketRepositoryTest()
        val server = sample.plAndCzServer()
        val moshi = SelectedMarketRepositoryTest.marketsMoshi()
        // The server is stopped in finally, so a failed fetch does not leave it running.
        val markets = try {
            runBlocking { AppConfigNetwork(api.ConfigStore(localBff(server, moshi))).fetchAppConfig().markets }
        } finally {
            server.stop(0)
        }
        // The two flags are whether the row is first and whether it is last: with two markets,
        // index 0 gets true, false and index 1 gets false, true.
        val cells = markets.mapIndexed { i, m -> CellCountryData(m, i == 0, i == markets.lastIndex) }
        // No markets yet: the list is empty under the bar.
        val state = MutableStateFlow(OnboardingCountrySelectScreenState(CountryListState()))
        val intents = mutableListOf<CountryListIntent>()
        var backPresses = 0
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { CountrySelectScreen(state, { intents += it }, { backPresses++ }) }
        // Idling the main looper lets Compose finish composing before the texts are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Back", "Select your country"), StartProgram.screenText(activity.window.decorView))

        // Only the flow's value changes; the screen picks up the new rows from the same content.
        state.value = OnboardingCountrySelectScreenState(CountryListState(cells))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Back", "Select your country", "Shop pl", "Shop cz"), StartProgram.screenText(activity.window.decorView))
        val nodes = composeRoot(activity.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
        val selected = nodes.filter { it.config.getOrNull(SemanticsProperties.Selected) == true }
        assertEquals(1, selected.size)
        // Searches the node snapshot taken above for the first clickable node whose merged text
        // includes the label, then calls its click action.
        fun click(text: String) = nodes.first { SemanticsActions.OnClick in it.config &&
            it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true }.config[SemanticsActions.OnClick].action!!()
        click("Shop cz")
        assertEquals(listOf(OnCountryListItemClick(cells[1])), intents)
        click("Back")
        assertEquals(1, backPresses)
    }
}
