/*
 * Implements the agency data-access interface on top of a Room database, mapping each AgencyModel
 * to one row of the AgencyModel table with seventeen text columns. Writes (insert, update of
 * mosachitID, delete by stationId, delete all) run synchronously inside their own transaction, and
 * reuse prepared statements that are acquired and released around each call. Reads return LiveData
 * whose query re-runs whenever the invalidation tracker reports a change to the AgencyModel table,
 * so any write made through this class also refreshes active observers. The workingHours field is
 * the only one that is converted: AgencyConverter turns it into a String on the way in and back
 * with fromStrong on the way out.
 */
package com.evlavo.toyotaapp2.database.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evlavo.toyotaapp2.models.AgencyModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * One instance wraps a single RoomDatabase, and every method funnels its SQL through that
 * database. The three write statements are built once in the constructor and shared by later
 * calls.
 */
@SuppressWarnings("unchecked")
public final class AgencyDao_Impl implements AgencyDao {
  /**
   * Owns the transactions and the invalidation tracker used below; writes and LiveData queries
   * must use this same instance, or observers would not see the changes.
   */
  private final RoomDatabase __db;

  /**
   * Binds an AgencyModel into the INSERT OR REPLACE statement. With REPLACE, an insert that hits a
   * uniqueness conflict removes the old row and stores the new one instead of failing.
   */
  private final EntityInsertionAdapter<AgencyModel> __insertionAdapterOfAgencyModel;

