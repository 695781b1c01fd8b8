/*
 * Binds a PurchaseRecord to a Room delete or update on the local_purchase table, keyed by orderId.
 * The kind chosen at construction decides both the SQL text and how many placeholders bind fills:
 * one for the delete, four for the update.
 */
package app.data.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.event.PurchaseRecord;

public final class LocalPurchaseWriter extends EntityDeletionOrUpdateAdapter<Object> {

    // 0 deletes by orderId, other values update
    public final int kind;

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        switch (this.kind) {
            case 0: this.bind(statement, (PurchaseRecord) entity);
                break;
            default: this.bind(statement, (PurchaseRecord) entity);
        }
    }

    @Override
    public final String createQuery() {
        String query;
        switch (this.kind) {
            // The update sets orderId to the same value used in WHERE, so it rewrites productId
            // and purchaseToken without moving the row.
            case 0: query = "DELETE FROM `local_purchase` WHERE `orderId` = ?";
                break;
            default: query = "UPDATE `local_purchase` SET `orderId` = ?,`productId` = ?,`purchaseToken` = ? WHERE `orderId` = ?";
        }

        return query;
    }

    public LocalPurchaseWriter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    /**
     * Position 1 holds orderId in both statements, so it is bound before the kind check.
     */
    public final void bind(SupportSQLiteStatement statement, PurchaseRecord record) {
        if (record.orderId == null)
            statement.bindNull(1);
        else
            statement.bindString(1, record.orderId);
        // The delete statement only binds the key
        if (this.kind == 0)
            return;
        if (record.productId == null)
            statement.bindNull(2);
        else
            statement.bindString(2, record.productId);
        if (record.purchaseToken == null)
            statement.bindNull(3);
        else
            statement.bindString(3, record.purchaseToken);
        // A null orderId binds NULL here, and since NULL = NULL is not true in SQL, such a record
        // matches no row.
        if (record.orderId == null)
            statement.bindNull(4);
        else
            statement.bindString(4, record.orderId);
    }
}
