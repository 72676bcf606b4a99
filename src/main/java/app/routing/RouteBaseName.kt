package app.routing

/**
 * The first part of a screen's nav route: its class name with '.' and '$' turned into '-'. The
 * whole route is this base, '/', and the screen's encoded arguments.
 */
fun routeBaseName(screenClass: Class<*>): String = screenClass.name.replace(".", "-").replace("$", "-")
