/*
 * Stand-in for androidx.room.EmptyResultSetException of room-rxjava2, which is not served at the
 * Room version (2.4.2) that the app's generated DAOs need. Thrown by RxRoom.createSingle when a
 * query returns no result; DbSingleObserver turns it into a success with null.
 */
package androidx.room;

public class EmptyResultSetException extends RuntimeException {

    public EmptyResultSetException(String message) {
        super(message);
    }
}
