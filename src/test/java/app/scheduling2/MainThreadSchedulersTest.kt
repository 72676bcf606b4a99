/*
 * Checks that MainThreadSchedulers.mainThread is the instance SchedulerHolder returns, then
 * schedules a task with no delay that records the looper it runs on, and expects only the main
 * looper.
 */
package app.scheduling2

import android.app.Application
import android.os.Looper
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The main-thread scheduler, reached first through MainThreadSchedulers: it runs work on the main looper. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MainThreadSchedulersTest {

    @Test
    fun theMainThreadSchedulerRunsWorkOnTheMainLooperAndIsTheHeldScheduler() {
        val scheduler = MainThreadSchedulers.mainThread
        assertSame(scheduler, SchedulerHolder.getScheduler())

        val ranOn = mutableListOf<Looper?>()
        scheduler.scheduleDirect({ ranOn += Looper.myLooper() }, 0, TimeUnit.MILLISECONDS)
        // Draining the main looper runs whatever the scheduler posted there, so the list can be
        // checked right after.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(Looper.getMainLooper()), ranOn)
    }
}
