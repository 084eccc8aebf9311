/*
 * Declares the Room database over accounts, agencies and messages, and hands out one shared
 * instance that get() builds on its first call under a class-level lock. Callers reach the tables
 * only through the three abstract DAO accessors, which Room implements.
 */
package com.evlavo.toyotaapp2.database;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.evlavo.toyotaapp2.ToyotaApp;
import com.evlavo.toyotaapp2.database.dao.AccountDao;
import com.evlavo.toyotaapp2.database.dao.AgencyConverter;
import com.evlavo.toyotaapp2.database.dao.AgencyDao;
import com.evlavo.toyotaapp2.database.dao.MessagesDao;
import com.evlavo.toyotaapp2.models.AccountModel;
import com.evlavo.toyotaapp2.models.AgencyModel;
import com.evlavo.toyotaapp2.models.Message;

@Database(entities = {AccountModel.class, AgencyModel.class, Message.class}, version = 8, exportSchema = false)
@TypeConverters({AgencyConverter.class, MessagesConverter.class})
public abstract class AppDatabase extends RoomDatabase {
    private static AppDatabase instance;
    private static final String DATABASE_NAME = "ToyotaDatabase";

    public static AppDatabase get() {
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    // No migrations are registered, so when the stored schema version differs from
                    // 8, Room drops and recreates every table instead of failing to open.
                    instance = Room.databaseBuilder(ToyotaApp.self(), AppDatabase.class, DATABASE_NAME).fallbackToDestructiveMigration().build();
                }
            }
        }
        return instance;
    }

    public abstract AccountDao accountDao();
    public abstract MessagesDao messagesDao();
    public abstract AgencyDao agencyDao();


}
