package com.selviren.mobile

import com.ixlera.sdk.lE0

/**
 * Adds no members of its own, so all behaviour comes from lE0; it exists as a separate class under
 * this package.
 */
internal class KlarnaShareFileProvider : lE0()
