/*
 * Gives Room what it needs to open the trade-history database. createOpenHelper builds a
 * RoomOpenHelper whose delegate creates the TransactionHistory table and Room's master table,
 * forwards lifecycle events to the registered callbacks, and checks on every open that the stored
 * table has the expected columns. The invalidation tracker watches that one table, and
 * clearAllTables empties it inside a transaction. transactionDao hands out a single
 * TransactionDaoImpl created on first use.
 */
package com.kunize.cryptocurrency.etc;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.trading.TransactionDao;
import app.trading.TransactionDaoImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stands in for the AppDatabase_Impl that room-compiler 2.6.1 generates for {@link AppDatabase}
 * (the processor does not run in this build); Room.databaseBuilder loads it by reflection.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // volatile, so the unlocked read in transactionDao sees an instance another thread has fully
  // created.
  private volatile TransactionDao _transactionDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The delegate's 1 is the schema version, matching version = 1 on AppDatabase.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // The column types, NOT NULL flags and primary key here must agree with onValidateSchema
        // below, or validation reports a mismatch.
        db.execSQL("CREATE TABLE IF NOT EXISTS `TransactionHistory` (`timestamp` INTEGER NOT NULL, `type` TEXT NOT NULL, `name` TEXT NOT NULL, `amount` TEXT NOT NULL, `unitPrice` TEXT NOT NULL, `transactionPrice` TEXT NOT NULL, PRIMARY KEY(`timestamp`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash stored here is the same string given to RoomOpenHelper below, and Room compares
        // the two when the database is opened later.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7ddf4e8bdfc93683c72e575e13f3761a')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // On a destructive migration the table is dropped first, then each registered callback is
        // told.
        db.execSQL("DROP TABLE IF EXISTS `TransactionHistory`");
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The open connection is stored and invalidation tracking is started on it before any user
        // callback runs, so callbacks already find a working database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Sync triggers of FTS tables are removed before a migration; the schema shown has no FTS
        // table.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Expected shape of the table: each column carries its type, a not-null flag and its
        // primary-key position, 1 for timestamp and 0 for the rest.
        final HashMap<String, TableInfo.Column> _columnsTransactionHistory = new HashMap<String, TableInfo.Column>(6);
        _columnsTransactionHistory.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactionHistory.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactionHistory.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactionHistory.put("amount", new TableInfo.Column("amount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactionHistory.put("unitPrice", new TableInfo.Column("unitPrice", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactionHistory.put("transactionPrice", new TableInfo.Column("transactionPrice", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTransactionHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTransactionHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTransactionHistory = new TableInfo("TransactionHistory", _columnsTransactionHistory, _foreignKeysTransactionHistory, _indicesTransactionHistory);
        // The table is read back from SQLite as it is stored. Any difference fails validation with
        // an Expected/Found message that names the entity.
        final TableInfo _existingTransactionHistory = TableInfo.read(db, "TransactionHistory");
        if (!_infoTransactionHistory.equals(_existingTransactionHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "TransactionHistory(app.trading.TransactionHistory).\n"
              + " Expected:\n" + _infoTransactionHistory + "\n Found:\n" + _existingTransactionHistory);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "7ddf4e8bdfc93683c72e575e13f3761a", "667209367a1836ee7e0656907f559128");
    // The open helper is built from the context, the file name and the callback above, all taken
    // from the builder's configuration.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps are empty and TransactionHistory
    // is the only table tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "TransactionHistory");
  }

  @Override
  public void clearAllTables() {
    // A call on the main thread is rejected before any work starts.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `TransactionHistory`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint is forced. VACUUM runs only when no
      // outer transaction is still open, since SQLite cannot vacuum inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO needs no type converters, so its list is empty.
    _typeConvertersMap.put(TransactionDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // The schema has only version 1, so there are no auto-migrations and no specs for them.
    return new ArrayList<Migration>();
  }

  @Override
  public TransactionDao transactionDao() {
    // The fast path skips the lock once the DAO exists; the second check inside the lock stops two
    // threads from each creating one.
    if (_transactionDao != null) {
      return _transactionDao;
    } else {
      synchronized (this) {
        if (_transactionDao == null) {
          _transactionDao = new TransactionDaoImpl(this);
        }
        return _transactionDao;
      }
    }
  }
}
