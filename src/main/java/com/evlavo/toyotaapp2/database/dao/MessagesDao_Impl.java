/*
 * Writes go through Room helpers built once in the constructor: an insert that replaces any row it
 * conflicts with, an update matched on id, and a shared delete for expired rows. Each write runs
 * in its own transaction. Reads either run at once on the calling thread through __queryMessages,
 * or return LiveData that reruns its query whenever the Messages table is invalidated. Every row
 * is turned into a Message by the cursor converter. Expiry is compared against a now value the
 * caller supplies, so one call's now applies to every row it touches.
 */
package com.evlavo.toyotaapp2.database.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evlavo.toyotaapp2.database.MessagesConverter;
import com.evlavo.toyotaapp2.models.Message;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements MessagesDao over the Messages table, in the form Room generates. The Survey column
 * holds the survey list as JSON through MessagesConverter.
 */
@SuppressWarnings("unchecked")
public final class MessagesDao_Impl implements MessagesDao {
  /**
   * The database every statement runs against, and the source of transactions and of the
   * invalidation tracker.
   */
  private final RoomDatabase __db;

  /**
   * Built once; binds the 20 columns of a Message in the order of the INSERT column list.
   */
  private final EntityInsertionAdapter<Message> __insertionAdapterOfMessage;

  private final EntityDeletionOrUpdateAdapter<Message> __updateAdapterOfMessage;

  /**
   * A compiled statement reused across calls. acquire hands it out and release returns it, so
   * every use must be paired with a release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteExpiredMessages;

  public MessagesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMessage = new EntityInsertionAdapter<Message>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Messages`(`id`,`title`,`user`,`Survey`,`sendTime`,`body`,`contentUrl`,`autoPlay`,`type`,`number`,`expires`,`md5`,`fullScreen`,`replyType`,`contentType`,`topText`,`bottomText`,`filePath`,`isEngineMessage`,`isValid`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Parameter indexes follow the column list in createQuery: id is 1, Survey is 4 and isValid
      // is 20. A change to one must be made in the other.
      @Override
      public void bind(SupportSQLiteStatement stmt, Message value) {
        // Nullable strings are bound as SQL NULL, because bindString rejects null.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        // Primitive fields are bound directly and can't be null.
        stmt.bindLong(3, value.getUser());
        final String _tmpSurvey;
        // The survey list goes through MessagesConverter to its stored string, and a null result
        // is stored as NULL.
        _tmpSurvey = MessagesConverter.jsonToSurvey(value.getSurvey());
        if (_tmpSurvey == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmpSurvey);
        }
        stmt.bindLong(5, value.getSendTime());
        if (value.getBody() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBody());
        }
        if (value.getContentUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getContentUrl());
        }
        final int _tmpAutoPlay;
        // Booleans are stored as 1 or 0.
        _tmpAutoPlay = value.isAutoPlay() ? 1 : 0;
        stmt.bindLong(8, _tmpAutoPlay);
        stmt.bindLong(9, value.getType());
        stmt.bindLong(10, value.getNumber());
        stmt.bindLong(11, value.getExpires());
        if (value.getMd5() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getMd5());
        }
        final int _tmpFullScreen;
        _tmpFullScreen = value.isFullScreen() ? 1 : 0;
        stmt.bindLong(13, _tmpFullScreen);
        stmt.bindLong(14, value.getReplyType());
        stmt.bindLong(15, value.getContentType());
        if (value.getTopText() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getTopText());
        }
        if (value.getBottomText() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getBottomText());
        }
        if (value.getFilePath() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getFilePath());
        }
        final int _tmpIsEngineMessage;
        _tmpIsEngineMessage = value.isEngineMessage() ? 1 : 0;
        stmt.bindLong(19, _tmpIsEngineMessage);
        final int _tmpIsValid;
        _tmpIsValid = value.isValid() ? 1 : 0;
        stmt.bindLong(20, _tmpIsValid);
      }
    };
    // Unlike the insert, OR ABORT makes a conflicting change fail instead of replacing the other
    // row.
    this.__updateAdapterOfMessage = new EntityDeletionOrUpdateAdapter<Message>(__db) {
      @Override
      public String createQuery() {
        // The row is found by its id, bound last (index 21).
        return "UPDATE OR ABORT `Messages` SET `id` = ?,`title` = ?,`user` = ?,`Survey` = ?,`sendTime` = ?,`body` = ?,`contentUrl` = ?,`autoPlay` = ?,`type` = ?,`number` = ?,`expires` = ?,`md5` = ?,`fullScreen` = ?,`replyType` = ?,`contentType` = ?,`topText` = ?,`bottomText` = ?,`filePath` = ?,`isEngineMessage` = ?,`isValid` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Message value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        stmt.bindLong(3, value.getUser());
        final String _tmpSurvey;
        _tmpSurvey = MessagesConverter.jsonToSurvey(value.getSurvey());
        if (_tmpSurvey == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmpSurvey);
        }
        stmt.bindLong(5, value.getSendTime());
        if (value.getBody() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBody());
        }
        if (value.getContentUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getContentUrl());
        }
        final int _tmpAutoPlay;
        _tmpAutoPlay = value.isAutoPlay() ? 1 : 0;
        stmt.bindLong(8, _tmpAutoPlay);
        stmt.bindLong(9, value.getType());
        stmt.bindLong(10, value.getNumber());
        stmt.bindLong(11, value.getExpires());
        if (value.getMd5() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getMd5());
        }
        final int _tmpFullScreen;
        _tmpFullScreen = value.isFullScreen() ? 1 : 0;
        stmt.bindLong(13, _tmpFullScreen);
        stmt.bindLong(14, value.getReplyType());
        stmt.bindLong(15, value.getContentType());
        if (value.getTopText() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getTopText());
        }
        if (value.getBottomText() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getBottomText());
        }
        if (value.getFilePath() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getFilePath());
        }
        final int _tmpIsEngineMessage;
        _tmpIsEngineMessage = value.isEngineMessage() ? 1 : 0;
        stmt.bindLong(19, _tmpIsEngineMessage);
        final int _tmpIsValid;
        _tmpIsValid = value.isValid() ? 1 : 0;
        stmt.bindLong(20, _tmpIsValid);
        // The id is bound twice, both times from getId. At 1 it sets the column and at 21 it
        // selects the row, so the stored id stays the same.
        if (value.getId() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteExpiredMessages = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Messages WHERE expires < ?";
        return _query;
      }
    };
  }

  /**
   * All messages go in one transaction. A failure part way means setTransactionSuccessful is never
   * reached, so endTransaction rolls all of them back.
   */
  @Override
  public void insert(final List<Message> messages) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A message that conflicts with a stored row replaces that row in full.
      __insertionAdapterOfMessage.insert(messages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateMessages(final List<Message> messages) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each message updates the row with its id. A message with no stored row changes nothing and
      // raises no error, while a constraint failure throws and rolls back the whole batch.
      __updateAdapterOfMessage.handleMultiple(messages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteExpiredMessages(final long now) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteExpiredMessages.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, now);
    __db.beginTransaction();
    try {
      // For example, with now = 1000 rows with expires 999 are removed and rows with 1000 stay.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction ends, on success or failure, so the next call can acquire
      // the statement again.
      __preparedStmtOfDeleteExpiredMessages.release(_stmt);
    }
  }

