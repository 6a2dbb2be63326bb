/*
 * Maps BookData objects to and from rows of the books table in a Room database. Each operation is
 * either a Kotlin suspend call (the methods that take a Continuation) or a Flow that queries again
 * whenever the table changes. Writes go through adapters and shared statements built once in the
 * constructor and reused on every call, and each write opens and closes its own transaction inside
 * its callable. Reads bind arguments to a pooled query, resolve the sixteen column indexes by
 * name, and copy each cursor row field by field into a new BookData. One-shot reads return their
 * query to the pool when finished, while flows keep theirs until the callable is finalized.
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

import com.torritor.flaaash.db.model.BookData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Implements BookDao over one RoomDatabase. Every field is final and set in the constructor, so
 * one instance can serve repeated calls. The per-call state (cursors, pooled queries, acquired
 * statements) lives inside each method's callable.
 */
public final class BookDaoImpl implements BookDao {
  /**
   * Shared by every adapter, statement and callable below. It supplies transactions, query
   * execution and the invalidation tracking that the Flow methods depend on.
   */
  private final RoomDatabase database;

  /**
   * Used by insertBooks. Its SQL is INSERT OR REPLACE, so a row that hits a uniqueness conflict is
   * replaced rather than causing the insert to fail.
   */
  private final EntityInsertionAdapter<BookData> insertionAdapterOfBookData;

  /**
   * Used by deleteBook. It matches rows on book_id alone, so only the id of the passed BookData
   * matters for which row is removed.
   */
  private final EntityDeletionOrUpdateAdapter<BookData> deletionAdapterOfBookData;

  /**
   * Used by updateBook. It rewrites all sixteen columns of the row whose book_id equals the
   * entity's id.
   */
  private final EntityDeletionOrUpdateAdapter<BookData> updateAdapterOfBookData;

  /**
   * Parameterless statement used by deleteAllBooks. It is acquired and released around each use so
   * that its compiled form can be reused.
   */
  private final SharedSQLiteStatement deleteAllBooksStatement;

  /**
   * Takes two arguments, the new order value first and the book_id second. updateBookOrder binds
   * them in that order.
   */
  private final SharedSQLiteStatement updateOrderStatement;

