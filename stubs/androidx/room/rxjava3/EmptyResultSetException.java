// Stand-in for Room's RxJava 3 module (androidx.room:room-rxjava3, not served here): the error that a
// generated DAO's Single throws when its query finds no row.
package androidx.room.rxjava3;

public class EmptyResultSetException extends RuntimeException {
    public EmptyResultSetException(String message) {
        super(message);
    }
}
