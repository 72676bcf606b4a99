/*
 * Bundles a request code, permission names and an optional callback into one request.
 */
package app.di10

import app.permissions.PermissionCallback

class PermissionRequest(
    val requestCode: Int,
    val permissions: Array<String>,
    val callback: PermissionCallback?
)