  /**
   * Only builds the SQL holders. No statement is compiled or run here, so construction touches no
   * rows.
   */
  public BookDaoImpl(RoomDatabase database) {
    this.database = database;
    // The binding order in bind must follow the column list in this SQL exactly: position 1 is
    // book_id, and so on through position 16, statisMethod.
    this.insertionAdapterOfBookData = new EntityInsertionAdapter<BookData>(database) {
      @Override
      public String createQuery() {
        // OR REPLACE means that when a new row conflicts on a unique constraint, SQLite deletes
        // the old row and inserts this one. Inserting a book whose id already exists therefore
        // overwrites every column instead of throwing.
        return "INSERT OR REPLACE INTO `books` (`book_id`,`book_name`,`book_type`,`book_mode`,`statis_type`,`is_show_date`,`is_hide`,`currency_code`,`order`,`last_option_type`,`last_option_name`,`last_option_icon`,`daily_budget`,`monthly_budget`,`totalBudget`,`statisMethod`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Reference-typed fields are checked for null and bound as SQL NULL. A null string or boxed
      // number becomes NULL in the column rather than an empty string or zero.
      @Override
      public void bind(SupportSQLiteStatement stmt, BookData entity) {
        if (entity.getBookId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.getBookId());
        }
        if (entity.getBookName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getBookName());
        }
        if (entity.getBookType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getBookType());
        }
        // book_mode, statis_type and order come from primitive getters, so they are bound
        // unconditionally with no null branch.
        stmt.bindLong(4, entity.getBookMode());
        stmt.bindLong(5, entity.getStatisType());
        final int _tmp;
        // SQLite has no boolean type, so true is stored as 1 and false as 0. The readers below
        // turn any nonzero value back into true.
        _tmp = entity.isShowDate() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final int _tmp_1;
        _tmp_1 = entity.isHide() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        if (entity.getCurrencyCode() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, entity.getCurrencyCode());
        }
        // The column name order is a SQL keyword. The backquotes in the INSERT text are what let
        // it be used as a column name.
        stmt.bindLong(9, entity.getOrder());
        if (entity.getLastOptionType() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, entity.getLastOptionType());
        }
        if (entity.getLastOptionName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, entity.getLastOptionName());
        }
        if (entity.getLastOptionIcon() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, entity.getLastOptionIcon());
        }
        // Budget values are bound as 64-bit integers. A budget of 1500 is stored as the integer
        // 1500, and an absent budget is stored as NULL.
        if (entity.getDailyBudget() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, entity.getDailyBudget());
        }
        if (entity.getMonthlyBudget() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, entity.getMonthlyBudget());
        }
        if (entity.getTotalBudget() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, entity.getTotalBudget());
        }
        if (entity.getStatisMethod() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, entity.getStatisMethod());
        }
      }
    };
    // Binds only position 1. handle in deleteBook runs the statement once for the given entity.
    this.deletionAdapterOfBookData = new EntityDeletionOrUpdateAdapter<BookData>(database) {
      @Override
      public String createQuery() {
        // If the entity's id is null, NULL is bound. Because book_id = NULL is never true in SQL,
        // nothing is deleted in that case.
        return "DELETE FROM `books` WHERE `book_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookData entity) {
        if (entity.getBookId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.getBookId());
        }
      }
    };
    // Binds seventeen positions: sixteen SET values followed by the WHERE key.
    this.updateAdapterOfBookData = new EntityDeletionOrUpdateAdapter<BookData>(database) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation cancel this statement and undo its changes. Inside
        // updateBook the exception then propagates, and the transaction ends without being marked
        // successful.
        return "UPDATE OR ABORT `books` SET `book_id` = ?,`book_name` = ?,`book_type` = ?,`book_mode` = ?,`statis_type` = ?,`is_show_date` = ?,`is_hide` = ?,`currency_code` = ?,`order` = ?,`last_option_type` = ?,`last_option_name` = ?,`last_option_icon` = ?,`daily_budget` = ?,`monthly_budget` = ?,`totalBudget` = ?,`statisMethod` = ? WHERE `book_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookData entity) {
        // Position 1 sets book_id to the entity's own id, and position 17 matches on that same id.
        // The key value is therefore rewritten with itself and stays as it was.
        if (entity.getBookId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.getBookId());
        }
        if (entity.getBookName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getBookName());
        }
        if (entity.getBookType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getBookType());
        }
        // Binding mirrors the insert adapter position for position from 1 through 16, so a column
        // added to one list must be added to the other at the same place.
        stmt.bindLong(4, entity.getBookMode());
        stmt.bindLong(5, entity.getStatisType());
        final int _tmp;
        _tmp = entity.isShowDate() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final int _tmp_1;
        _tmp_1 = entity.isHide() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        if (entity.getCurrencyCode() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, entity.getCurrencyCode());
        }
        stmt.bindLong(9, entity.getOrder());
        if (entity.getLastOptionType() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, entity.getLastOptionType());
        }
        if (entity.getLastOptionName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, entity.getLastOptionName());
        }
        if (entity.getLastOptionIcon() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, entity.getLastOptionIcon());
        }
        if (entity.getDailyBudget() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, entity.getDailyBudget());
        }
        if (entity.getMonthlyBudget() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, entity.getMonthlyBudget());
        }
        if (entity.getTotalBudget() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, entity.getTotalBudget());
        }
        if (entity.getStatisMethod() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, entity.getStatisMethod());
        }
        // Position 17 feeds the WHERE clause. A null id binds NULL and matches no row, so the
        // update then changes nothing.
        if (entity.getBookId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, entity.getBookId());
        }
      }
    };
    // Deletes every row in books. deleteAllBooks wraps the statement in a transaction.
    this.deleteAllBooksStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM books";
        return _query;
      }
    };
    // Changes only the order column, leaving the other fifteen columns of the matched row as they
    // were.
    this.updateOrderStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // order is backquoted here for the same reason as in the INSERT: it is a SQL keyword.
        final String _query = "UPDATE books SET `order` = ? WHERE book_id = ?";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list because every column is read and written as a string, int, long or
   * boolean. No type converter class is needed to build this DAO.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * As seen from Java, a suspend function returns Object. That is either the BookData result or a
   * marker meaning the coroutine suspended and $completion will receive the value later.
   */
  @Override
  public Object getBookById(final String id, final Continuation<? super BookData> $completion) {
    // LIMIT 1 stops the scan at the first match, so the result is at most one row.
    final String _sql = "SELECT * FROM books WHERE book_id = ? LIMIT 1";
    // The second argument, 1, declares one bind slot. The query object comes from a shared pool
    // and must be released, which the finally block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL. Because book_id = NULL matches nothing, this method then returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The signal is handed to CoroutinesRoom.execute, which can use it to stop the query when the
    // calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means the callable runs without a transaction, since it only reads.
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<BookData>() {
      @Override
      public BookData call() throws Exception {
        // The cursor is opened inside the callable, so the query runs where CoroutinesRoom.execute
        // schedules it rather than on the caller's thread.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Indexes are resolved by column name once, before any row is read.
          // getColumnIndexOrThrow throws if a column is missing from the result, for example after
          // a schema change.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "book_name");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "book_type");
          final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "book_mode");
          final int _cursorIndexOfSummaryType = CursorUtil.getColumnIndexOrThrow(_cursor, "statis_type");
          final int _cursorIndexOfIsShowTime = CursorUtil.getColumnIndexOrThrow(_cursor, "is_show_date");
          final int _cursorIndexOfIsHiddenAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "is_hide");
          final int _cursorIndexOfCurrencyType = CursorUtil.getColumnIndexOrThrow(_cursor, "currency_code");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfRemindPreOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "last_option_type");
          final int _cursorIndexOfRemindPreOrderName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_option_name");
          final int _cursorIndexOfRemindPreOrderIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "last_option_icon");
          final int _cursorIndexOfDailyBudget = CursorUtil.getColumnIndexOrThrow(_cursor, "daily_budget");
          final int _cursorIndexOfMonthlyBudget = CursorUtil.getColumnIndexOrThrow(_cursor, "monthly_budget");
          final int _cursorIndexOfTotalBudget = CursorUtil.getColumnIndexOrThrow(_cursor, "totalBudget");
          final int _cursorIndexOfStatisticsSumType = CursorUtil.getColumnIndexOrThrow(_cursor, "statisMethod");
          final BookData _result;
          // moveToFirst returns false on an empty result. The method then yields null rather than
          // throwing.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final int _tmpModel;
            // book_mode is read straight into an int with no null check. The matching getter on
            // BookData returns a primitive as well.
            _tmpModel = _cursor.getInt(_cursorIndexOfModel);
            final int _tmpSummaryType;
            _tmpSummaryType = _cursor.getInt(_cursorIndexOfSummaryType);
            final boolean _tmpIsShowTime;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsShowTime);
            // Any nonzero stored value reads as true. For example, 1 gives true and 0 gives false.
            _tmpIsShowTime = _tmp != 0;
            final boolean _tmpIsHiddenAmount;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsHiddenAmount);
            _tmpIsHiddenAmount = _tmp_1 != 0;
            final String _tmpCurrencyType;
            if (_cursor.isNull(_cursorIndexOfCurrencyType)) {
              _tmpCurrencyType = null;
            } else {
              _tmpCurrencyType = _cursor.getString(_cursorIndexOfCurrencyType);
            }
            final int _tmpOrder;
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            // last_option_type is nullable, so NULL stays null in an Integer instead of collapsing
            // to 0.
            final Integer _tmpRemindPreOrderType;
            if (_cursor.isNull(_cursorIndexOfRemindPreOrderType)) {
              _tmpRemindPreOrderType = null;
            } else {
              _tmpRemindPreOrderType = _cursor.getInt(_cursorIndexOfRemindPreOrderType);
            }
            final String _tmpRemindPreOrderName;
            if (_cursor.isNull(_cursorIndexOfRemindPreOrderName)) {
              _tmpRemindPreOrderName = null;
            } else {
              _tmpRemindPreOrderName = _cursor.getString(_cursorIndexOfRemindPreOrderName);
            }
            final String _tmpRemindPreOrderIcon;
            if (_cursor.isNull(_cursorIndexOfRemindPreOrderIcon)) {
              _tmpRemindPreOrderIcon = null;
            } else {
              _tmpRemindPreOrderIcon = _cursor.getString(_cursorIndexOfRemindPreOrderIcon);
            }
            // Budgets are read as Long so that large values survive and NULL stays distinguishable
            // from a budget of 0.
            final Long _tmpDailyBudget;
            if (_cursor.isNull(_cursorIndexOfDailyBudget)) {
              _tmpDailyBudget = null;
            } else {
              _tmpDailyBudget = _cursor.getLong(_cursorIndexOfDailyBudget);
            }
            final Long _tmpMonthlyBudget;
            if (_cursor.isNull(_cursorIndexOfMonthlyBudget)) {
              _tmpMonthlyBudget = null;
            } else {
              _tmpMonthlyBudget = _cursor.getLong(_cursorIndexOfMonthlyBudget);
            }
            final Long _tmpTotalBudget;
            if (_cursor.isNull(_cursorIndexOfTotalBudget)) {
              _tmpTotalBudget = null;
            } else {
              _tmpTotalBudget = _cursor.getLong(_cursorIndexOfTotalBudget);
            }
            final Integer _tmpStatisticsSumType;
            if (_cursor.isNull(_cursorIndexOfStatisticsSumType)) {
              _tmpStatisticsSumType = null;
            } else {
              _tmpStatisticsSumType = _cursor.getInt(_cursorIndexOfStatisticsSumType);
            }
            // Constructor arguments are passed positionally in column order. Reordering the
            // BookData constructor parameters would silently swap values here.
            _result = new BookData(_tmpId,_tmpName,_tmpType,_tmpModel,_tmpSummaryType,_tmpIsShowTime,_tmpIsHiddenAmount,_tmpCurrencyType,_tmpOrder,_tmpRemindPreOrderType,_tmpRemindPreOrderName,_tmpRemindPreOrderIcon,_tmpDailyBudget,_tmpMonthlyBudget,_tmpTotalBudget,_tmpStatisticsSumType);
          } else {
            // No row matched the id, so the suspend call completes with null.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed before the query returns to the pool. Both steps run in finally,
          // so they happen even when a column lookup throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Clears the whole table. The completion receives Unit once the delete has committed.
   */
  @Override
  public Object deleteAllBooks(final Continuation<? super Unit> $completion) {
    // true asks CoroutinesRoom.execute to run the callable in a transaction context, as every
    // write here does.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquire lends out the reusable compiled statement. The matching release in finally makes
        // it available for the next call.
        final SupportSQLiteStatement _stmt = deleteAllBooksStatement.acquire();
        // If executeUpdateDelete throws, setTransactionSuccessful is skipped, and endTransaction
        // then rolls the delete back.
        database.beginTransaction();
        try {
          // The count of deleted rows is returned by this call but not passed back to the caller.
          // An empty table simply deletes zero rows.
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // endTransaction comes before the release of the statement, so the statement is handed
          // back only after the transaction is committed or rolled back.
          database.endTransaction();
          deleteAllBooksStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Returns a Flow rather than suspending. Nothing is queried until the Flow is collected, and it
   * emits again whenever books is invalidated by a write.
   */
  @Override
  public Flow<List<BookData>> observeAllBooks() {
    // Rows with is_hide 0 come first, then rows with 1, and within each group higher order comes
    // first. For example, A(hide 0, order 2), B(hide 1, order 5) and C(hide 0, order 7) come back
    // as C, A, B.
    final String _sql = "SELECT * FROM books ORDER BY is_hide ASC,`order` DESC";
    // This query object is created once per Flow and reused by every re-run of the callable, which
    // is why it is not released in call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table array names what the Flow watches. A committed change to books triggers a fresh
    // run of call and a new emission.
    return CoroutinesRoom.createFlow(database, false, new String[] {"books"}, new Callable<List<BookData>>() {
      @Override
      public List<BookData> call() throws Exception {
        // A new cursor is opened on each emission and closed in finally after the list is built.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "book_name");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "book_type");
          final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "book_mode");
          final int _cursorIndexOfSummaryType = CursorUtil.getColumnIndexOrThrow(_cursor, "statis_type");
          final int _cursorIndexOfIsShowTime = CursorUtil.getColumnIndexOrThrow(_cursor, "is_show_date");
          final int _cursorIndexOfIsHiddenAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "is_hide");
          final int _cursorIndexOfCurrencyType = CursorUtil.getColumnIndexOrThrow(_cursor, "currency_code");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfRemindPreOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "last_option_type");
          final int _cursorIndexOfRemindPreOrderName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_option_name");
          final int _cursorIndexOfRemindPreOrderIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "last_option_icon");
          final int _cursorIndexOfDailyBudget = CursorUtil.getColumnIndexOrThrow(_cursor, "daily_budget");
          final int _cursorIndexOfMonthlyBudget = CursorUtil.getColumnIndexOrThrow(_cursor, "monthly_budget");
          final int _cursorIndexOfTotalBudget = CursorUtil.getColumnIndexOrThrow(_cursor, "totalBudget");
          final int _cursorIndexOfStatisticsSumType = CursorUtil.getColumnIndexOrThrow(_cursor, "statisMethod");
          // The list is sized to the row count so it does not grow while rows are added. An empty
          // table yields an empty list, not null.
          final List<BookData> _result = new ArrayList<BookData>(_cursor.getCount());
          // moveToNext starts before the first row, so the loop visits every row exactly once in
          // the SQL order.
          while(_cursor.moveToNext()) {
            final BookData _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final int _tmpModel;
            _tmpModel = _cursor.getInt(_cursorIndexOfModel);
            final int _tmpSummaryType;
            _tmpSummaryType = _cursor.getInt(_cursorIndexOfSummaryType);
            final boolean _tmpIsShowTime;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsShowTime);
            _tmpIsShowTime = _tmp != 0;
            final boolean _tmpIsHiddenAmount;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsHiddenAmount);
            _tmpIsHiddenAmount = _tmp_1 != 0;
            final String _tmpCurrencyType;
            if (_cursor.isNull(_cursorIndexOfCurrencyType)) {
              _tmpCurrencyType = null;
            } else {
              _tmpCurrencyType = _cursor.getString(_cursorIndexOfCurrencyType);
            }
            final int _tmpOrder;
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            final Integer _tmpRemindPreOrderType;
            if (_cursor.isNull(_cursorIndexOfRemindPreOrderType)) {
              _tmpRemindPreOrderType = null;
            } else {
              _tmpRemindPreOrderType = _cursor.getInt(_cursorIndexOfRemindPreOrderType);
            }
            final String _tmpRemindPreOrderName;
            if (_cursor.isNull(_cursorIndexOfRemindPreOrderName)) {
              _tmpRemindPreOrderName = null;
            } else {
              _tmpRemindPreOrderName = _cursor.getString(_cursorIndexOfRemindPreOrderName);
            }
            final String _tmpRemindPreOrderIcon;
            if (_cursor.isNull(_cursorIndexOfRemindPreOrderIcon)) {
              _tmpRemindPreOrderIcon = null;
            } else {
              _tmpRemindPreOrderIcon = _cursor.getString(_cursorIndexOfRemindPreOrderIcon);
            }
            final Long _tmpDailyBudget;
            if (_cursor.isNull(_cursorIndexOfDailyBudget)) {
              _tmpDailyBudget = null;
            } else {
              _tmpDailyBudget = _cursor.getLong(_cursorIndexOfDailyBudget);
            }
            final Long _tmpMonthlyBudget;
            if (_cursor.isNull(_cursorIndexOfMonthlyBudget)) {
              _tmpMonthlyBudget = null;
            } else {
              _tmpMonthlyBudget = _cursor.getLong(_cursorIndexOfMonthlyBudget);
            }
            final Long _tmpTotalBudget;
            if (_cursor.isNull(_cursorIndexOfTotalBudget)) {
              _tmpTotalBudget = null;
            } else {
              _tmpTotalBudget = _cursor.getLong(_cursorIndexOfTotalBudget);
            }
            final Integer _tmpStatisticsSumType;
            if (_cursor.isNull(_cursorIndexOfStatisticsSumType)) {
              _tmpStatisticsSumType = null;
            } else {
              _tmpStatisticsSumType = _cursor.getInt(_cursorIndexOfStatisticsSumType);
            }
            _item = new BookData(_tmpId,_tmpName,_tmpType,_tmpModel,_tmpSummaryType,_tmpIsShowTime,_tmpIsHiddenAmount,_tmpCurrencyType,_tmpOrder,_tmpRemindPreOrderType,_tmpRemindPreOrderName,_tmpRemindPreOrderIcon,_tmpDailyBudget,_tmpMonthlyBudget,_tmpTotalBudget,_tmpStatisticsSumType);
            _result.add(_item);
          }
          // Each emission is a new list built from a fresh cursor.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is returned only when this callable is garbage-collected, because the
      // Flow may re-run call on it at any time until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Suspends and returns the largest order value as an Integer, or null when there is none.
   */
  @Override
  public Object getMaxOrder(final Continuation<? super Integer> $completion) {
    // MAX over an empty table still returns one row, with a NULL value. Three books with orders 4,
    // 9 and 2 give 9, and an empty table gives null.
    final String _sql = "SELECT MAX(`order`) FROM books";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final Integer _result;
          // An aggregate query always returns a row, so this branch reads column 0 of that single
          // row.
          if (_cursor.moveToFirst()) {
            // NULL appears when the table is empty or every order is NULL. Callers then receive
            // null rather than 0.
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            // Kept as a fallback for a result with no rows.
            _result = null;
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
   * Emits the matching book, or null when no row has that id, and emits again each time books
   * changes. A deleted book therefore produces a later null.
   */
  @Override
  public Flow<BookData> observeBookById(final String id) {
    final String _sql = "SELECT * FROM books WHERE book_id = ? LIMIT 1";
    // The id is bound once when the Flow is created. Every re-run looks up the same id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Unlike getBookById, no cancellation signal is passed. The Flow's collection drives when the
    // query runs.
    return CoroutinesRoom.createFlow(database, false, new String[] {"books"}, new Callable<BookData>() {
      @Override
      public BookData call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "book_name");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "book_type");
          final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "book_mode");
          final int _cursorIndexOfSummaryType = CursorUtil.getColumnIndexOrThrow(_cursor, "statis_type");
          final int _cursorIndexOfIsShowTime = CursorUtil.getColumnIndexOrThrow(_cursor, "is_show_date");
          final int _cursorIndexOfIsHiddenAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "is_hide");
          final int _cursorIndexOfCurrencyType = CursorUtil.getColumnIndexOrThrow(_cursor, "currency_code");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfRemindPreOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "last_option_type");
          final int _cursorIndexOfRemindPreOrderName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_option_name");
          final int _cursorIndexOfRemindPreOrderIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "last_option_icon");
          final int _cursorIndexOfDailyBudget = CursorUtil.getColumnIndexOrThrow(_cursor, "daily_budget");
          final int _cursorIndexOfMonthlyBudget = CursorUtil.getColumnIndexOrThrow(_cursor, "monthly_budget");
          final int _cursorIndexOfTotalBudget = CursorUtil.getColumnIndexOrThrow(_cursor, "totalBudget");
          final int _cursorIndexOfStatisticsSumType = CursorUtil.getColumnIndexOrThrow(_cursor, "statisMethod");
          final BookData _result;
          // Only the first row is read. LIMIT 1 means there is at most one anyway.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final int _tmpModel;
            _tmpModel = _cursor.getInt(_cursorIndexOfModel);
            final int _tmpSummaryType;
            _tmpSummaryType = _cursor.getInt(_cursorIndexOfSummaryType);
            final boolean _tmpIsShowTime;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsShowTime);
            _tmpIsShowTime = _tmp != 0;
            final boolean _tmpIsHiddenAmount;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsHiddenAmount);
            _tmpIsHiddenAmount = _tmp_1 != 0;
            final String _tmpCurrencyType;
            if (_cursor.isNull(_cursorIndexOfCurrencyType)) {
              _tmpCurrencyType = null;
            } else {
              _tmpCurrencyType = _cursor.getString(_cursorIndexOfCurrencyType);
            }
            final int _tmpOrder;
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            final Integer _tmpRemindPreOrderType;
            if (_cursor.isNull(_cursorIndexOfRemindPreOrderType)) {
              _tmpRemindPreOrderType = null;
            } else {
              _tmpRemindPreOrderType = _cursor.getInt(_cursorIndexOfRemindPreOrderType);
            }
            final String _tmpRemindPreOrderName;
            if (_cursor.isNull(_cursorIndexOfRemindPreOrderName)) {
              _tmpRemindPreOrderName = null;
            } else {
              _tmpRemindPreOrderName = _cursor.getString(_cursorIndexOfRemindPreOrderName);
            }
            final String _tmpRemindPreOrderIcon;
            if (_cursor.isNull(_cursorIndexOfRemindPreOrderIcon)) {
              _tmpRemindPreOrderIcon = null;
            } else {
              _tmpRemindPreOrderIcon = _cursor.getString(_cursorIndexOfRemindPreOrderIcon);
            }
            final Long _tmpDailyBudget;
            if (_cursor.isNull(_cursorIndexOfDailyBudget)) {
              _tmpDailyBudget = null;
            } else {
              _tmpDailyBudget = _cursor.getLong(_cursorIndexOfDailyBudget);
            }
            final Long _tmpMonthlyBudget;
            if (_cursor.isNull(_cursorIndexOfMonthlyBudget)) {
              _tmpMonthlyBudget = null;
            } else {
              _tmpMonthlyBudget = _cursor.getLong(_cursorIndexOfMonthlyBudget);
            }
            final Long _tmpTotalBudget;
            if (_cursor.isNull(_cursorIndexOfTotalBudget)) {
              _tmpTotalBudget = null;
            } else {
              _tmpTotalBudget = _cursor.getLong(_cursorIndexOfTotalBudget);
            }
            final Integer _tmpStatisticsSumType;
            if (_cursor.isNull(_cursorIndexOfStatisticsSumType)) {
              _tmpStatisticsSumType = null;
            } else {
              _tmpStatisticsSumType = _cursor.getInt(_cursorIndexOfStatisticsSumType);
            }
            _result = new BookData(_tmpId,_tmpName,_tmpType,_tmpModel,_tmpSummaryType,_tmpIsShowTime,_tmpIsHiddenAmount,_tmpCurrencyType,_tmpOrder,_tmpRemindPreOrderType,_tmpRemindPreOrderName,_tmpRemindPreOrderIcon,_tmpDailyBudget,_tmpMonthlyBudget,_tmpTotalBudget,_tmpStatisticsSumType);
          } else {
            // A missing row yields null as an emitted value rather than ending the Flow.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the query only when the callable is finalized, for the same reason as in
      // observeAllBooks.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Rewrites every column of the stored row that has the same book_id as book, inside a
   * transaction.
   */
  @Override
  public Object updateBook(final BookData book, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // handle binds all seventeen positions and runs the UPDATE once. When no row has this
          // id, nothing changes and no error is raised.
          updateAdapterOfBookData.handle(book);
          // This point is reached only when the UPDATE did not throw. An OR ABORT failure skips
          // it, so the transaction rolls back.
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // endTransaction commits if the transaction was marked successful and rolls back
          // otherwise.
          database.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Inserts every book in the array within one transaction, so a failure on any element rolls back
   * the ones already written.
   */
  @Override
  public Object insertBooks(final BookData[] books, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // Each element is bound and executed in array order. A later book with the same unique
          // key replaces an earlier one because of OR REPLACE, and an empty array inserts nothing.
          insertionAdapterOfBookData.insert(books);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Sets only the order column of one book, matched by id.
   */
  @Override
  public Object updateBookOrder(final String bookId, final int newOrder,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is acquired before binding. Positions 1 and 2 follow its SQL: the
        // value first, then the key.
        final SupportSQLiteStatement _stmt = updateOrderStatement.acquire();
        // newOrder is an int widened to long for binding, so any int value, negative ones
        // included, is stored as is.
        _stmt.bindLong(1, newOrder);
        // A null bookId binds NULL, and the WHERE clause then matches no row.
        if (bookId == null) {
          _stmt.bindNull(2);
        } else {
          _stmt.bindString(2, bookId);
        }
        // Binding happens before the transaction begins. Only the execution itself is covered by
        // it.
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          // The statement is released after endTransaction so that it can be reacquired by later
          // calls.
          updateOrderStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * The one-shot counterpart of observeAllBooks. It uses the same SQL and ordering but runs once
   * and suspends for the list.
   */
  @Override
  public Object getAllBooks(final Continuation<? super List<BookData>> $completion) {
    // The ordering matches observeAllBooks: visible books before hidden ones, and higher order
    // first within each group.
    final String _sql = "SELECT * FROM books ORDER BY is_hide ASC,`order` DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<BookData>>() {
      @Override
      public List<BookData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "book_name");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "book_type");
          final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "book_mode");
          final int _cursorIndexOfSummaryType = CursorUtil.getColumnIndexOrThrow(_cursor, "statis_type");
          final int _cursorIndexOfIsShowTime = CursorUtil.getColumnIndexOrThrow(_cursor, "is_show_date");
          final int _cursorIndexOfIsHiddenAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "is_hide");
          final int _cursorIndexOfCurrencyType = CursorUtil.getColumnIndexOrThrow(_cursor, "currency_code");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfRemindPreOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "last_option_type");
          final int _cursorIndexOfRemindPreOrderName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_option_name");
          final int _cursorIndexOfRemindPreOrderIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "last_option_icon");
          final int _cursorIndexOfDailyBudget = CursorUtil.getColumnIndexOrThrow(_cursor, "daily_budget");
          final int _cursorIndexOfMonthlyBudget = CursorUtil.getColumnIndexOrThrow(_cursor, "monthly_budget");
          final int _cursorIndexOfTotalBudget = CursorUtil.getColumnIndexOrThrow(_cursor, "totalBudget");
          final int _cursorIndexOfStatisticsSumType = CursorUtil.getColumnIndexOrThrow(_cursor, "statisMethod");
          // Pre-sized to the row count. Zero rows produce an empty list.
          final List<BookData> _result = new ArrayList<BookData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BookData _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final int _tmpModel;
            _tmpModel = _cursor.getInt(_cursorIndexOfModel);
            final int _tmpSummaryType;
            _tmpSummaryType = _cursor.getInt(_cursorIndexOfSummaryType);
            final boolean _tmpIsShowTime;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsShowTime);
            _tmpIsShowTime = _tmp != 0;
            final boolean _tmpIsHiddenAmount;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsHiddenAmount);
            _tmpIsHiddenAmount = _tmp_1 != 0;
            final String _tmpCurrencyType;
            if (_cursor.isNull(_cursorIndexOfCurrencyType)) {
              _tmpCurrencyType = null;
            } else {
              _tmpCurrencyType = _cursor.getString(_cursorIndexOfCurrencyType);
            }
            final int _tmpOrder;
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            final Integer _tmpRemindPreOrderType;
            if (_cursor.isNull(_cursorIndexOfRemindPreOrderType)) {
              _tmpRemindPreOrderType = null;
            } else {
              _tmpRemindPreOrderType = _cursor.getInt(_cursorIndexOfRemindPreOrderType);
            }
            final String _tmpRemindPreOrderName;
            if (_cursor.isNull(_cursorIndexOfRemindPreOrderName)) {
              _tmpRemindPreOrderName = null;
            } else {
              _tmpRemindPreOrderName = _cursor.getString(_cursorIndexOfRemindPreOrderName);
            }
            final String _tmpRemindPreOrderIcon;
            if (_cursor.isNull(_cursorIndexOfRemindPreOrderIcon)) {
              _tmpRemindPreOrderIcon = null;
            } else {
              _tmpRemindPreOrderIcon = _cursor.getString(_cursorIndexOfRemindPreOrderIcon);
            }
            final Long _tmpDailyBudget;
            if (_cursor.isNull(_cursorIndexOfDailyBudget)) {
              _tmpDailyBudget = null;
            } else {
              _tmpDailyBudget = _cursor.getLong(_cursorIndexOfDailyBudget);
            }
            final Long _tmpMonthlyBudget;
            if (_cursor.isNull(_cursorIndexOfMonthlyBudget)) {
              _tmpMonthlyBudget = null;
            } else {
              _tmpMonthlyBudget = _cursor.getLong(_cursorIndexOfMonthlyBudget);
            }
            final Long _tmpTotalBudget;
            if (_cursor.isNull(_cursorIndexOfTotalBudget)) {
              _tmpTotalBudget = null;
            } else {
              _tmpTotalBudget = _cursor.getLong(_cursorIndexOfTotalBudget);
            }
            final Integer _tmpStatisticsSumType;
            if (_cursor.isNull(_cursorIndexOfStatisticsSumType)) {
              _tmpStatisticsSumType = null;
            } else {
              _tmpStatisticsSumType = _cursor.getInt(_cursorIndexOfStatisticsSumType);
            }
            _item = new BookData(_tmpId,_tmpName,_tmpType,_tmpModel,_tmpSummaryType,_tmpIsShowTime,_tmpIsHiddenAmount,_tmpCurrencyType,_tmpOrder,_tmpRemindPreOrderType,_tmpRemindPreOrderName,_tmpRemindPreOrderIcon,_tmpDailyBudget,_tmpMonthlyBudget,_tmpTotalBudget,_tmpStatisticsSumType);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // This query runs only once, so unlike the Flow variants it can return to the pool right
          // after the cursor closes.
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Suspends and returns the number of rows in books.
   */
  @Override
  public Object getBookCount(final Continuation<? super Integer> $completion) {
    // COUNT(1) counts rows regardless of column values and returns one row even on an empty table.
    // There it yields 0, not null.
    final String _sql = "SELECT COUNT(1) FROM books";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            // COUNT never produces NULL, so in practice this branch is not taken.
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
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
   * Removes the row whose book_id equals book's id. The other fields of book do not affect which
   * row is deleted.
   */
  @Override
  public Object deleteBook(final BookData book, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // handle binds the id and executes the DELETE. An id that matches no row deletes nothing
          // without raising an error.
          deletionAdapterOfBookData.handle(book);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // endTransaction commits when the transaction was marked successful and rolls back if
          // handle threw.
          database.endTransaction();
        }
      }
    }, $completion);
  }
}
