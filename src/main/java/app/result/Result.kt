package app.result

/** A result; its one subclass is `ErrorResult` (the failure case), and it has no members. */
abstract class Result
