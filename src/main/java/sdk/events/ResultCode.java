/*
 * Plain enum of three outcome constants with no fields or behaviour of its own.
 */
package sdk.events;

public enum ResultCode {
    OPERATION_SUCCESS,

    SERVICE_NOT_AVAILABLE,

    SERVICE_ERROR
}
