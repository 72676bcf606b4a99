/*
 * A closed set of address cases, so a when over it needs no else branch.
 */
package com.valvotra.api.model

sealed class APIUserAddress {

    object UnknownType : APIUserAddress()
    data class Company(val value: APICompanyUserAddress) : APIUserAddress()
    data class Personal(val value: APIPersonalUserAddress) : APIUserAddress()
}
