/*
 * Plain enum of four result constants, carrying no fields or logic.
 */
package app.analytics4;

public enum UploadResult {
    SUCCESS,
    SERVER_ERROR,
    NO_CONNECTIVITY,
    UNKNOWN_ERROR;

    UploadResult() {
    }
}
