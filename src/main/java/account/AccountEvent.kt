package account

/** Base of the account screen's events; `InputTextChange` extends it with no members. */
abstract class AccountEvent
