package com.valvotra.api.model

import json.ApiName

/**
 * Pairs two URL patterns: allowUrlRegex and requiresAuthRegex, each under its own JSON key.
 */
data class APIUrlRules(
    @ApiName(name = "allowUrlRegex") val allowUrlRegex: APIUrlRegex,
    @ApiName(name = "requiresAuthRegex") val requiresAuthRegex: APIUrlRegex
)
