/*
 * Implements the abstract AppDatabase for Room. It tells the SQLite open helper how to create,
 * drop and check the AccountModel, AgencyModel and Messages tables, and it hands out one DAO of
 * each kind. Room calls createOpenHelper and createInvalidationTracker while the database object
 * is built. The RoomOpenHelper delegate then runs on first open, creating the tables and writing
 * the identity hash, or on a version change, where it either migrates and validates or drops and
 * recreates. DAOs are created lazily and each is bound to this instance, and clearAllTables
 * empties every table in one transaction.
 */
package com.evlavo.toyotaapp2.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.evlavo.toyotaapp2.database.dao.AccountDao;
import com.evlavo.toyotaapp2.database.dao.AccountDao_Impl;
import com.evlavo.toyotaapp2.database.dao.AgencyDao;
import com.evlavo.toyotaapp2.database.dao.AgencyDao_Impl;
import com.evlavo.toyotaapp2.database.dao.MessagesDao;
import com.evlavo.toyotaapp2.database.dao.MessagesDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Cached DAO instances stay null until first requested; volatile means a thread that sees a
  // non-null value outside the lock also sees the fully built object.
  private volatile AccountDao _accountDao;

  private volatile MessagesDao _messagesDao;

  private volatile AgencyDao _agencyDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 8 handed to the delegate matches version = 8 on AppDatabase. Two hash strings follow the
    // delegate, and on open Room compares the stored identity hash with the first of them, so the
    // value written into room_master_table in createAllTables must stay identical to it.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(8) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Primary-key columns are TEXT NOT NULL, and INTEGER NOT NULL columns cannot hold null,
        // while the other TEXT columns accept it. Survey is TEXT, the form in which
        // MessagesConverter stores a List<Message.Survey>.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AccountModel` (`plate` TEXT NOT NULL, `phone` TEXT, `img` TEXT, PRIMARY KEY(`plate`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AgencyModel` (`workingHoursForShow` TEXT, `stationId` TEXT NOT NULL, `stationName` TEXT, `address` TEXT, `city` TEXT, `phone` TEXT, `Lat` TEXT, `lon` TEXT, `fax` TEXT, `emailAddressGeneral` TEXT, `emailAddressService` TEXT, `optionalServices` TEXT, `websiteUrl` TEXT, `commentTBD` TEXT, `mosachitID` TEXT, `simplyClubId` TEXT, `workingHours` TEXT, PRIMARY KEY(`stationId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Messages` (`id` TEXT NOT NULL, `title` TEXT, `user` INTEGER NOT NULL, `Survey` TEXT, `sendTime` INTEGER NOT NULL, `body` TEXT, `contentUrl` TEXT, `autoPlay` INTEGER NOT NULL, `type` INTEGER NOT NULL, `number` INTEGER NOT NULL, `expires` INTEGER NOT NULL, `md5` TEXT, `fullScreen` INTEGER NOT NULL, `replyType` INTEGER NOT NULL, `contentType` INTEGER NOT NULL, `topText` TEXT, `bottomText` TEXT, `filePath` TEXT, `isEngineMessage` INTEGER NOT NULL, `isValid` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // room_master_table keeps a single row with id 42, and INSERT OR REPLACE overwrites that
        // row instead of adding a second one when the tables are recreated.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '68bf8dfae87e923d8ad6170fa20cb0e7')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs only on the destructive path: with fallbackToDestructiveMigration and no migrations
        // in AppDatabase's builder, a version change drops all three tables before createAllTables
        // runs again.
        _db.execSQL("DROP TABLE IF EXISTS `AccountModel`");
        _db.execSQL("DROP TABLE IF EXISTS `AgencyModel`");
        _db.execSQL("DROP TABLE IF EXISTS `Messages`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Runs only when the file is first created, after createAllTables. mCallbacks stays null
        // when no RoomDatabase.Callback was registered, hence the check.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase must be set and the invalidation tracker initialised before the user callbacks
        // run, so that a callback which queries or observes tables already has a working database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes FTS sync triggers before a migration touches the tables; none of the three
        // tables is an FTS table.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing is restored after migrating, since this schema has no FTS triggers or views.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Rebuilds the expected shape of each table and compares it with TableInfo.read, which
        // reads the live table. It throws IllegalStateException on the first mismatch, so a
        // migration that leaves a column wrong stops the database from opening. Each Column takes
        // a name, a type, a not-null flag and a primary-key position, where 0 means the column is
        // not part of the key.
        final HashMap<String, TableInfo.Column> _columnsAccountModel = new HashMap<String, TableInfo.Column>(3);
        // plate is the only primary-key column, so its position is 1 and it is not null.
        _columnsAccountModel.put("plate", new TableInfo.Column("plate", "TEXT", true, 1));
        _columnsAccountModel.put("phone", new TableInfo.Column("phone", "TEXT", false, 0));
        _columnsAccountModel.put("img", new TableInfo.Column("img", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAccountModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAccountModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAccountModel = new TableInfo("AccountModel", _columnsAccountModel, _foreignKeysAccountModel, _indicesAccountModel);
        final TableInfo _existingAccountModel = TableInfo.read(_db, "AccountModel");
        // A missing table reads back with no columns, so it also fails this equality and throws.
        if (! _infoAccountModel.equals(_existingAccountModel)) {
          throw new IllegalStateException("Migration didn't properly handle AccountModel(com.evlavo.toyotaapp2.models.AccountModel).\n"
                  + " Expected:\n" + _infoAccountModel + "\n"
                  + " Found:\n" + _existingAccountModel);
        }
        // AgencyModel has 17 columns, all TEXT; only stationId, its primary key, is not null.
        final HashMap<String, TableInfo.Column> _columnsAgencyModel = new HashMap<String, TableInfo.Column>(17);
        _columnsAgencyModel.put("workingHoursForShow", new TableInfo.Column("workingHoursForShow", "TEXT", false, 0));
        _columnsAgencyModel.put("stationId", new TableInfo.Column("stationId", "TEXT", true, 1));
        _columnsAgencyModel.put("stationName", new TableInfo.Column("stationName", "TEXT", false, 0));
        _columnsAgencyModel.put("address", new TableInfo.Column("address", "TEXT", false, 0));
        _columnsAgencyModel.put("city", new TableInfo.Column("city", "TEXT", false, 0));
        _columnsAgencyModel.put("phone", new TableInfo.Column("phone", "TEXT", false, 0));
        _columnsAgencyModel.put("Lat", new TableInfo.Column("Lat", "TEXT", false, 0));
        _columnsAgencyModel.put("lon", new TableInfo.Column("lon", "TEXT", false, 0));
        _columnsAgencyModel.put("fax", new TableInfo.Column("fax", "TEXT", false, 0));
        _columnsAgencyModel.put("emailAddressGeneral", new TableInfo.Column("emailAddressGeneral", "TEXT", false, 0));
        _columnsAgencyModel.put("emailAddressService", new TableInfo.Column("emailAddressService", "TEXT", false, 0));
        _columnsAgencyModel.put("optionalServices", new TableInfo.Column("optionalServices", "TEXT", false, 0));
        _columnsAgencyModel.put("websiteUrl", new TableInfo.Column("websiteUrl", "TEXT", false, 0));
        _columnsAgencyModel.put("commentTBD", new TableInfo.Column("commentTBD", "TEXT", false, 0));
        _columnsAgencyModel.put("mosachitID", new TableInfo.Column("mosachitID", "TEXT", false, 0));
        _columnsAgencyModel.put("simplyClubId", new TableInfo.Column("simplyClubId", "TEXT", false, 0));
        _columnsAgencyModel.put("workingHours", new TableInfo.Column("workingHours", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAgencyModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAgencyModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAgencyModel = new TableInfo("AgencyModel", _columnsAgencyModel, _foreignKeysAgencyModel, _indicesAgencyModel);
        final TableInfo _existingAgencyModel = TableInfo.read(_db, "AgencyModel");
        if (! _infoAgencyModel.equals(_existingAgencyModel)) {
          throw new IllegalStateException("Migration didn't properly handle AgencyModel(com.evlavo.toyotaapp2.models.AgencyModel).\n"
                  + " Expected:\n" + _infoAgencyModel + "\n"
                  + " Found:\n" + _existingAgencyModel);
        }
        // Messages has 20 columns, with id as the TEXT key. Every INTEGER column is not null, so a
        // migration must declare those columns NOT NULL, with values for existing rows, to pass.
        final HashMap<String, TableInfo.Column> _columnsMessages = new HashMap<String, TableInfo.Column>(20);
        _columnsMessages.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsMessages.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsMessages.put("user", new TableInfo.Column("user", "INTEGER", true, 0));
        _columnsMessages.put("Survey", new TableInfo.Column("Survey", "TEXT", false, 0));
        _columnsMessages.put("sendTime", new TableInfo.Column("sendTime", "INTEGER", true, 0));
        _columnsMessages.put("body", new TableInfo.Column("body", "TEXT", false, 0));
        _columnsMessages.put("contentUrl", new TableInfo.Column("contentUrl", "TEXT", false, 0));
        _columnsMessages.put("autoPlay", new TableInfo.Column("autoPlay", "INTEGER", true, 0));
        _columnsMessages.put("type", new TableInfo.Column("type", "INTEGER", true, 0));
        _columnsMessages.put("number", new TableInfo.Column("number", "INTEGER", true, 0));
        _columnsMessages.put("expires", new TableInfo.Column("expires", "INTEGER", true, 0));
        _columnsMessages.put("md5", new TableInfo.Column("md5", "TEXT", false, 0));
        _columnsMessages.put("fullScreen", new TableInfo.Column("fullScreen", "INTEGER", true, 0));
        _columnsMessages.put("replyType", new TableInfo.Column("replyType", "INTEGER", true, 0));
        _columnsMessages.put("contentType", new TableInfo.Column("contentType", "INTEGER", true, 0));
        _columnsMessages.put("topText", new TableInfo.Column("topText", "TEXT", false, 0));
        _columnsMessages.put("bottomText", new TableInfo.Column("bottomText", "TEXT", false, 0));
        _columnsMessages.put("filePath", new TableInfo.Column("filePath", "TEXT", false, 0));
        _columnsMessages.put("isEngineMessage", new TableInfo.Column("isEngineMessage", "INTEGER", true, 0));
        _columnsMessages.put("isValid", new TableInfo.Column("isValid", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMessages = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMessages = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMessages = new TableInfo("Messages", _columnsMessages, _foreignKeysMessages, _indicesMessages);
        final TableInfo _existingMessages = TableInfo.read(_db, "Messages");
        if (! _infoMessages.equals(_existingMessages)) {
          throw new IllegalStateException("Migration didn't properly handle Messages(com.evlavo.toyotaapp2.models.Message).\n"
                  + " Expected:\n" + _infoMessages + "\n"
                  + " Found:\n" + _existingMessages);
        }
      }
    }, "68bf8dfae87e923d8ad6170fa20cb0e7", "9683dfab66ae45bd4d63a6a4f562bb95");
    // The file name comes from the configuration, which is DATABASE_NAME from AppDatabase. The
    // RoomOpenHelper callback above is attached so that SQLite's create, upgrade, downgrade and
    // open events reach the delegate.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    // The factory carried in the configuration creates the helper. The file itself opens only when
    // a readable or writable database is first requested.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no FTS shadow tables and no views. Only the three
    // listed tables are tracked, so observable queries re-run when one of them changes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "AccountModel","AgencyModel","Messages");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries, which
    // AppDatabase's builder does not.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three DELETEs share one transaction, so if any of them fails, endTransaction rolls
      // them all back because setTransactionSuccessful was never reached.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `AccountModel`");
      _db.execSQL("DELETE FROM `AgencyModel`");
      _db.execSQL("DELETE FROM `Messages`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after the transaction ends, copying the write-ahead log into the main file so that
      // VACUUM then compacts the freed pages.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction. When the caller had an outer transaction open,
      // endTransaction closed only the inner one, so the vacuum is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public AccountDao accountDao() {
    // Double-checked creation: the unsynchronised read serves the common case, and the second
    // check under the lock stops two threads from each building an AccountDao_Impl. The same
    // pattern repeats for the other two DAOs.
    if (_accountDao != null) {
      return _accountDao;
    } else {
      synchronized(this) {
        if(_accountDao == null) {
          _accountDao = new AccountDao_Impl(this);
        }
        return _accountDao;
      }
    }
  }

  @Override
  public MessagesDao messagesDao() {
    if (_messagesDao != null) {
      return _messagesDao;
    } else {
      synchronized(this) {
        if(_messagesDao == null) {
          _messagesDao = new MessagesDao_Impl(this);
        }
        return _messagesDao;
      }
    }
  }

  @Override
  public AgencyDao agencyDao() {
    if (_agencyDao != null) {
      return _agencyDao;
    } else {
      synchronized(this) {
        if(_agencyDao == null) {
          _agencyDao = new AgencyDao_Impl(this);
        }
        return _agencyDao;
      }
    }
  }
}
