/*
 * Hosts the PersonalDataForm composable in a bare ComponentActivity and drives it through Compose
 * semantics. The screen's text is read after the main looper is idled, and edits are made by
 * calling the SetText action on the node with a given test tag. Both the user and the choice of
 * whether to pass handlers live in mutable state, so one composition moves between the cases
 * without rebuilding the activity.
 */
package accountdata

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.user.FirstName
import app.user.LastName
import app.user.User
import app.user.UserId
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.valvotra.modivoapp.StartProgram
import pl.valvotra.modivoapp.StartProgram.Companion.composeRoot

/**
 * The personal data form: the banner, the header and the user's e-mail and names in their fields
 * (an absent name leaves its field empty), each edit handed to its callback.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["accountdata"])
class PersonalDataFormTest {

    private val activityController = Robolectric.buildActivity(ComponentActivity::class.java)

    @After
    fun stop() {
        activityController.destroy()
        // Idling after destroy lets the main-looper work queued by teardown run before the next
        // test.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun fieldsShowTheUsersDataAndEditsReachTheirCallbacks() {
        val user = mutableStateOf(User(UserId("u1"), "ann@example.com", FirstName("Ann"), LastName("Lee")))
        val edits = mutableListOf<Pair<String, String>>()
        val activity = activityController.setup().get()
        val withHandlers = mutableStateOf(true)
        activity.setContent {
            if (withHandlers.value) {
                // Each callback records a field tag together with the new text, so the order of
                // the edits list shows which field fired.
                PersonalDataForm(user.value, { edits += "email" to it }, { edits += "first" to it }, { edits += "last" to it })
            } else {
                PersonalDataForm(user.value)
            }
        }
        val view = activity.window.decorView
        fun text(): List<String> {
            // Advancing the looper by a second gives recomposition and delayed frame work time to
            // settle before the text is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            return StartProgram.screenText(view)
        }
        // Finds the merged semantics node with the given test tag and calls its SetText action
        // directly, as keyboard input would. first() throws if no node carries the tag.
        fun type(tag: String, value: String) = composeRoot(view)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .first { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
            .config[SemanticsActions.SetText].action!!(AnnotatedString(value))

        val banner = "To change your data, go to the website."
        assertEquals(listOf(banner, "Personal data", "ann@example.com", "E-mail address", "Ann", "First name", "Lee", "Last name"), text())

        // A user without names: those fields stay empty.
        user.value = User(UserId("u2"), "bob@example.com")
        // The empty strings are the two name fields, which sit before their labels in reading
        // order.
        assertEquals(listOf(banner, "Personal data", "bob@example.com", "E-mail address", "", "First name", "", "Last name"), text())
        type("inputEmail", "bob@example.org")
        type("inputName", "Bob")
        type("inputSurname", "Ray")
        assertEquals(listOf("email" to "bob@example.org", "first" to "Bob", "last" to "Ray"), edits)

        // Without handlers an edit goes nowhere and the fields keep the user's values.
        withHandlers.value = false
        // This extra read idles the looper, so the form without handlers is composed before the
        // edit is tried.
        text()
        type("inputName", "Zed")
        assertEquals(listOf(banner, "Personal data", "bob@example.com", "E-mail address", "", "First name", "", "Last name"), text())
        // The count is still three: the edit made without handlers added nothing.
        assertEquals(3, edits.size)
    }
}
