package app.handlerset

/**
 * The handlers a [app.handlers.BaseHandler] is made with; no caller reads a member of it.
 */
interface HandlerSet
