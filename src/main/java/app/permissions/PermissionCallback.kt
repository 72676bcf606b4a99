package app.permissions

/**
 * The callback that an app.di10.PermissionRequest carries for its result. No caller reads a
 * member of it.
 */
interface PermissionCallback
