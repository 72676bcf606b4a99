package account

/** Base of the account screen's events; written for `InputTextChange`, which extends it with no members. */
abstract class AccountEvent
