/*
 * Keeps one Room database, stored under the file name "database", for the whole process. It is
 * built on the first call and returned unchanged afterwards, and callers reach the trade history
 * through transactionDao.
 */
package com.kunize.cryptocurrency.etc

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.trading.TransactionDao
import app.trading.TransactionHistory

/**
 * Room database of the trade history (TransactionHistory, keyed by timestamp). Room's annotation
 * processor does not run in this build: AppDatabase_Impl is written by hand.
 */
@Database(entities = [TransactionHistory::class], version = 1)
abstract class AppDatabase : RoomDatabase() {
    abstract fun transactionDao(): TransactionDao

    companion object {
        private var instance: AppDatabase? = null

        @Synchronized
        fun getDatabase(context: Context): AppDatabase? {
            if (instance == null) {
                instance = Room.databaseBuilder(
                    context.applicationContext,
                    AppDatabase::class.java,
                    "database"
                ).build()
            }
            return instance
        }
    }
}
