/*
 * Builds background work requests for event handling and hands each one to the field a, which is
 * created from the application context. a() sets up a recurring request. b() and c() each build a
 * one-off request for EventWorker with network constraint NOT_REQUIRED and pass it to a.c under
 * the same name, "enqueueEvents". Their input data carries the action "flush" or "add_event". The
 * private a(event, action) packs that input: it always adds the action, and it adds the event's
 * string form and class name when an event is given. In this file b() and c() pass null, so they
 * send only the action.
 */
package com.ixlera.sdk.event.worker

import com.ixlera.sdk.PS1
import com.ixlera.sdk.QS1
import com.ixlera.sdk.X30
import com.ixlera.sdk.Z30
import com.ixlera.sdk.b32
import com.ixlera.sdk.c32
import com.ixlera.sdk.core.Ixlera
import com.ixlera.sdk.core.config.ServiceConfig
import com.ixlera.sdk.event.Event
import com.ixlera.sdk.gO1
import com.ixlera.sdk.jh3
import com.ixlera.sdk.lh3
import com.ixlera.sdk.xb0
import com.ixlera.sdk.yb0
import java.util.concurrent.TimeUnit

open class EventWorkersManager {

    private val a: jh3 = lh3.f(Ixlera.getApplicationContext())

    interface Action

    /**
     * Schedules a daily periodic job tagged IXLERA_PERIODIC_JOB_TAG that needs a connected
     * network.
     */
    open fun a() {
        val constraintsBuilder = X30()
        constraintsBuilder.b = gO1.CONNECTED
        constraintsBuilder.a = true
        val unit = TimeUnit.DAYS
        constraintsBuilder.c(unit)
        val constraints: Z30 = constraintsBuilder.a()

        val periodicWorkRequest: c32 = b32(unit)
            .e(constraints)
            .a("IXLERA_PERIODIC_JOB_TAG")
            .b()

        a.b(periodicWorkRequest)
    }

    private fun a(event: Event?, action: String): yb0 {
        val builder = xb0()
        builder.c("EVENT_WORKER_ACTION", action)
        if (event != null) {

            builder.c("EVENT_KEY", a(event))
            builder.c("EVENT_KEY_CLASS", event.javaClass.canonicalName)
        }
        return builder.a()
    }

    open fun b() {
        val constraintsBuilder = X30()
        constraintsBuilder.b = gO1.NOT_REQUIRED
        val constraints: Z30 = constraintsBuilder.a()

        val request: QS1 = PS1(EventWorker::class.java)
            .e(constraints)
            .f(a(null, "flush"))
            .b()

        a.c("enqueueEvents", request)
    }

    open fun c() {
        val constraintsBuilder = X30()
        constraintsBuilder.b(gO1.NOT_REQUIRED)
        val constraints: Z30 = constraintsBuilder.a()

        val request: QS1 = PS1(EventWorker::class.java)
            .e(constraints)
            .f(a(null, "add_event"))
            .b()

        a.c("enqueueEvents", request)
    }

    companion object {
        @JvmStatic
        fun a(event: Event): String {
            // ServiceConfig.i() is called on each use, so this class keeps no converter of its
            // own.
            val gson = ServiceConfig.i().e()
            return gson.i(event)
        }
    }

}