  @Override
  public void deleteMessage(final String... id) {
    __db.assertNotSuspendingTransaction();
    // One placeholder per id, giving "id IN (?)" for a single id.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM Messages WHERE id IN (");
    final int _inputSize = id.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ");
    final String _sql = _stringBuilder.toString();
    // Compiled on every call, because the placeholder count depends on how many ids are passed.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : id) {
      // A null id is bound as NULL. NULL matches nothing under IN, so that entry deletes nothing.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<Message>> getValidMessages(final long now) {
    // Only valid rows not yet expired at now, with higher replyType first and the newest sendTime
    // first within each type. A row whose expires equals now is left out here, yet
    // deleteExpiredMessages keeps it.
    final String _sql = "SELECT * FROM Messages WHERE isValid AND  expires > ? ORDER BY replyType DESC,sendTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, now);
    // The LiveData reruns the callable whenever Messages changes, but now stays fixed at the value
    // given here. A message that expires later stays listed until this method is called again with
    // a later now.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Messages"}, false, new Callable<List<Message>>() {
      @Override
      public List<Message> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Sized to the row count up front; no matching rows gives an empty list, never null.
          final List<Message> _result = new ArrayList<Message>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_comEvlavoToyotaapp2ModelsMessage(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released only when the callable is garbage collected, because every rerun of call()
        // needs the bound statement.
        _statement.release();
      }
    });
  }

  @Override
  public List<Message> getNotDownloadedMessages() {
    // Rows with isValid 0, whether expired or not.
    final String _sql = "SELECT * FROM Messages WHERE NOT isValid";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __queryMessages(_statement);
  }

  @Override
  public List<Message> getExpiredMessages(final long now) {
    // Uses the same strict comparison as deleteExpiredMessages, so with the same now it returns
    // exactly the rows that delete would remove.
    final String _sql = "SELECT * FROM Messages WHERE expires < ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, now);
    return __queryMessages(_statement);
  }

  @Override
  public LiveData<Integer> getMessagesCountToDownload(final long now) {
    // Counts rows that are not yet valid and still unexpired at now. COUNT yields one row, so the
    // value is 0 when nothing matches.
    final String _sql = "SELECT COUNT(id) FROM Messages WHERE NOT isValid AND  expires > ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, now);
    return __countLiveData(_statement);
  }

  @Override
  public LiveData<Integer> getMessagesCountForReplyType(final int replyType, final long now) {
    // Uses the same validity and expiry filter as getValidMessages, narrowed to one replyType, so
    // the count matches that list's rows of this type.
    final String _sql = "SELECT COUNT(id) FROM Messages WHERE replyType=? AND isValid AND expires > ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, replyType);
    _argIndex = 2;
    _statement.bindLong(_argIndex, now);
    return __countLiveData(_statement);
  }

  /**
   * Runs the query at once on the calling thread and releases the statement.
   */
  private List<Message> __queryMessages(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final List<Message> _result = new ArrayList<Message>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comEvlavoToyotaapp2ModelsMessage(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      // Every caller acquires a fresh statement, so it is released here once the cursor is closed.
      _statement.release();
    }
  }

  /**
   * Shared by both count queries; the LiveData reruns the count whenever Messages changes.
   */
  private LiveData<Integer> __countLiveData(final RoomSQLiteQuery _statement) {
    return __db.getInvalidationTracker().createLiveData(new String[]{"Messages"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final Integer _result;
          // An empty cursor or a NULL value gives null. The count queries here don't produce
          // either, because COUNT returns one non-null row.
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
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

  /**
   * Looks up every column index by name for each row, then copies the values into a new Message. A
   * missing column throws IllegalArgumentException.
   */
  private Message __entityCursorConverter_comEvlavoToyotaapp2ModelsMessage(Cursor cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
    final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(cursor, "user");
    final int _cursorIndexOfSurvey = CursorUtil.getColumnIndexOrThrow(cursor, "Survey");
    final int _cursorIndexOfSendTime = CursorUtil.getColumnIndexOrThrow(cursor, "sendTime");
    final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(cursor, "body");
    final int _cursorIndexOfContentUrl = CursorUtil.getColumnIndexOrThrow(cursor, "contentUrl");
    final int _cursorIndexOfAutoPlay = CursorUtil.getColumnIndexOrThrow(cursor, "autoPlay");
    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
    final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(cursor, "number");
    final int _cursorIndexOfExpires = CursorUtil.getColumnIndexOrThrow(cursor, "expires");
    final int _cursorIndexOfMd5 = CursorUtil.getColumnIndexOrThrow(cursor, "md5");
    final int _cursorIndexOfFullScreen = CursorUtil.getColumnIndexOrThrow(cursor, "fullScreen");
    final int _cursorIndexOfReplyType = CursorUtil.getColumnIndexOrThrow(cursor, "replyType");
    final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(cursor, "contentType");
    final int _cursorIndexOfTopText = CursorUtil.getColumnIndexOrThrow(cursor, "topText");
    final int _cursorIndexOfBottomText = CursorUtil.getColumnIndexOrThrow(cursor, "bottomText");
    final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(cursor, "filePath");
    final int _cursorIndexOfIsEngineMessage = CursorUtil.getColumnIndexOrThrow(cursor, "isEngineMessage");
    final int _cursorIndexOfIsValid = CursorUtil.getColumnIndexOrThrow(cursor, "isValid");
    final Message _entity = new Message();
    // Nullable string columns come back as null when the stored value is NULL.
    _entity.setId(cursor.getString(_cursorIndexOfId));
    _entity.setTitle(cursor.getString(_cursorIndexOfTitle));
    _entity.setUser(cursor.getLong(_cursorIndexOfUser));
    // The stored Survey string goes back through MessagesConverter into the survey list.
    _entity.setSurvey(MessagesConverter.jsonToSurvey(cursor.getString(_cursorIndexOfSurvey)));
    _entity.setSendTime(cursor.getLong(_cursorIndexOfSendTime));
    _entity.setBody(cursor.getString(_cursorIndexOfBody));
    _entity.setContentUrl(cursor.getString(_cursorIndexOfContentUrl));
    // Any non-zero value reads as true, which matches the 1 or 0 the adapters write.
    _entity.setAutoPlay(cursor.getInt(_cursorIndexOfAutoPlay) != 0);
    _entity.setType(cursor.getInt(_cursorIndexOfType));
    _entity.setNumber(cursor.getInt(_cursorIndexOfNumber));
    _entity.setExpires(cursor.getLong(_cursorIndexOfExpires));
    _entity.setMd5(cursor.getString(_cursorIndexOfMd5));
    _entity.setFullScreen(cursor.getInt(_cursorIndexOfFullScreen) != 0);
    _entity.setReplyType(cursor.getInt(_cursorIndexOfReplyType));
    _entity.setContentType(cursor.getInt(_cursorIndexOfContentType));
    _entity.setTopText(cursor.getString(_cursorIndexOfTopText));
    _entity.setBottomText(cursor.getString(_cursorIndexOfBottomText));
    _entity.setFilePath(cursor.getString(_cursorIndexOfFilePath));
    _entity.setEngineMessage(cursor.getInt(_cursorIndexOfIsEngineMessage) != 0);
    _entity.setValid(cursor.getInt(_cursorIndexOfIsValid) != 0);
    return _entity;
  }
}
