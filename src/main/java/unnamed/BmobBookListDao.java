/*
 * Reads and writes BmobBookListData rows in the bmob_book_list table, whose four columns are
 * book_list_id, book_id, year and synced. The constructor builds the insert, delete and update
 * adapters and the delete-all statement once, all bound to the same database. Each write method
 * wraps its single adapter or statement call in a begin, mark-successful, end transaction
 * sequence, so a failure partway through rolls back the whole call. Each read method fills in a
 * pooled query and maps every cursor row to a new entity. It then closes the cursor and releases
 * the query in a finally block. The synced flag is stored as an integer 0 or 1 and read back as
 * true for any nonzero value.
 */
package unnamed;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.torritor.flaaash.db.model.BmobBookListData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * DAO for the bmob_book_list table. Each method hands its work to CoroutinesRoom and returns
 * that call's result object. The write methods pass true to the runner and the reads pass false.
 */
public final class BmobBookListDao implements AuxDao {
   /**
    * Database that every adapter, shared statement and transaction in this class is bound to.
    */
   private final RoomDatabase __db;
   /**
    * Adapter for INSERT OR REPLACE, so a row that breaks a uniqueness constraint replaces the
    * existing row instead of failing the insert.
    */
   private final EntityInsertionAdapter<BmobBookListData> __insertionAdapterOfBmobBookListData;
   /**
    * Adapter that deletes by book_list_id alone; the entity's other fields play no part.
    */
   private final EntityDeletionOrUpdateAdapter<BmobBookListData> __deletionAdapterOfBmobBookListData;
   /**
    * Adapter that rewrites all four columns of the row found by the entity's book_list_id.
    */
   private final EntityDeletionOrUpdateAdapter<BmobBookListData> __updateAdapterOfBmobBookListData;
   /**
    * Delete-all statement compiled once and handed out through acquire and release.
    */
   private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

