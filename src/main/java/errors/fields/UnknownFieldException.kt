/*
 * Fields error built from a message or a field index; index 3 reads "An unknown field for index
 * 3".
 */
package errors.fields

open class UnknownFieldException : FieldsException {
    constructor(message: String) : super(message)
    constructor(
        index: Int,
    ) : super(
        "An unknown field for index $index",
    )
    constructor(message: String?, flags: Int) : super(message)
}
