/*
 * Performs one write of a CachedMovie through an adapter held by the owning LocalMovieDao, inside
 * a database transaction. The transaction commits only if the adapter returns without throwing.
 * The kind chosen at construction selects the DAO's delete, update or upsert adapter, and call()
 * returns the resulting Unit.
 */
package app.data.dao;

import kotlin.Unit;
import app.event.CachedMovie;

import java.util.concurrent.Callable;

public final class LocalMovieTransactionCallable implements Callable {

    public final CachedMovie movie;

    public final LocalMovieDao owner;

    // 0 deletes, 1 updates, other values upsert
    public final int kind;

    /**
     * Every case ends in runTransaction, which checks kind for itself.
     */
    @Override
    public final Object call() {
        Object result;
        switch (this.kind) {
            case 0: result = this.runTransaction();
                break;
            case 1: result = this.runTransaction();
                break;
            default: result = this.runTransaction();
        }

        return result;
    }

    /**
     * Returns Kotlin's Unit so Kotlin callers get a value from this Callable; an adapter exception
     * reaches the caller after the rollback.
     */
    public final Unit runTransaction() {
        switch (this.kind) {
            case 0:
                // setTransactionSuccessful must come after the adapter call and before
                // endTransaction. If the adapter throws, that call is skipped and endTransaction
                // rolls the write back.
                this.owner.database.beginTransaction();

                try {
                    this.owner.deleteAdapter.handle(this.movie);
                    this.owner.database.setTransactionSuccessful();
                } finally {
                    this.owner.database.endTransaction();
                }
                break;
            case 1:
                this.owner.database.beginTransaction();

                try {
                    this.owner.updateAdapter.handle(this.movie);
                    this.owner.database.setTransactionSuccessful();
                } finally {
                    this.owner.database.endTransaction();
                }
                break;
            default:
                this.owner.database.beginTransaction();

                try {
                    this.owner.upsertAdapter.upsert(this.movie);
                    this.owner.database.setTransactionSuccessful();
                } finally {
                    this.owner.database.endTransaction();
                }
        }
        return Unit.INSTANCE;
    }

    public LocalMovieTransactionCallable(LocalMovieDao owner, CachedMovie movie, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.movie = movie;
    }
}
