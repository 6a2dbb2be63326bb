/*
 * Stores and reads the options of a book through Room. Inserts and deletes take any number of
 * options and run them in one write transaction, deleteAll empties the table, getByBook reads a
 * book's options once, and getOptions streams them. Both reads send their cursor through
 * readOptions, so they turn rows into OptionData the same way. The three statements are built once
 * in the constructor and reused for every call, while each read takes its query from Room's pool
 * and gives it back when done.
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

import com.torritor.flaaash.db.model.OptionData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Room DAO for the `options` table. An option is keyed by its name, icon and book id; the bind
 * helpers, the column-index lookups and the OptionData constructor calls keep the column order of
 * the table.
 */
public final class OptionDaoImpl implements OptionDao {
  private final RoomDatabase database;

  /**
   * INSERT OR REPLACE: an option with the same name, icon and book replaces the stored one.
   */
  private final EntityInsertionAdapter<OptionData> insertionAdapterOfOptionData;

  /**
   * Matches a row by name, icon and book id only, so an option's type and sequence play no part in
   * which row is deleted.
   */
  private final EntityDeletionOrUpdateAdapter<OptionData> deletionAdapterOfOptionData;

  /**
   * One compiled statement shared by every deleteAll call; it is taken with acquire and must be
   * given back with release after each use.
   */
  private final SharedSQLiteStatement deleteAllOptionsStatement;

  /**
   * The adapters only hold their SQL here and compile it on first use, so building the DAO does
   * not touch the database.
   */
  public OptionDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapterOfOptionData = new EntityInsertionAdapter<OptionData>(database) {
      @Override
      public String createQuery() {
        // The five placeholders are filled by bind below in this same order: book id, type, name,
        // icon, sequence.
        return "INSERT OR REPLACE INTO `options` (`option_book_id`,`option_type`,`option_name`,`option_icon`,`sequence`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OptionData entity) {
        // bindString does not accept null, so each nullable text column is bound as SQL NULL
        // instead.
        if (entity.getBookId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.getBookId());
        }
        // Type and sequence are Kotlin Ints, so they never need a null check.
        stmt.bindLong(2, entity.getOptionType());
        if (entity.getOptionName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getOptionName());
        }
        if (entity.getOptionIcon() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getOptionIcon());
        }
        stmt.bindLong(5, entity.getSequence());
      }
    };
    // The three key columns are bound in the order of the primary key.
    this.deletionAdapterOfOptionData = new EntityDeletionOrUpdateAdapter<OptionData>(database) {
      @Override
      public String createQuery() {
        // A key column bound as NULL matches no row, because `= NULL` is never true in SQL, so
        // such an entity deletes nothing.
        return "DELETE FROM `options` WHERE `option_name` = ? AND `option_icon` = ? AND `option_book_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OptionData entity) {
        if (entity.getOptionName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.getOptionName());
        }
        if (entity.getOptionIcon() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getOptionIcon());
        }
        if (entity.getBookId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getBookId());
        }
      }
    };
    this.deleteAllOptionsStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM options";
        return _query;
      }
    };
  }

  /**
   * All columns are plain text or integers, so no type converter is needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object insert(final OptionData[] options, final Continuation<? super Unit> $completion) {
    // The true flag runs the callable in Room's transaction context, off the caller's thread, and
    // resumes the coroutine with its result.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // All options go into one transaction: if any insert throws, setTransactionSuccessful is
        // skipped and endTransaction rolls back the whole batch.
        database.beginTransaction();
        try {
          insertionAdapterOfOptionData.insert(options);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final OptionData[] options, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // Runs the delete once per option; the count of removed rows is not returned.
          deletionAdapterOfOptionData.handleMultiple(options);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is taken before the transaction and released in finally after
        // endTransaction, so it goes back to the pool even when the delete fails.
        final SupportSQLiteStatement _stmt = deleteAllOptionsStatement.acquire();
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          deleteAllOptionsStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getByBook(final String bookId, final Continuation<? super List<OptionData>> $completion) {
    // Rows with the same sequence come back in no fixed order.
    final String _sql = "SELECT * FROM options WHERE option_book_id = ? ORDER BY sequence";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null book id is bound as NULL, which matches no row, so the result is an empty list.
    if (bookId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookId);
    }
    // The signal lets a cancelled coroutine stop the query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<OptionData>>() {
      @Override
      public List<OptionData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          return readOptions(_cursor);
        } finally {
          _cursor.close();
          // This query is used only once, so it goes back to the pool right after the cursor is
          // closed.
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Same rows and order as getByBook, re-emitted whenever the options table changes.
   */
  @Override
  public Flow<List<OptionData>> getOptions(final String bookId) {
    final String _sql = "SELECT * FROM options WHERE option_book_id = ? ORDER BY sequence";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (bookId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookId);
    }
    // Room runs the callable again each time the options table changes, so the query must stay
    // alive between runs. Only the cursor is closed after each run.
    return CoroutinesRoom.createFlow(database, false, new String[] {"options"}, new Callable<List<OptionData>>() {
      @Override
      public List<OptionData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          return readOptions(_cursor);
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query goes back to the pool only once the callable is collected, when the flow can
        // no longer run it again.
        _statement.release();
      }
    });
  }

  /**
   * Column indexes are looked up by name once per cursor, and a missing column throws, so a change
   * to the table fails here rather than reading a wrong column.
   */
  private static List<OptionData> readOptions(Cursor _cursor) {
    final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "option_book_id");
    final int _cursorIndexOfOptionType = CursorUtil.getColumnIndexOrThrow(_cursor, "option_type");
    final int _cursorIndexOfOptionName = CursorUtil.getColumnIndexOrThrow(_cursor, "option_name");
    final int _cursorIndexOfOptionIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "option_icon");
    final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
    // The list is sized to the row count up front so it never has to grow.
    final List<OptionData> _result = new ArrayList<OptionData>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      final OptionData _item;
      final String _tmpBookId;
      if (_cursor.isNull(_cursorIndexOfBookId)) {
        _tmpBookId = null;
      } else {
        _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
      }
      final int _tmpOptionType;
      _tmpOptionType = _cursor.getInt(_cursorIndexOfOptionType);
      final String _tmpOptionName;
      if (_cursor.isNull(_cursorIndexOfOptionName)) {
        _tmpOptionName = null;
      } else {
        _tmpOptionName = _cursor.getString(_cursorIndexOfOptionName);
      }
      final String _tmpOptionIcon;
      if (_cursor.isNull(_cursorIndexOfOptionIcon)) {
        _tmpOptionIcon = null;
      } else {
        _tmpOptionIcon = _cursor.getString(_cursorIndexOfOptionIcon);
      }
      final int _tmpSequence;
      _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
      // The arguments follow the constructor order: book id, type, name, icon, sequence.
      _item = new OptionData(_tmpBookId,_tmpOptionType,_tmpOptionName,_tmpOptionIcon,_tmpSequence);
      _result.add(_item);
    }
    return _result;
  }
}
