/*
 * Intent sent on each card number text change, carrying the raw text.
 */
package giftcard

data class OnCardNumberInputChanged(val inputValue: String) : GiftCardIntent
