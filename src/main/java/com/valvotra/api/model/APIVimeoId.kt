/*
 * Typed wrapper around a Vimeo id string, keeping it apart from other plain strings.
 */
package com.valvotra.api.model

data class APIVimeoId(val value: String)
