// Stand-in for androidx.room:room-rxjava3 (not served here): thrown by a generated DAO's Single query
// that finds no row.
package androidx.room.rxjava3;

public final class EmptyResultSetException extends RuntimeException {
    public EmptyResultSetException(String message) {
        super(message);
    }
}
