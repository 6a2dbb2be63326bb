/*
 * Room database implementation for four tables plus an FTS4 index over records: books, records,
 * options and the book-list table, with records_fts kept in sync with records through four
 * triggers. createOpenHelper supplies a RoomOpenHelper delegate that creates, drops, migrates and
 * validates the schema. onOpen stores the database and starts invalidation tracking, and
 * createInvalidationTracker maps records_fts onto records. The four DAO getters create their DAO
 * on first use and cache it in volatile fields under double-checked locking. The migration hooks
 * must run in order: the sync triggers are dropped before a migration and recreated after it.
 */
package com.torritor.flaaash.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.FtsTableInfo;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.AuxDao;
import unnamed.BmobBookListDao;
import unnamed.BookDao;
import unnamed.BookDaoImpl;
import unnamed.OptionDao;
import unnamed.OptionDaoImpl;
import unnamed.RecordDao;
import unnamed.RecordDaoImpl;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Despite its name, this field caches the BookDao built by getBookDao. Each of the four fields
   * holds the DAO of a different getter, so match fields by the getter that uses them.
   */
  private volatile BookDao recordDao;

  private volatile RecordDao optionDao;

  private volatile OptionDao bookListDao;

  private volatile AuxDao bookDao;

  /**
   * Builds the open helper. The delegate's hooks run when the database is created, opened,
   * migrated or checked against the expected schema.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // 4 is the schema version; when an opened database has a different version, RoomOpenHelper
    // migrates it before the schema is validated.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // The column named order is quoted because ORDER is an SQL keyword. The last four columns
        // are nullable, so their values can be absent.
        db.execSQL("CREATE TABLE IF NOT EXISTS `books` (`book_id` TEXT NOT NULL, `book_name` TEXT NOT NULL, `book_type` TEXT NOT NULL, `book_mode` INTEGER NOT NULL, `statis_type` INTEGER NOT NULL, `is_show_date` INTEGER NOT NULL, `is_hide` INTEGER NOT NULL, `currency_code` TEXT NOT NULL, `order` INTEGER NOT NULL, `last_option_type` INTEGER, `last_option_name` TEXT, `last_option_icon` TEXT, `daily_budget` INTEGER, `monthly_budget` INTEGER, `totalBudget` INTEGER, `statisMethod` INTEGER, PRIMARY KEY(`book_id`))");
        // With AUTOINCREMENT, SQLite never reuses a record_id, even after the highest row is
        // deleted.
        db.execSQL("CREATE TABLE IF NOT EXISTS `records` (`record_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `record_book_id` TEXT NOT NULL, `currency_code` TEXT NOT NULL, `cost_value` INTEGER NOT NULL, `cost_text` TEXT NOT NULL, `cost_type` INTEGER NOT NULL, `option_icon` TEXT NOT NULL, `option_name` TEXT NOT NULL, `option_text` TEXT NOT NULL, `option_type` INTEGER NOT NULL, `date` TEXT NOT NULL, `mark` TEXT NOT NULL)");
        // The composite key runs option_name, option_icon, option_book_id. This order must match
        // the primary-key positions 1, 2 and 3 that onValidateSchema expects.
        db.execSQL("CREATE TABLE IF NOT EXISTS `options` (`option_book_id` TEXT NOT NULL, `option_type` INTEGER NOT NULL, `option_name` TEXT NOT NULL, `option_icon` TEXT NOT NULL, `sequence` INTEGER NOT NULL, PRIMARY KEY(`option_name`, `option_icon`, `option_book_id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `bmob_book_list` (`book_list_id` TEXT NOT NULL, `book_id` TEXT NOT NULL, `year` TEXT, `synced` INTEGER NOT NULL, PRIMARY KEY(`book_list_id`))");
        // An external-content FTS4 table: the text is stored in records and only the index lives
        // here, joined through docid = records.rowid. The icu tokenizer splits words by ICU rules.
        db.execSQL("CREATE VIRTUAL TABLE IF NOT EXISTS `records_fts` USING FTS4(`option_text` TEXT NOT NULL, `cost_text` TEXT NOT NULL, `mark` TEXT NOT NULL, tokenize=icu, content=`records`)");
        // Together the four triggers keep the index in step with records. An update removes the
        // old row's entry before the change and adds the new row's entry after it. A delete
        // removes the entry, and an insert adds one.
        db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_records_fts_BEFORE_UPDATE BEFORE UPDATE ON `records` BEGIN DELETE FROM `records_fts` WHERE `docid`=OLD.`rowid`; END");
        db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_records_fts_BEFORE_DELETE BEFORE DELETE ON `records` BEGIN DELETE FROM `records_fts` WHERE `docid`=OLD.`rowid`; END");
        db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_records_fts_AFTER_UPDATE AFTER UPDATE ON `records` BEGIN INSERT INTO `records_fts`(`docid`, `option_text`, `cost_text`, `mark`) VALUES (NEW.`rowid`, NEW.`option_text`, NEW.`cost_text`, NEW.`mark`); END");
        db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_records_fts_AFTER_INSERT AFTER INSERT ON `records` BEGIN INSERT INTO `records_fts`(`docid`, `option_text`, `cost_text`, `mark`) VALUES (NEW.`rowid`, NEW.`option_text`, NEW.`cost_text`, NEW.`mark`); END");
        // The identity hash written here must equal the first hash passed to RoomOpenHelper below,
        // or opening the database fails the identity check.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '89a4f6816f4a959556eadfe6201ff406')");
      }

      // Called for a destructive migration. records_fts is dropped by name. The triggers on
      // records are dropped by SQLite together with that table. Registered callbacks are told only
      // after all tables are gone.
      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `books`");
        db.execSQL("DROP TABLE IF EXISTS `records`");
        db.execSQL("DROP TABLE IF EXISTS `options`");
        db.execSQL("DROP TABLE IF EXISTS `bmob_book_list`");
        db.execSQL("DROP TABLE IF EXISTS `records_fts`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      // mDatabase is stored and the invalidation tracker set up before the callbacks run, so a
      // callback that queries or observes tables already sees a tracked database.
      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Recreates the sync triggers that onPreMigrate dropped, so records_fts stays in sync after
      // any migration.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
        db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_records_fts_BEFORE_UPDATE BEFORE UPDATE ON `records` BEGIN DELETE FROM `records_fts` WHERE `docid`=OLD.`rowid`; END");
        db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_records_fts_BEFORE_DELETE BEFORE DELETE ON `records` BEGIN DELETE FROM `records_fts` WHERE `docid`=OLD.`rowid`; END");
        db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_records_fts_AFTER_UPDATE AFTER UPDATE ON `records` BEGIN INSERT INTO `records_fts`(`docid`, `option_text`, `cost_text`, `mark`) VALUES (NEW.`rowid`, NEW.`option_text`, NEW.`cost_text`, NEW.`mark`); END");
        db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_records_fts_AFTER_INSERT AFTER INSERT ON `records` BEGIN INSERT INTO `records_fts`(`docid`, `option_text`, `cost_text`, `mark`) VALUES (NEW.`rowid`, NEW.`option_text`, NEW.`cost_text`, NEW.`mark`); END");
      }

      // Drops the FTS sync triggers before migrations run, so statements that rebuild or copy
      // records do not fire triggers that write to records_fts.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Compares each table with what is actually on disk, in order: books, records, options, the
      // book-list table, then records_fts. It returns at the first mismatch with both descriptions
      // in the message, and reports success only when all five match.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsBooks = new HashMap<String, TableInfo.Column>(16);
        // Column arguments are name, type affinity, not-null, primary-key position (0 means the
        // column is not part of the key) and default value. book_id at position 1 is the only key
        // column of books.
        _columnsBooks.put("book_id", new TableInfo.Column("book_id", "TEXT", true, 1, null, 1));
        _columnsBooks.put("book_name", new TableInfo.Column("book_name", "TEXT", true, 0, null, 1));
        _columnsBooks.put("book_type", new TableInfo.Column("book_type", "TEXT", true, 0, null, 1));
        _columnsBooks.put("book_mode", new TableInfo.Column("book_mode", "INTEGER", true, 0, null, 1));
        _columnsBooks.put("statis_type", new TableInfo.Column("statis_type", "INTEGER", true, 0, null, 1));
        _columnsBooks.put("is_show_date", new TableInfo.Column("is_show_date", "INTEGER", true, 0, null, 1));
        _columnsBooks.put("is_hide", new TableInfo.Column("is_hide", "INTEGER", true, 0, null, 1));
        _columnsBooks.put("currency_code", new TableInfo.Column("currency_code", "TEXT", true, 0, null, 1));
        _columnsBooks.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, 1));
        _columnsBooks.put("last_option_type", new TableInfo.Column("last_option_type", "INTEGER", false, 0, null, 1));
        _columnsBooks.put("last_option_name", new TableInfo.Column("last_option_name", "TEXT", false, 0, null, 1));
        _columnsBooks.put("last_option_icon", new TableInfo.Column("last_option_icon", "TEXT", false, 0, null, 1));
        _columnsBooks.put("daily_budget", new TableInfo.Column("daily_budget", "INTEGER", false, 0, null, 1));
        _columnsBooks.put("monthly_budget", new TableInfo.Column("monthly_budget", "INTEGER", false, 0, null, 1));
        _columnsBooks.put("totalBudget", new TableInfo.Column("totalBudget", "INTEGER", false, 0, null, 1));
        _columnsBooks.put("statisMethod", new TableInfo.Column("statisMethod", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBooks = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBooks = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBooks = new TableInfo("books", _columnsBooks, _foreignKeysBooks, _indicesBooks);
        final TableInfo _existingBooks = TableInfo.read(db, "books");
        if (!_infoBooks.equals(_existingBooks)) {
          return new RoomOpenHelper.ValidationResult(false, "books(com.torritor.flaaash.db.model.BookData).\n"
                  + " Expected:\n" + _infoBooks + "\n"
                  + " Found:\n" + _existingBooks);
        }
        final HashMap<String, TableInfo.Column> _columnsRecords = new HashMap<String, TableInfo.Column>(12);
        _columnsRecords.put("record_id", new TableInfo.Column("record_id", "INTEGER", true, 1, null, 1));
        _columnsRecords.put("record_book_id", new TableInfo.Column("record_book_id", "TEXT", true, 0, null, 1));
        _columnsRecords.put("currency_code", new TableInfo.Column("currency_code", "TEXT", true, 0, null, 1));
        _columnsRecords.put("cost_value", new TableInfo.Column("cost_value", "INTEGER", true, 0, null, 1));
        _columnsRecords.put("cost_text", new TableInfo.Column("cost_text", "TEXT", true, 0, null, 1));
        _columnsRecords.put("cost_type", new TableInfo.Column("cost_type", "INTEGER", true, 0, null, 1));
        _columnsRecords.put("option_icon", new TableInfo.Column("option_icon", "TEXT", true, 0, null, 1));
        _columnsRecords.put("option_name", new TableInfo.Column("option_name", "TEXT", true, 0, null, 1));
        _columnsRecords.put("option_text", new TableInfo.Column("option_text", "TEXT", true, 0, null, 1));
        _columnsRecords.put("option_type", new TableInfo.Column("option_type", "INTEGER", true, 0, null, 1));
        _columnsRecords.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, 1));
        _columnsRecords.put("mark", new TableInfo.Column("mark", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecords = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecords = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecords = new TableInfo("records", _columnsRecords, _foreignKeysRecords, _indicesRecords);
        final TableInfo _existingRecords = TableInfo.read(db, "records");
        if (!_infoRecords.equals(_existingRecords)) {
          return new RoomOpenHelper.ValidationResult(false, "records(com.torritor.flaaash.db.model.RecordData).\n"
                  + " Expected:\n" + _infoRecords + "\n"
                  + " Found:\n" + _existingRecords);
        }
        final HashMap<String, TableInfo.Column> _columnsOptions = new HashMap<String, TableInfo.Column>(5);
        // option_book_id is third in the key, matching its last place in PRIMARY KEY(option_name,
        // option_icon, option_book_id).
        _columnsOptions.put("option_book_id", new TableInfo.Column("option_book_id", "TEXT", true, 3, null, 1));
        _columnsOptions.put("option_type", new TableInfo.Column("option_type", "INTEGER", true, 0, null, 1));
        _columnsOptions.put("option_name", new TableInfo.Column("option_name", "TEXT", true, 1, null, 1));
        _columnsOptions.put("option_icon", new TableInfo.Column("option_icon", "TEXT", true, 2, null, 1));
        _columnsOptions.put("sequence", new TableInfo.Column("sequence", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOptions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOptions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOptions = new TableInfo("options", _columnsOptions, _foreignKeysOptions, _indicesOptions);
        final TableInfo _existingOptions = TableInfo.read(db, "options");
        if (!_infoOptions.equals(_existingOptions)) {
          return new RoomOpenHelper.ValidationResult(false, "options(com.torritor.flaaash.db.model.OptionData).\n"
                  + " Expected:\n" + _infoOptions + "\n"
                  + " Found:\n" + _existingOptions);
        }
        final HashMap<String, TableInfo.Column> _columnsBmobBookList = new HashMap<String, TableInfo.Column>(4);
        _columnsBmobBookList.put("book_list_id", new TableInfo.Column("book_list_id", "TEXT", true, 1, null, 1));
        _columnsBmobBookList.put("book_id", new TableInfo.Column("book_id", "TEXT", true, 0, null, 1));
        _columnsBmobBookList.put("year", new TableInfo.Column("year", "TEXT", false, 0, null, 1));
        _columnsBmobBookList.put("synced", new TableInfo.Column("synced", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBmobBookList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBmobBookList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBmobBookList = new TableInfo("bmob_book_list", _columnsBmobBookList, _foreignKeysBmobBookList, _indicesBmobBookList);
        final TableInfo _existingBmobBookList = TableInfo.read(db, "bmob_book_list");
        if (!_infoBmobBookList.equals(_existingBmobBookList)) {
          return new RoomOpenHelper.ValidationResult(false, "bmob_book_list(com.torritor.flaaash.db.model.BmobBookListData).\n"
                  + " Expected:\n" + _infoBmobBookList + "\n"
                  + " Found:\n" + _existingBmobBookList);
        }
        // For the FTS table only the column names and the options of the create statement are
        // compared, so the expected SQL must stay identical to the statement in createAllTables.
        final HashSet<String> _columnsRecordsFts = new HashSet<String>(3);
        _columnsRecordsFts.add("option_text");
        _columnsRecordsFts.add("cost_text");
        _columnsRecordsFts.add("mark");
        final FtsTableInfo _infoRecordsFts = new FtsTableInfo("records_fts", _columnsRecordsFts, "CREATE VIRTUAL TABLE IF NOT EXISTS `records_fts` USING FTS4(`option_text` TEXT NOT NULL, `cost_text` TEXT NOT NULL, `mark` TEXT NOT NULL, tokenize=icu, content=`records`)");
        final FtsTableInfo _existingRecordsFts = FtsTableInfo.read(db, "records_fts");
        if (!_infoRecordsFts.equals(_existingRecordsFts)) {
          return new RoomOpenHelper.ValidationResult(false, "records_fts(com.torritor.flaaash.db.model.RecordFts).\n"
                  + " Expected:\n" + _infoRecordsFts + "\n"
                  + " Found:\n" + _existingRecordsFts);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "89a4f6816f4a959556eadfe6201ff406", "e893235bcb03322d50569caf03ade828");
    // The database file name comes from config. The callback that runs the delegate hooks is
    // passed through the configuration to the factory's helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Maps records_fts to its content table records, so observers of records_fts are driven by
    // changes to records, which are the writes that really happen.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(1);
    _shadowTablesMap.put("records_fts", "records");
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "books","records","options","bmob_book_list","records_fts");
  }

  /**
   * Must not run on the main thread; assertNotMainThread enforces this. The five deletes share one
   * transaction, so either all tables are emptied or none are.
   */
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `books`");
      _db.execSQL("DELETE FROM `records`");
      _db.execSQL("DELETE FROM `options`");
      _db.execSQL("DELETE FROM `bmob_book_list`");
      _db.execSQL("DELETE FROM `records_fts`");
      super.setTransactionSuccessful();
    } finally {
      // The finally block runs even when a delete throws. The WAL checkpoint and VACUUM then give
      // the freed pages back to the file. VACUUM is skipped while an outer transaction is open,
      // because SQLite cannot vacuum inside one.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations are declared, so version changes depend only on migrations supplied in
    // the database configuration.
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Each DAO interface is keyed to the converter list of the class its getter creates; AuxDao
    // uses the converters of the class returned by getAuxDao.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(BookDao.class, BookDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(RecordDao.class, RecordDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(OptionDao.class, OptionDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(AuxDao.class, BmobBookListDao.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * Double-checked locking: the first read skips the lock once the DAO exists. The second read
   * under the lock ensures concurrent first callers share one instance. The fields are volatile so
   * another thread sees a fully built object.
   */
  @Override
  public AuxDao getAuxDao() {
    if (bookDao != null) {
      return bookDao;
    } else {
      synchronized(this) {
        if(bookDao == null) {
          bookDao = new BmobBookListDao(this);
        }
        return bookDao;
      }
    }
  }

  @Override
  public BookDao getBookDao() {
    if (recordDao != null) {
      return recordDao;
    } else {
      synchronized(this) {
        if(recordDao == null) {
          recordDao = new BookDaoImpl(this);
        }
        return recordDao;
      }
    }
  }

  @Override
  public OptionDao getOptionDao() {
    if (bookListDao != null) {
      return bookListDao;
    } else {
      synchronized(this) {
        if(bookListDao == null) {
          bookListDao = new OptionDaoImpl(this);
        }
        return bookListDao;
      }
    }
  }

  @Override
  public RecordDao getRecordDao() {
    if (optionDao != null) {
      return optionDao;
    } else {
      synchronized(this) {
        if(optionDao == null) {
          optionDao = new RecordDaoImpl(this);
        }
        return optionDao;
      }
    }
  }
}
