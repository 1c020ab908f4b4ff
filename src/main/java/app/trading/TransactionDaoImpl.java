package app.trading;

import android.database.Cursor;

import d.q.k;
import d.q.m;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TransactionDaoImpl implements TransactionDao {
    public final d.q.i_2 __db;
    public final d.q.e_2<TransactionHistory> __insertionAdapterOfTransactionHistory;
    public final m __preparedStmtOfDeleteAll;

    public TransactionDaoImpl(d.q.i_2 database) {
        this.__db = database;
        // Binds the six columns in declaration order. Null strings are bound as SQL NULL, not as
        // empty text.
        this.__insertionAdapterOfTransactionHistory = new d.q.e_2<TransactionHistory>(database) {
            @Override // d.q.e_2
            public void e(d.s.a.f_2 statement, TransactionHistory transactionHistory) {
                statement.y(1, transactionHistory.timestamp);
                if (transactionHistory.type == null) {
                    statement.M(2);
                } else {
                    statement.w(2, transactionHistory.type);
                }
                if (transactionHistory.name == null) {
                    statement.M(3);
                } else {
                    statement.w(3, transactionHistory.name);
                }
                if (transactionHistory.amount == null) {
                    statement.M(4);
                } else {
                    statement.w(4, transactionHistory.amount);
                }
                if (transactionHistory.unitPrice == null) {
                    statement.M(5);
                } else {
                    statement.w(5, transactionHistory.unitPrice);
                }
                if (transactionHistory.transactionPrice == null) {
                    statement.M(6);
                } else {
                    statement.w(6, transactionHistory.transactionPrice);
                }
            }

            @Override // d.q.m
            public String c() {
                // On a duplicate key the insert aborts and the DAO call throws.
                return "INSERT OR ABORT INTO `TransactionHistory` (`timestamp`,`type`,`name`,`amount`,`unitPrice`,`transactionPrice`) VALUES (?,?,?,?,?,?)";
            }
        };
        new AtomicBoolean(false);
        this.__preparedStmtOfDeleteAll = new m(database) {
            @Override // d.q.m
            public String c() {
                return "DELETE FROM TransactionHistory";
            }
        };
    }

    @Override // app.trading.TransactionDao
    public void insert(TransactionHistory transactionHistory) {
        // Checks that the database may be used on this thread before any transaction starts.
        this.__db.b();
        d.q.i_2 database = this.__db;
        database.a();
        if (database.i != null) {
            throw null;
        }
        database.h();
        try {
            d.q.e_2<TransactionHistory> adapter = this.__insertionAdapterOfTransactionHistory;
            // The adapter lends one shared statement. The flag reset below returns it so the next
            // insert can reuse it.
            d.s.a.f_2 statement = adapter.a();
            try {
                adapter.e(statement, transactionHistory);
                statement.X();
            } catch (Throwable th) {
                // On failure the statement is released before the error is rethrown.
                adapter.d(statement);
                throw th;
            }
            if (statement == adapter.c) {
                adapter.a.set(false);
            }
            // Marks the transaction successful. The finally block commits it; if an earlier
            // exception skipped this line, the same call rolls it back.
            this.__db.c.U().C();
        } finally {
            this.__db.e();
        }
    }

    @Override // app.trading.TransactionDao
    public void deleteAll() {
        this.__db.b();
        d.s.a.f_2 statement = this.__preparedStmtOfDeleteAll.a();
        d.q.i_2 database = this.__db;
        database.a();
        if (database.i != null) {
            throw null;
        }
        database.h();
        try {
            // Runs the delete inside the transaction opened above.
            statement.D();
            this.__db.c.U().C();
        } catch (Throwable th) {
            // On failure the transaction is ended without the success mark, which rolls the delete
            // back, and the statement is released.
            this.__db.e();
            this.__preparedStmtOfDeleteAll.d(statement);
            throw th;
        }
        this.__db.e();
        m deleteStatement = this.__preparedStmtOfDeleteAll;
        // The shared statement is only handed back after the transaction has ended.
        if (statement == deleteStatement.c) {
            deleteStatement.a.set(false);
        }
    }

    @Override // app.trading.TransactionDao
    public List<TransactionHistory> getAll() {
        TreeMap<Integer, k> pool = k.a;
        k query;
        acquire: {
            // 풀에 남은 쿼리 객체가 있으면 재사용
            synchronized (pool) {
                // Takes any pooled query with room for zero or more arguments, since this query
                // has none.
                Map.Entry<Integer, k> entry = pool.ceilingEntry(0);
                if (entry != null) {
                    pool.remove(entry.getKey());
                    query = entry.getValue();
                    query.b = "SELECT * FROM TransactionHistory";
                    query.i = 0;
                    break acquire;
                }
            }
            query = new k(0);
            query.b = "SELECT * FROM TransactionHistory";
            query.i = 0;
        }
        this.__db.b();
        // Rows are read straight from the cursor and closed below, so nothing stays open after
        // return.
        Cursor cursor = this.__db.k(query, null);
        try {
            // Columns are looked up by name, so the order of table columns does not matter.
            int timestampIndex = d.p.a.p(cursor, "timestamp");
            int typeIndex = d.p.a.p(cursor, "type");
            int nameIndex = d.p.a.p(cursor, "name");
            int amountIndex = d.p.a.p(cursor, "amount");
            int unitPriceIndex = d.p.a.p(cursor, "unitPrice");
            int transactionPriceIndex = d.p.a.p(cursor, "transactionPrice");
            ArrayList<TransactionHistory> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // A NULL column becomes null here and is passed to the TransactionHistory
                // constructor, which checks that argument.
                arrayList.add(new TransactionHistory(cursor.getLong(timestampIndex), cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex), cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex), cursor.isNull(amountIndex) ? null : cursor.getString(amountIndex), cursor.isNull(unitPriceIndex) ? null : cursor.getString(unitPriceIndex), cursor.isNull(transactionPriceIndex) ? null : cursor.getString(transactionPriceIndex)));
            }
            return arrayList;
        } finally {
            cursor.close();
            // Returns the query object to the shared pool for reuse.
            query.k();
        }
    }
}
