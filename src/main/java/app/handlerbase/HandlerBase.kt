package app.handlerbase

/**
 * The base of [app.handlers.BaseHandler]; no caller reads a member of it.
 */
abstract class HandlerBase
