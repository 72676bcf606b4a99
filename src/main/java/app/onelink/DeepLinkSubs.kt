/*
 * Ten optional values, which OneLinkProperties.toMap writes under deep_link_sub1 to
 * deep_link_sub10 only when they are non-null.
 */
package app.onelink

data class DeepLinkSubs(val sub1: String?,
                        val sub2: String?,
                        val sub3: String?,
                        val sub4: String?,
                        val sub5: String?,
                        val sub6: String?,
                        val sub7: String?,
                        val sub8: String?,
                        val sub9: String?,
                        val sub10: String?)
