/*
 * Implements TransactionDao over a Room database for the TransactionHistory table. insert binds a
 * row's six fields to a shared INSERT statement inside a transaction. deleteAll borrows a prepared
 * DELETE statement, runs it in a transaction and hands it back. getAll runs a pooled SELECT query
 * and maps every cursor row to a TransactionHistory. Each method first asserts that it is not
 * running inside a suspending transaction, and each releases what it borrowed even when the query
 * fails.
 */
package app.trading;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TransactionDaoImpl implements TransactionDao {
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<TransactionHistory> __insertionAdapterOfTransactionHistory;
    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public TransactionDaoImpl(RoomDatabase database) {
        this.__db = database;
        // Bind positions 1 to 6 follow the column list in createQuery; reordering one without the
        // other writes values into the wrong columns.
        this.__insertionAdapterOfTransactionHistory = new EntityInsertionAdapter<TransactionHistory>(database) {
            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement statement, TransactionHistory transactionHistory) {
                statement.bindLong(1, transactionHistory.timestamp);
                // Each string column is bound as SQL NULL when its field is null and as text
                // otherwise.
                if (transactionHistory.type == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, transactionHistory.type);
                }
                if (transactionHistory.name == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, transactionHistory.name);
                }
                if (transactionHistory.amount == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, transactionHistory.amount);
                }
                if (transactionHistory.unitPrice == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, transactionHistory.unitPrice);
                }
                if (transactionHistory.transactionPrice == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, transactionHistory.transactionPrice);
                }
            }

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // OR ABORT makes a constraint violation throw, so insert never reaches
                // setTransactionSuccessful and the row is rolled back.
                return "INSERT OR ABORT INTO `TransactionHistory` (`timestamp`,`type`,`name`,`amount`,`unitPrice`,`transactionPrice`) VALUES (?,?,?,?,?,?)";
            }
        };
        new AtomicBoolean(false);
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(database) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "DELETE FROM TransactionHistory";
            }
        };
    }

    @Override // app.trading.TransactionDao
    public void insert(TransactionHistory transactionHistory) {
        this.__db.assertNotSuspendingTransaction();
        // The insert gets its own transaction: if the adapter throws, the success mark is skipped
        // and endTransaction in finally rolls the insert back.
        this.__db.beginTransaction();
        try {
            // The adapter lends one shared statement, binds the row, runs the insert and returns
            // the statement (also on failure) so the next insert can reuse it.
            this.__insertionAdapterOfTransactionHistory.insert(transactionHistory);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // app.trading.TransactionDao
    public void deleteAll() {
        this.__db.assertNotSuspendingTransaction();
        // The statement is borrowed before the transaction starts, so both the failure path and
        // the normal path must release it after ending the transaction.
        SupportSQLiteStatement statement = this.__preparedStmtOfDeleteAll.acquire();
        this.__db.beginTransaction();
        try {
            // Deletes every row; on an empty table it simply affects none.
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } catch (Throwable th) {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteAll.release(statement);
            throw th;
        }
        // Normal path: ends the committed transaction and returns the statement so the next
        // deleteAll can reuse it.
        this.__db.endTransaction();
        this.__preparedStmtOfDeleteAll.release(statement);
    }

    @Override // app.trading.TransactionDao
    public List<TransactionHistory> getAll() {
        // 풀에 남은 쿼리 객체가 있으면 재사용
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM TransactionHistory", 0);
        this.__db.assertNotSuspendingTransaction();
        // The null argument means the query is run with no cancellation signal.
        Cursor cursor = this.__db.query(query, null);
        try {
            // Columns are looked up by name, so the column order of SELECT * does not matter; a
            // missing column throws.
            int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int amountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "amount");
            int unitPriceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "unitPrice");
            int transactionPriceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "transactionPrice");
            // getCount presizes the list, and an empty table yields an empty list, never null.
            ArrayList<TransactionHistory> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(new TransactionHistory(cursor.getLong(timestampIndex), cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex), cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex), cursor.isNull(amountIndex) ? null : cursor.getString(amountIndex), cursor.isNull(unitPriceIndex) ? null : cursor.getString(unitPriceIndex), cursor.isNull(transactionPriceIndex) ? null : cursor.getString(transactionPriceIndex)));
            }
            return arrayList;
        } finally {
            // These steps run even when mapping throws, so the cursor is always closed and the
            // query object goes back to its pool.
            cursor.close();
            query.release();
        }
    }
}
