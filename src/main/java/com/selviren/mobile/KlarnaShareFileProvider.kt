package com.selviren.mobile

import androidx.core.content.FileProvider

/**
 * Adds no members of its own, so all behaviour comes from FileProvider; it exists as a separate class
 * under this package.
 */
internal class KlarnaShareFileProvider : FileProvider()
