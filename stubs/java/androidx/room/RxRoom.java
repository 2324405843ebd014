/*
 * Stand-in for androidx.room.RxRoom of room-rxjava2. room-rxjava2 is not served at 2.4.2, the
 * Room version that the app's generated *_Impl DAOs need, so this supplies the one call they
 * make. Real behaviour: the query runs when subscribed; a null result is an
 * EmptyResultSetException.
 */
package androidx.room;

import java.util.concurrent.Callable;

import io.reactivex.Single;

public class RxRoom {

    /**
     * Wraps a query in a Single that runs it on subscription and fails with
     * EmptyResultSetException when the query returns null.
     */
    public static <T> Single<T> createSingle(final Callable<T> callable) {
        return Single.create(emitter -> {
            T result = callable.call();
            if (result == null) {
                emitter.tryOnError(new EmptyResultSetException("Query returned empty result set"));
            } else {
                emitter.onSuccess(result);
            }
        });
    }
}
