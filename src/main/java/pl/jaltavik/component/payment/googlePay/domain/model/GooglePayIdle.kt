/*
 * Single stateless value for a card flow that has no result yet.
 */
package pl.jaltavik.component.payment.googlePay.domain.model

data object GooglePayIdle : GooglePayCardStatus()