   public BmobBookListDao(final RoomDatabase __db) {
      this.__db = __db;
      this.__insertionAdapterOfBmobBookListData = new EntityInsertionAdapter<BmobBookListData>(__db) {
         @Override
         public String createQuery() {
            // The column order here sets the bind indexes 1 to 4 used in bind below.
            return "INSERT OR REPLACE INTO `bmob_book_list` (`book_list_id`,`book_id`,`year`,`synced`) VALUES (?,?,?,?)";
         }

         @Override
         public void bind(final SupportSQLiteStatement statement,
             final BmobBookListData entity) {
            // Null fields go through bindNull, so bindString is only ever called with a non-null
            // value.
            if (entity.getBookListId() == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, entity.getBookListId());
            }
            if (entity.getBookId() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, entity.getBookId());
            }
            if (entity.getYear() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, entity.getYear());
            }
            // The boolean is stored as an integer, true as 1 and false as 0. The synced = 0 filter
            // in getUnsynced depends on this.
            final int _tmp = entity.isSynced() ? 1 : 0;
            statement.bindLong(4, _tmp);
         }
      };
      this.__deletionAdapterOfBmobBookListData = new EntityDeletionOrUpdateAdapter<BmobBookListData>(__db) {
         @Override
         public String createQuery() {
            // If the id is null it binds NULL, and in SQL `= NULL` matches no row, so that entity
            // deletes nothing.
            return "DELETE FROM `bmob_book_list` WHERE `book_list_id` = ?";
         }

         @Override
         public void bind(final SupportSQLiteStatement statement,
             final BmobBookListData entity) {
            if (entity.getBookListId() == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, entity.getBookListId());
            }
         }
      };
      this.__updateAdapterOfBmobBookListData = new EntityDeletionOrUpdateAdapter<BmobBookListData>(__db) {
         @Override
         public String createQuery() {
            // OR ABORT makes a constraint violation throw. The exception leaves call() before
            // setTransactionSuccessful, so the enclosing transaction rolls back.
            return "UPDATE OR ABORT `bmob_book_list` SET `book_list_id` = ?,`book_id` = ?,`year` = ?,`synced` = ? WHERE `book_list_id` = ?";
         }

         @Override
         public void bind(final SupportSQLiteStatement statement,
             final BmobBookListData entity) {
            if (entity.getBookListId() == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, entity.getBookListId());
            }
            if (entity.getBookId() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, entity.getBookId());
            }
            if (entity.getYear() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, entity.getYear());
            }
            final int _tmp = entity.isSynced() ? 1 : 0;
            statement.bindLong(4, _tmp);
            // Index 5 is the WHERE key. It is bound to the same id as index 1, so this path finds
            // the row by the entity's id and writes that same id back. It cannot move a row to a
            // new id.
            if (entity.getBookListId() == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, entity.getBookListId());
            }
         }
      };
      this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            // With no WHERE clause, every row in the table is removed.
            final String _query = "DELETE FROM bmob_book_list";
            return _query;
         }
      };
   }

   /**
    * Inserts the whole array in one transaction. If any row throws, no row from this call is kept.
    * An empty array commits with no change.
    */
   @Override
   public Object insertOrReplace(final BmobBookListData[] data,
       final Continuation<? super Unit> $completion) {
      return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
         @Override
         public Unit call() throws Exception {
            __db.beginTransaction();
            try {
               __insertionAdapterOfBmobBookListData.insert(data);
               // Must run after the insert and before endTransaction. Without it, endTransaction
               // rolls back the inserted rows.
               __db.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               __db.endTransaction();
            }
         }
      }, $completion);
   }

   /**
    * Deletes each entity by its id in one transaction. An entity whose id is not in the table
    * affects zero rows and raises no error.
    */
   @Override
   public Object delete(final BmobBookListData[] datas,
       final Continuation<? super Unit> $completion) {
      return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
         @Override
         public Unit call() throws Exception {
            __db.beginTransaction();
            try {
               __deletionAdapterOfBmobBookListData.handleMultiple(datas);
               __db.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               __db.endTransaction();
            }
         }
      }, $completion);
   }

   /**
    * Updates one entity by its id. If no row has that id, nothing changes and no error is raised.
    */
   @Override
   public Object update(final BmobBookListData data,
       final Continuation<? super Unit> $completion) {
      return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
         @Override
         public Unit call() throws Exception {
            __db.beginTransaction();
            try {
               __updateAdapterOfBmobBookListData.handle(data);
               __db.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               __db.endTransaction();
            }
         }
      }, $completion);
   }

   @Override
   public Object deleteAll(final Continuation<? super Unit> $completion) {
      return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
         @Override
         public Unit call() throws Exception {
            // The statement is acquired before the transaction and released in finally after
            // endTransaction, so it goes back to the shared holder even if the delete throws.
            final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
            __db.beginTransaction();
            try {
               _stmt.executeUpdateDelete();
               __db.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               __db.endTransaction();
               __preparedStmtOfDeleteAll.release(_stmt);
            }
         }
      }, $completion);
   }

   /**
    * Returns the rows whose synced column is 0, that is, rows written while isSynced was false.
    */
   @Override
   public Object getUnsynced(final Continuation<? super List<BmobBookListData>> $completion) {
      final String _sql = "SELECT * FROM bmob_book_list WHERE synced = 0";
      // The count 0 reserves no bind slots, because this query has no placeholders.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      // The signal is handed to the runner so that cancelling the caller's coroutine can also
      // cancel the running query.
      final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
      return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<BmobBookListData>>() {
         @Override
         public List<BmobBookListData> call() throws Exception {
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
               // Column indexes are looked up by name once, before the loop. A missing column
               // throws here instead of failing inside the loop.
               final int _cursorIndexOfBookListId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_list_id");
               final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
               final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
               final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "synced");
               // The list is presized to the row count. An empty result gives an empty list, never
               // null.
               final List<BmobBookListData> _result = new ArrayList<BmobBookListData>(_cursor.getCount());
               while (_cursor.moveToNext()) {
                  final BmobBookListData _item;
                  final String _tmpBookListId;
                  // A NULL column stays null in the entity instead of being read with getString.
                  if (_cursor.isNull(_cursorIndexOfBookListId)) {
                     _tmpBookListId = null;
                  } else {
                     _tmpBookListId = _cursor.getString(_cursorIndexOfBookListId);
                  }
                  final String _tmpBookId;
                  if (_cursor.isNull(_cursorIndexOfBookId)) {
                     _tmpBookId = null;
                  } else {
                     _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
                  }
                  final String _tmpYear;
                  if (_cursor.isNull(_cursorIndexOfYear)) {
                     _tmpYear = null;
                  } else {
                     _tmpYear = _cursor.getString(_cursorIndexOfYear);
                  }
                  final boolean _tmpSynced;
                  final int _tmp;
                  _tmp = _cursor.getInt(_cursorIndexOfSynced);
                  // Any nonzero stored value reads as true; for example, 1 gives true and 0 gives
                  // false.
                  _tmpSynced = _tmp != 0;
                  _item = new BmobBookListData(_tmpBookListId,_tmpBookId,_tmpYear,_tmpSynced);
                  _result.add(_item);
               }
               return _result;
            } finally {
               // Runs even when mapping throws. The cursor is closed and the query goes back to
               // its pool, so the query must not be used after this point.
               _cursor.close();
               _statement.release();
            }
         }
      }, $completion);
   }

   /**
    * Returns the rows whose book_id equals bookId. A null bookId binds NULL, and `book_id = NULL`
    * is never true, so null always gives an empty list.
    */
   @Override
   public Object getBooksByBookId(final String bookId,
       final Continuation<? super List<BmobBookListData>> $completion) {
      final String _sql = "SELECT * FROM bmob_book_list WHERE book_id = ?";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      // Bind indexes start at 1, matching the single `?` in the query.
      int _argIndex = 1;
      if (bookId == null) {
         _statement.bindNull(_argIndex);
      } else {
         _statement.bindString(_argIndex, bookId);
      }
      final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
      return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<BmobBookListData>>() {
         @Override
         public List<BmobBookListData> call() throws Exception {
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
               final int _cursorIndexOfBookListId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_list_id");
               final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
               final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
               final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "synced");
               final List<BmobBookListData> _result = new ArrayList<BmobBookListData>(_cursor.getCount());
               while (_cursor.moveToNext()) {
                  final BmobBookListData _item;
                  final String _tmpBookListId;
                  if (_cursor.isNull(_cursorIndexOfBookListId)) {
                     _tmpBookListId = null;
                  } else {
                     _tmpBookListId = _cursor.getString(_cursorIndexOfBookListId);
                  }
                  final String _tmpBookId;
                  if (_cursor.isNull(_cursorIndexOfBookId)) {
                     _tmpBookId = null;
                  } else {
                     _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
                  }
                  final String _tmpYear;
                  if (_cursor.isNull(_cursorIndexOfYear)) {
                     _tmpYear = null;
                  } else {
                     _tmpYear = _cursor.getString(_cursorIndexOfYear);
                  }
                  final boolean _tmpSynced;
                  final int _tmp;
                  _tmp = _cursor.getInt(_cursorIndexOfSynced);
                  _tmpSynced = _tmp != 0;
                  _item = new BmobBookListData(_tmpBookListId,_tmpBookId,_tmpYear,_tmpSynced);
                  _result.add(_item);
               }
               return _result;
            } finally {
               _cursor.close();
               _statement.release();
            }
         }
      }, $completion);
   }

   /**
    * Returns every row. The query has no ORDER BY, so the list order is whatever SQLite returns.
    */
   @Override
   public Object getAll(final Continuation<? super List<BmobBookListData>> $completion) {
      final String _sql = "SELECT * FROM bmob_book_list";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
      return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<BmobBookListData>>() {
         @Override
         public List<BmobBookListData> call() throws Exception {
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
               final int _cursorIndexOfBookListId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_list_id");
               final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
               final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
               final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "synced");
               final List<BmobBookListData> _result = new ArrayList<BmobBookListData>(_cursor.getCount());
               while (_cursor.moveToNext()) {
                  final BmobBookListData _item;
                  final String _tmpBookListId;
                  if (_cursor.isNull(_cursorIndexOfBookListId)) {
                     _tmpBookListId = null;
                  } else {
                     _tmpBookListId = _cursor.getString(_cursorIndexOfBookListId);
                  }
                  final String _tmpBookId;
                  if (_cursor.isNull(_cursorIndexOfBookId)) {
                     _tmpBookId = null;
                  } else {
                     _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
                  }
                  final String _tmpYear;
                  if (_cursor.isNull(_cursorIndexOfYear)) {
                     _tmpYear = null;
                  } else {
                     _tmpYear = _cursor.getString(_cursorIndexOfYear);
                  }
                  final boolean _tmpSynced;
                  final int _tmp;
                  _tmp = _cursor.getInt(_cursorIndexOfSynced);
                  _tmpSynced = _tmp != 0;
                  _item = new BmobBookListData(_tmpBookListId,_tmpBookId,_tmpYear,_tmpSynced);
                  _result.add(_item);
               }
               return _result;
            } finally {
               _cursor.close();
               _statement.release();
            }
         }
      }, $completion);
   }

   /**
    * No type converters are needed, because every column maps to a String or to the integer-backed
    * boolean.
    */
   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }
}
