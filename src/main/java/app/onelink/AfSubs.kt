/*
 * Five optional values that OneLinkProperties.toMap writes out only when they are non-null.
 */
package app.onelink

data class AfSubs(val afSub1: String?,
                  val afSub2: String?,
                  val afSub3: String?,
                  val afSub4: String?,
                  val afSub5: String?)
