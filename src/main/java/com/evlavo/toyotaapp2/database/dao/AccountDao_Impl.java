/*
 * Implements AccountDao over one RoomDatabase, mapping AccountModel fields to the columns plate,
 * phone and img in that order. Writes take a reusable statement, bind arguments, and run inside a
 * transaction that commits only if the statement completes. Reads bind into a pooled query, turn
 * each cursor row into an AccountModel through its three-string constructor, then close the cursor
 * and return the query to the pool. getAllAccounts instead hands its query to Room's invalidation
 * tracker, so it re-runs whenever the AccountModel table changes.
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

import com.evlavo.toyotaapp2.models.AccountModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class AccountDao_Impl implements AccountDao {
  /**
   * Every statement and query in this class is run against this one database.
   */
  private final RoomDatabase db;

  /**
   * Compiled once and reused for every insert call; it binds one model at a time into the three
   * placeholders.
   */
  private final EntityInsertionAdapter __insertionAdapterOfAccountModel;

  /**
   * Shared statements are compiled once; each acquire must be matched by a release so the next
   * caller can reuse the statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAccount;

  private final SharedSQLiteStatement __preparedStmtOfDelAllAccounts;

  public AccountDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfAccountModel = new EntityInsertionAdapter<AccountModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `AccountModel`(`plate`,`phone`,`img`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AccountModel value) {
        // Null fields are bound as SQL NULL explicitly rather than passed to bindString.
        if (value.getPlate() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPlate());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPhone());
        }
        // The model's image URL is stored in the column named img, the third placeholder.
        if (value.getImgUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImgUrl());
        }
      }
    };
    this.__preparedStmtOfDeleteAccount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM AccountModel WHERE plate = ? ";
        return _query;
      }
    };
    this.__preparedStmtOfDelAllAccounts = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM AccountModel ";
        return _query;
      }
    };
  }

  @Override
  public long[] insert(AccountModel... accountModels) {
    // Room's guard against running this blocking call inside a suspending transaction.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // All models are written in one transaction, so an exception partway through leaves none of
      // them stored.
      long[] _result = __insertionAdapterOfAccountModel.insertAndReturnIdsArray(accountModels);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      // If an exception skipped setTransactionSuccessful, ending the transaction rolls the writes
      // back.
      db.endTransaction();
    }
  }

  @Override
  public void deleteAccount(String plate) {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAccount.acquire();
    int _argIndex = 1;
    // A null plate becomes "plate = NULL", which in SQL matches no row, so deleteAccount(null)
    // removes nothing.
    if (plate == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, plate);
    }
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      // Release comes after the transaction ends so the statement goes back for reuse even when
      // the delete throws.
      __preparedStmtOfDeleteAccount.release(_stmt);
    }
  }

  @Override
  public void delAllAccounts() {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelAllAccounts.acquire();
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      __preparedStmtOfDelAllAccounts.release(_stmt);
    }
  }

  @Override
  public AccountModel getAccountByPlate(String plate) {
    final String _sql = "SELECT * FROM AccountModel WHERE plate = ? LIMIT 1";
    // Takes a pooled query sized for one bind argument; it must be released in the finally below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (plate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, plate);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false);
    try {
      final int _cursorIndexOfPlate = CursorUtil.getColumnIndexOrThrow(_cursor, "plate");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
      final AccountModel _result;
      // LIMIT 1 means at most one row; an empty cursor gives a null result instead of an
      // exception.
      if(_cursor.moveToFirst()) {
        final String _tmpPlate;
        _tmpPlate = _cursor.getString(_cursorIndexOfPlate);
        final String _tmpPhone;
        _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        final String _tmpImgUrl;
        _tmpImgUrl = _cursor.getString(_cursorIndexOfImgUrl);
        _result = new AccountModel(_tmpPlate,_tmpPhone,_tmpImgUrl);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query happen on both success and failure, so neither
      // leaks.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<AccountModel>> getAllAccounts() {
    final String _sql = "SELECT * FROM AccountModel ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The callable runs now and again after each invalidation of the AccountModel table while the
    // LiveData is observed; false means it is not wrapped in a transaction.
    return db.getInvalidationTracker().createLiveData(new String[]{"AccountModel"}, false, new Callable<List<AccountModel>>() {
      @Override
      public List<AccountModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false);
        try {
          final int _cursorIndexOfPlate = CursorUtil.getColumnIndexOrThrow(_cursor, "plate");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
          // Sizing the list to the row count avoids growing it during the loop.
          final List<AccountModel> _result = new ArrayList<AccountModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AccountModel _item;
            final String _tmpPlate;
            _tmpPlate = _cursor.getString(_cursorIndexOfPlate);
            final String _tmpPhone;
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            final String _tmpImgUrl;
            _tmpImgUrl = _cursor.getString(_cursorIndexOfImgUrl);
            _item = new AccountModel(_tmpPlate,_tmpPhone,_tmpImgUrl);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The same query object serves every re-run, so it is only returned to the pool once this
      // callable is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<AccountModel> getAllAccountList() {
    final String _sql = "SELECT * FROM AccountModel ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false);
    try {
      final int _cursorIndexOfPlate = CursorUtil.getColumnIndexOrThrow(_cursor, "plate");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
      final List<AccountModel> _result = new ArrayList<AccountModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AccountModel _item;
        final String _tmpPlate;
        _tmpPlate = _cursor.getString(_cursorIndexOfPlate);
        final String _tmpPhone;
        _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        final String _tmpImgUrl;
        _tmpImgUrl = _cursor.getString(_cursorIndexOfImgUrl);
        _item = new AccountModel(_tmpPlate,_tmpPhone,_tmpImgUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
