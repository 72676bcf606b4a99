/*
 * Sealed choice between a company or a personal address payload, each wrapped in `value`;
 * UnknownType carries no payload at all.
 */
package com.valvotra.api.model

public sealed class APICreateUserAddress {
  public data class Company(
    val `value`: APICreateCompanyUserAddress
  ) : APICreateUserAddress()

  public data class Personal(
    val `value`: APICreatePersonalUserAddress
  ) : APICreateUserAddress()

  public object UnknownType : APICreateUserAddress()
}
