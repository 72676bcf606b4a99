/*
 * Checks whether the context already holds every runtime permission in a list.
 */
package pl.jaltavik.base.common.core.helpers

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/**
 * An empty list returns true, because all() finds nothing that fails the check.
 */
fun checkPermissions(context: Context, permissions: List<String>): Boolean =
        permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }
