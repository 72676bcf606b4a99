/*
 * Wraps a share link string in its own type, so it can't be mixed up with other strings.
 */
package com.valvotra.api.model

data class APIShareLink(val value: String)
