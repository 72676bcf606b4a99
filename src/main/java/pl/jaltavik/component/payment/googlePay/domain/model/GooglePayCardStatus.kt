/*
 * Closed set of card flow states: idle, success with token, or error.
 */
package pl.jaltavik.component.payment.googlePay.domain.model

sealed class GooglePayCardStatus
