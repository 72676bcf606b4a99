/*
 * Typed wrapper around an SSO token string, kept apart from plain strings by its type.
 */
package com.valvotra.api.model

data class APISsoToken(val value: String)
