/*
 * Base for handlers: each instance draws a random long id from one Random shared by every
 * instance.
 */
package app.handlers

import app.handlerbase.HandlerBase
import app.handlerset.HandlerSet
import java.util.Random

abstract class BaseHandler(handlers: HandlerSet) : HandlerBase() {
    val randomId = random.nextLong()

    companion object {
        @JvmField
        val random = Random()
    }

}