  /**
   * Each SharedSQLiteStatement is compiled lazily and reused; a caller must acquire it, bind,
   * execute and then release it so the next call can take it again.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateMosachit;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAgency;

  private final SharedSQLiteStatement __preparedStmtOfDelAllAgencies;

  public AgencyDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The column list in createQuery and the indices used in bind must stay aligned: bind index n
    // fills the n-th listed column, so adding or reordering a column means changing both places.
    this.__insertionAdapterOfAgencyModel = new EntityInsertionAdapter<AgencyModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `AgencyModel`(`workingHoursForShow`,`stationId`,`stationName`,`address`,`city`,`phone`,`Lat`,`lon`,`fax`,`emailAddressGeneral`,`emailAddressService`,`optionalServices`,`websiteUrl`,`commentTBD`,`mosachitID`,`simplyClubId`,`workingHours`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AgencyModel value) {
        // Each nullable String goes through bindNull rather than bindString, so the column holds
        // SQL NULL and the read path's getString hands null back to the setter.
        if (value.getWorkingHoursForShow() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getWorkingHoursForShow());
        }
        if (value.getStationId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getStationId());
        }
        if (value.getStationName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStationName());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAddress());
        }
        if (value.getCity() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCity());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPhone());
        }
        // Latitude and longitude are stored as text, exactly as the model's getters return them.
        // The column is spelled "Lat" with a capital, and the cursor lookups further down must use
        // that same spelling.
        if (value.getLat() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLat());
        }
        if (value.getLon() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLon());
        }
        if (value.getFax() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getFax());
        }
        if (value.getEmailAddressGeneral() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getEmailAddressGeneral());
        }
        if (value.getEmailAddressService() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getEmailAddressService());
        }
        if (value.getOptionalServices() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getOptionalServices());
        }
        if (value.getWebsiteUrl() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getWebsiteUrl());
        }
        if (value.getCommentTBD() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCommentTBD());
        }
        if (value.getMosachitID() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getMosachitID());
        }
        if (value.getSimplyClubId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getSimplyClubId());
        }
        // workingHours is the one non-String field: it is turned into a String before binding to
        // column 17. Reads rebuild it with AgencyConverter.fromStrong, so the two conversions must
        // stay inverses for a value to survive a save-and-load round trip.
        final String _tmp;
        _tmp = AgencyConverter.JsonToWorkingHours(value.getWorkingHours());
        if (_tmp == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp);
        }
      }
    };
    // The SQL places mosachitID in the first parameter and stationId in the second, the reverse of
    // the order of updateMosachit's arguments; the binding code follows the SQL order.
    this.__preparedStmtOfUpdateMosachit = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE AgencyModel SET mosachitID = ? WHERE stationId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAgency = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row whose stationId equals the bound value; zero or more rows may match.
        final String _query = "DELETE FROM AgencyModel WHERE stationId = ? ";
        return _query;
      }
    };
    this.__preparedStmtOfDelAllAgencies = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause and no parameters, so it clears the whole table.
        final String _query = "DELETE FROM AgencyModel ";
        return _query;
      }
    };
  }

  /**
   * Inserts all given models in one transaction: either every row is written or, if one bind or
   * insert throws, none are. The returned array holds one row id per argument in the same order,
   * so three models give a long[3].
   */
  @Override
  public long[] insert(final AgencyModel... agencyModels) {
    // Room rejects this blocking call when it is made from inside a suspending transaction; the
    // check comes before any work starts.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long[] _result = __insertionAdapterOfAgencyModel.insertAndReturnIdsArray(agencyModels);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // If setTransactionSuccessful was not reached because of an exception, endTransaction rolls
      // back everything written in this call.
      __db.endTransaction();
    }
  }

  /**
   * Sets mosachitID on the rows whose stationId matches and returns how many rows changed, which
   * is 0 when no station matches. A null stationId binds NULL, and because "stationId = NULL" is
   * never true in SQL, nothing is updated and the result is 0.
   */
  @Override
  public int updateMosachit(final String stationId, final String mosachitID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMosachit.acquire();
    int _argIndex = 1;
    // Parameter 1 is mosachitID, following the SQL text. A null here does match rows and writes
    // SQL NULL into their mosachitID.
    if (mosachitID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, mosachitID);
    }
    _argIndex = 2;
    if (stationId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, stationId);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // The statement is released only after the transaction ends, in the finally block, so it
      // goes back to the shared slot even when the update throws.
      __preparedStmtOfUpdateMosachit.release(_stmt);
    }
  }

  @Override
  public void deleteAgency(final String stationId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAgency.acquire();
    int _argIndex = 1;
    if (stationId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, stationId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAgency.release(_stmt);
    }
  }

  @Override
  public void delAllAgencies() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelAllAgencies.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelAllAgencies.release(_stmt);
    }
  }

  /**
   * Returns a LiveData that re-runs the SELECT each time the AgencyModel table is invalidated, for
   * example after insert or any delete here. The false flag means the query is not wrapped in a
   * transaction.
   */
  @Override
  public LiveData<List<AgencyModel>> getAllAgencies() {
    final String _sql = "SELECT * FROM AgencyModel ";
    // The query has no bind arguments, so 0 is passed as the argument count. The statement is kept
    // for the whole lifetime of the LiveData and is released only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"AgencyModel"}, false, new Callable<List<AgencyModel>>() {
      @Override
      public List<AgencyModel> call() throws Exception {
        // Called by the LiveData each time it needs fresh data; each run opens a new cursor and
        // closes it in the finally block.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Column positions are looked up by name once per run; getColumnIndexOrThrow throws if
          // the table lacks a column, so a schema change that renames one fails here instead of
          // silently reading the wrong data.
          final int _cursorIndexOfWorkingHoursForShow = CursorUtil.getColumnIndexOrThrow(_cursor, "workingHoursForShow");
          final int _cursorIndexOfStationId = CursorUtil.getColumnIndexOrThrow(_cursor, "stationId");
          final int _cursorIndexOfStationName = CursorUtil.getColumnIndexOrThrow(_cursor, "stationName");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "Lat");
          final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
          final int _cursorIndexOfFax = CursorUtil.getColumnIndexOrThrow(_cursor, "fax");
          final int _cursorIndexOfEmailAddressGeneral = CursorUtil.getColumnIndexOrThrow(_cursor, "emailAddressGeneral");
          final int _cursorIndexOfEmailAddressService = CursorUtil.getColumnIndexOrThrow(_cursor, "emailAddressService");
          final int _cursorIndexOfOptionalServices = CursorUtil.getColumnIndexOrThrow(_cursor, "optionalServices");
          final int _cursorIndexOfWebsiteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "websiteUrl");
          final int _cursorIndexOfCommentTBD = CursorUtil.getColumnIndexOrThrow(_cursor, "commentTBD");
          final int _cursorIndexOfMosachitID = CursorUtil.getColumnIndexOrThrow(_cursor, "mosachitID");
          final int _cursorIndexOfSimplyClubId = CursorUtil.getColumnIndexOrThrow(_cursor, "simplyClubId");
          final int _cursorIndexOfWorkingHours = CursorUtil.getColumnIndexOrThrow(_cursor, "workingHours");
          // The list is pre-sized to the row count. An empty table yields an empty list, never
          // null.
          final List<AgencyModel> _result = new ArrayList<AgencyModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AgencyModel _item;
            _item = new AgencyModel();
            final String _tmpWorkingHoursForShow;
            _tmpWorkingHoursForShow = _cursor.getString(_cursorIndexOfWorkingHoursForShow);
            _item.setWorkingHoursForShow(_tmpWorkingHoursForShow);
            final String _tmpStationId;
            _tmpStationId = _cursor.getString(_cursorIndexOfStationId);
            _item.setStationId(_tmpStationId);
            final String _tmpStationName;
            _tmpStationName = _cursor.getString(_cursorIndexOfStationName);
            _item.setStationName(_tmpStationName);
            final String _tmpAddress;
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            _item.setAddress(_tmpAddress);
            final String _tmpCity;
            _tmpCity = _cursor.getString(_cursorIndexOfCity);
            _item.setCity(_tmpCity);
            final String _tmpPhone;
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            _item.setPhone(_tmpPhone);
            final String _tmpLat;
            _tmpLat = _cursor.getString(_cursorIndexOfLat);
            _item.setLat(_tmpLat);
            final String _tmpLon;
            _tmpLon = _cursor.getString(_cursorIndexOfLon);
            _item.setLon(_tmpLon);
            final String _tmpFax;
            _tmpFax = _cursor.getString(_cursorIndexOfFax);
            _item.setFax(_tmpFax);
            final String _tmpEmailAddressGeneral;
            _tmpEmailAddressGeneral = _cursor.getString(_cursorIndexOfEmailAddressGeneral);
            _item.setEmailAddressGeneral(_tmpEmailAddressGeneral);
            final String _tmpEmailAddressService;
            _tmpEmailAddressService = _cursor.getString(_cursorIndexOfEmailAddressService);
            _item.setEmailAddressService(_tmpEmailAddressService);
            final String _tmpOptionalServices;
            _tmpOptionalServices = _cursor.getString(_cursorIndexOfOptionalServices);
            _item.setOptionalServices(_tmpOptionalServices);
            final String _tmpWebsiteUrl;
            _tmpWebsiteUrl = _cursor.getString(_cursorIndexOfWebsiteUrl);
            _item.setWebsiteUrl(_tmpWebsiteUrl);
            final String _tmpCommentTBD;
            _tmpCommentTBD = _cursor.getString(_cursorIndexOfCommentTBD);
            _item.setCommentTBD(_tmpCommentTBD);
            final String _tmpMosachitID;
            _tmpMosachitID = _cursor.getString(_cursorIndexOfMosachitID);
            _item.setMosachitID(_tmpMosachitID);
            final String _tmpSimplyClubId;
            _tmpSimplyClubId = _cursor.getString(_cursorIndexOfSimplyClubId);
            _item.setSimplyClubId(_tmpSimplyClubId);
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfWorkingHours);
            // Rebuilds the working-hours field from its stored String, the reverse of the
            // conversion done in bind.
            _item.setWorkingHours(AgencyConverter.fromStrong(_tmp));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the pooled query only when this callable is garbage collected, because the
      // LiveData may call it many times while observers stay attached.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<AgencyModel> getAgencyByStaionId(final String stationId) {
    final String _sql = "SELECT * FROM AgencyModel WHERE stationId = ? ";
    // One bind argument is declared here, matching the single placeholder in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (stationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, stationId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"AgencyModel"}, false, new Callable<AgencyModel>() {
      @Override
      public AgencyModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfWorkingHoursForShow = CursorUtil.getColumnIndexOrThrow(_cursor, "workingHoursForShow");
          final int _cursorIndexOfStationId = CursorUtil.getColumnIndexOrThrow(_cursor, "stationId");
          final int _cursorIndexOfStationName = CursorUtil.getColumnIndexOrThrow(_cursor, "stationName");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "Lat");
          final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
          final int _cursorIndexOfFax = CursorUtil.getColumnIndexOrThrow(_cursor, "fax");
          final int _cursorIndexOfEmailAddressGeneral = CursorUtil.getColumnIndexOrThrow(_cursor, "emailAddressGeneral");
          final int _cursorIndexOfEmailAddressService = CursorUtil.getColumnIndexOrThrow(_cursor, "emailAddressService");
          final int _cursorIndexOfOptionalServices = CursorUtil.getColumnIndexOrThrow(_cursor, "optionalServices");
          final int _cursorIndexOfWebsiteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "websiteUrl");
          final int _cursorIndexOfCommentTBD = CursorUtil.getColumnIndexOrThrow(_cursor, "commentTBD");
          final int _cursorIndexOfMosachitID = CursorUtil.getColumnIndexOrThrow(_cursor, "mosachitID");
          final int _cursorIndexOfSimplyClubId = CursorUtil.getColumnIndexOrThrow(_cursor, "simplyClubId");
          final int _cursorIndexOfWorkingHours = CursorUtil.getColumnIndexOrThrow(_cursor, "workingHours");
          final AgencyModel _result;
          // Only the first row is mapped. With no match, the emitted value is null, so observers
          // must handle null. If several rows shared a stationId, any after the first would be
          // ignored.
          if(_cursor.moveToFirst()) {
            _result = new AgencyModel();
            final String _tmpWorkingHoursForShow;
            _tmpWorkingHoursForShow = _cursor.getString(_cursorIndexOfWorkingHoursForShow);
            _result.setWorkingHoursForShow(_tmpWorkingHoursForShow);
            final String _tmpStationId;
            _tmpStationId = _cursor.getString(_cursorIndexOfStationId);
            _result.setStationId(_tmpStationId);
            final String _tmpStationName;
            _tmpStationName = _cursor.getString(_cursorIndexOfStationName);
            _result.setStationName(_tmpStationName);
            final String _tmpAddress;
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            _result.setAddress(_tmpAddress);
            final String _tmpCity;
            _tmpCity = _cursor.getString(_cursorIndexOfCity);
            _result.setCity(_tmpCity);
            final String _tmpPhone;
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            _result.setPhone(_tmpPhone);
            final String _tmpLat;
            _tmpLat = _cursor.getString(_cursorIndexOfLat);
            _result.setLat(_tmpLat);
            final String _tmpLon;
            _tmpLon = _cursor.getString(_cursorIndexOfLon);
            _result.setLon(_tmpLon);
            final String _tmpFax;
            _tmpFax = _cursor.getString(_cursorIndexOfFax);
            _result.setFax(_tmpFax);
            final String _tmpEmailAddressGeneral;
            _tmpEmailAddressGeneral = _cursor.getString(_cursorIndexOfEmailAddressGeneral);
            _result.setEmailAddressGeneral(_tmpEmailAddressGeneral);
            final String _tmpEmailAddressService;
            _tmpEmailAddressService = _cursor.getString(_cursorIndexOfEmailAddressService);
            _result.setEmailAddressService(_tmpEmailAddressService);
            final String _tmpOptionalServices;
            _tmpOptionalServices = _cursor.getString(_cursorIndexOfOptionalServices);
            _result.setOptionalServices(_tmpOptionalServices);
            final String _tmpWebsiteUrl;
            _tmpWebsiteUrl = _cursor.getString(_cursorIndexOfWebsiteUrl);
            _result.setWebsiteUrl(_tmpWebsiteUrl);
            final String _tmpCommentTBD;
            _tmpCommentTBD = _cursor.getString(_cursorIndexOfCommentTBD);
            _result.setCommentTBD(_tmpCommentTBD);
            final String _tmpMosachitID;
            _tmpMosachitID = _cursor.getString(_cursorIndexOfMosachitID);
            _result.setMosachitID(_tmpMosachitID);
            final String _tmpSimplyClubId;
            _tmpSimplyClubId = _cursor.getString(_cursorIndexOfSimplyClubId);
            _result.setSimplyClubId(_tmpSimplyClubId);
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfWorkingHours);
            // Same working-hours conversion as in getAllAgencies; the other sixteen columns are
            // copied as plain strings.
            _result.setWorkingHours(AgencyConverter.fromStrong(_tmp));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<AgencyModel> getAgencyByMosakitId(final String mosakitID) {
    final String _sql = "SELECT * FROM AgencyModel WHERE mosachitID = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (mosakitID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mosakitID);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"AgencyModel"}, false, new Callable<AgencyModel>() {
      @Override
      public AgencyModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfWorkingHoursForShow = CursorUtil.getColumnIndexOrThrow(_cursor, "workingHoursForShow");
          final int _cursorIndexOfStationId = CursorUtil.getColumnIndexOrThrow(_cursor, "stationId");
          final int _cursorIndexOfStationName = CursorUtil.getColumnIndexOrThrow(_cursor, "stationName");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "Lat");
          final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
          final int _cursorIndexOfFax = CursorUtil.getColumnIndexOrThrow(_cursor, "fax");
          final int _cursorIndexOfEmailAddressGeneral = CursorUtil.getColumnIndexOrThrow(_cursor, "emailAddressGeneral");
          final int _cursorIndexOfEmailAddressService = CursorUtil.getColumnIndexOrThrow(_cursor, "emailAddressService");
          final int _cursorIndexOfOptionalServices = CursorUtil.getColumnIndexOrThrow(_cursor, "optionalServices");
          final int _cursorIndexOfWebsiteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "websiteUrl");
          final int _cursorIndexOfCommentTBD = CursorUtil.getColumnIndexOrThrow(_cursor, "commentTBD");
          final int _cursorIndexOfMosachitID = CursorUtil.getColumnIndexOrThrow(_cursor, "mosachitID");
          final int _cursorIndexOfSimplyClubId = CursorUtil.getColumnIndexOrThrow(_cursor, "simplyClubId");
          final int _cursorIndexOfWorkingHours = CursorUtil.getColumnIndexOrThrow(_cursor, "workingHours");
          final AgencyModel _result;
          // A missing match yields null rather than an empty model, just as in the station lookup.
          if(_cursor.moveToFirst()) {
            _result = new AgencyModel();
            final String _tmpWorkingHoursForShow;
            _tmpWorkingHoursForShow = _cursor.getString(_cursorIndexOfWorkingHoursForShow);
            _result.setWorkingHoursForShow(_tmpWorkingHoursForShow);
            final String _tmpStationId;
            _tmpStationId = _cursor.getString(_cursorIndexOfStationId);
            _result.setStationId(_tmpStationId);
            final String _tmpStationName;
            _tmpStationName = _cursor.getString(_cursorIndexOfStationName);
            _result.setStationName(_tmpStationName);
            final String _tmpAddress;
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            _result.setAddress(_tmpAddress);
            final String _tmpCity;
            _tmpCity = _cursor.getString(_cursorIndexOfCity);
            _result.setCity(_tmpCity);
            final String _tmpPhone;
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            _result.setPhone(_tmpPhone);
            final String _tmpLat;
            _tmpLat = _cursor.getString(_cursorIndexOfLat);
            _result.setLat(_tmpLat);
            final String _tmpLon;
            _tmpLon = _cursor.getString(_cursorIndexOfLon);
            _result.setLon(_tmpLon);
            final String _tmpFax;
            _tmpFax = _cursor.getString(_cursorIndexOfFax);
            _result.setFax(_tmpFax);
            final String _tmpEmailAddressGeneral;
            _tmpEmailAddressGeneral = _cursor.getString(_cursorIndexOfEmailAddressGeneral);
            _result.setEmailAddressGeneral(_tmpEmailAddressGeneral);
            final String _tmpEmailAddressService;
            _tmpEmailAddressService = _cursor.getString(_cursorIndexOfEmailAddressService);
            _result.setEmailAddressService(_tmpEmailAddressService);
            final String _tmpOptionalServices;
            _tmpOptionalServices = _cursor.getString(_cursorIndexOfOptionalServices);
            _result.setOptionalServices(_tmpOptionalServices);
            final String _tmpWebsiteUrl;
            _tmpWebsiteUrl = _cursor.getString(_cursorIndexOfWebsiteUrl);
            _result.setWebsiteUrl(_tmpWebsiteUrl);
            final String _tmpCommentTBD;
            _tmpCommentTBD = _cursor.getString(_cursorIndexOfCommentTBD);
            _result.setCommentTBD(_tmpCommentTBD);
            final String _tmpMosachitID;
            _tmpMosachitID = _cursor.getString(_cursorIndexOfMosachitID);
            _result.setMosachitID(_tmpMosachitID);
            final String _tmpSimplyClubId;
            _tmpSimplyClubId = _cursor.getString(_cursorIndexOfSimplyClubId);
            _result.setSimplyClubId(_tmpSimplyClubId);
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfWorkingHours);
            // The result is built field by field in the same order as the other readers; a new
            // column must be added to all three readers and to bind.
            _result.setWorkingHours(AgencyConverter.fromStrong(_tmp));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the bound query once the LiveData's callable is collected; until then, repeated
      // refreshes reuse the same bound statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
