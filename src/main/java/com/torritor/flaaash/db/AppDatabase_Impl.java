package com.torritor.flaaash.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.AuxDao;
import unnamed.AuxDaoImpl;
import unnamed.BookDao;
import unnamed.BookDaoImpl;
import unnamed.OptionDao;
import unnamed.OptionDaoImpl;
import unnamed.RecordDao;
import unnamed.RecordDaoImpl;
import unnamed.bv;
import unnamed.e9;
import unnamed.f92;
import unnamed.g92;
import unnamed.ga2;
import unnamed.tc0;
import unnamed.wz0;

/**
 * Room database implementation. It creates and checks the schema for books, records, options,
 * bmob_book_list and the records_fts full-text table, and hands out one DAO instance of each kind.
 */
public final class AppDatabase_Impl extends AppDatabase {
  private volatile BookDao recordDao;

  private volatile RecordDao optionDao;

  private volatile OptionDao bookListDao;

  private volatile AuxDao bookDao;

  @Override
  protected g92 createOpenHelper(DatabaseConfiguration config) {
    // The 4 passed to the Delegate is the schema version. The two hash strings passed at the end
    // must agree with the identity_hash written in createAllTables, so any change to a table
    // definition needs all of these updated together.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(f92 db) {
        // Column types, NOT NULL flags and primary keys here must match onValidateSchema exactly,
        // or opening the database reports a schema mismatch.
        db.k("CREATE TABLE IF NOT EXISTS `books` (`book_id` TEXT NOT NULL, `book_name` TEXT NOT NULL, `book_type` TEXT NOT NULL, `book_mode` INTEGER NOT NULL, `statis_type` INTEGER NOT NULL, `is_show_date` INTEGER NOT NULL, `is_hide` INTEGER NOT NULL, `currency_code` TEXT NOT NULL, `order` INTEGER NOT NULL, `last_option_type` INTEGER, `last_option_name` TEXT, `last_option_icon` TEXT, `daily_budget` INTEGER, `monthly_budget` INTEGER, `totalBudget` INTEGER, `statisMethod` INTEGER, PRIMARY KEY(`book_id`))");
        db.k("CREATE TABLE IF NOT EXISTS `records` (`record_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `record_book_id` TEXT NOT NULL, `currency_code` TEXT NOT NULL, `cost_value` INTEGER NOT NULL, `cost_text` TEXT NOT NULL, `cost_type` INTEGER NOT NULL, `option_icon` TEXT NOT NULL, `option_name` TEXT NOT NULL, `option_text` TEXT NOT NULL, `option_type` INTEGER NOT NULL, `date` TEXT NOT NULL, `mark` TEXT NOT NULL)");
        db.k("CREATE TABLE IF NOT EXISTS `options` (`option_book_id` TEXT NOT NULL, `option_type` INTEGER NOT NULL, `option_name` TEXT NOT NULL, `option_icon` TEXT NOT NULL, `sequence` INTEGER NOT NULL, PRIMARY KEY(`option_name`, `option_icon`, `option_book_id`))");
        db.k("CREATE TABLE IF NOT EXISTS `bmob_book_list` (`book_list_id` TEXT NOT NULL, `book_id` TEXT NOT NULL, `year` TEXT, `synced` INTEGER NOT NULL, PRIMARY KEY(`book_list_id`))");
        // records_fts is an external-content FTS4 table over records. It stores only the index, so
        // the triggers below keep it in step with inserts, updates and deletes on records.
        db.k("CREATE VIRTUAL TABLE IF NOT EXISTS `records_fts` USING FTS4(`option_text` TEXT NOT NULL, `cost_text` TEXT NOT NULL, `mark` TEXT NOT NULL, tokenize=icu, content=`records`)");
        // An update is handled as a delete of the old index entry before the change and an insert
        // of the new one after it. docid is kept equal to the records rowid.
        db.k("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_records_fts_BEFORE_UPDATE BEFORE UPDATE ON `records` BEGIN DELETE FROM `records_fts` WHERE `docid`=OLD.`rowid`; END");
        db.k("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_records_fts_BEFORE_DELETE BEFORE DELETE ON `records` BEGIN DELETE FROM `records_fts` WHERE `docid`=OLD.`rowid`; END");
        db.k("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_records_fts_AFTER_UPDATE AFTER UPDATE ON `records` BEGIN INSERT INTO `records_fts`(`docid`, `option_text`, `cost_text`, `mark`) VALUES (NEW.`rowid`, NEW.`option_text`, NEW.`cost_text`, NEW.`mark`); END");
        db.k("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_records_fts_AFTER_INSERT AFTER INSERT ON `records` BEGIN INSERT INTO `records_fts`(`docid`, `option_text`, `cost_text`, `mark`) VALUES (NEW.`rowid`, NEW.`option_text`, NEW.`cost_text`, NEW.`mark`); END");
        db.k("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 holds the identity hash. Room compares it on open to detect a schema that differs
        // from this build.
        db.k("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '89a4f6816f4a959556eadfe6201ff406')");
      }

      @Override
      public void dropAllTables(f92 db) {
        // records_fts is dropped along with its content table. Callbacks are then told that data
        // was discarded by a destructive migration.
        db.k("DROP TABLE IF EXISTS `books`");
        db.k("DROP TABLE IF EXISTS `records`");
        db.k("DROP TABLE IF EXISTS `options`");
        db.k("DROP TABLE IF EXISTS `bmob_book_list`");
        db.k("DROP TABLE IF EXISTS `records_fts`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      protected void onCreate(f92 db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(f92 db) {
        // mDatabase is set before internalInitialize and before the callbacks run, so both already
        // see the open database.
        mDatabase = db;
        internalInitialize(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPostMigrate(f92 db) {
        db.k("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_records_fts_BEFORE_UPDATE BEFORE UPDATE ON `records` BEGIN DELETE FROM `records_fts` WHERE `docid`=OLD.`rowid`; END");
        db.k("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_records_fts_BEFORE_DELETE BEFORE DELETE ON `records` BEGIN DELETE FROM `records_fts` WHERE `docid`=OLD.`rowid`; END");
        db.k("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_records_fts_AFTER_UPDATE AFTER UPDATE ON `records` BEGIN INSERT INTO `records_fts`(`docid`, `option_text`, `cost_text`, `mark`) VALUES (NEW.`rowid`, NEW.`option_text`, NEW.`cost_text`, NEW.`mark`); END");
        db.k("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_records_fts_AFTER_INSERT AFTER INSERT ON `records` BEGIN INSERT INTO `records_fts`(`docid`, `option_text`, `cost_text`, `mark`) VALUES (NEW.`rowid`, NEW.`option_text`, NEW.`cost_text`, NEW.`mark`); END");
      }

      @Override
      public void onPreMigrate(f92 db) {
        bv.b(db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(f92 db) {
        final HashMap<String, ga2.a> _columnsBooks = new HashMap<String, ga2.a>(16);
        // In these descriptors the fourth argument is the column's position in the primary key,
        // with 0 meaning it is not a key column. The third is the NOT NULL flag.
        _columnsBooks.put("book_id", new ga2.a("book_id", "TEXT", true, 1, null, 1));
        _columnsBooks.put("book_name", new ga2.a("book_name", "TEXT", true, 0, null, 1));
        _columnsBooks.put("book_type", new ga2.a("book_type", "TEXT", true, 0, null, 1));
        _columnsBooks.put("book_mode", new ga2.a("book_mode", "INTEGER", true, 0, null, 1));
        _columnsBooks.put("statis_type", new ga2.a("statis_type", "INTEGER", true, 0, null, 1));
        _columnsBooks.put("is_show_date", new ga2.a("is_show_date", "INTEGER", true, 0, null, 1));
        _columnsBooks.put("is_hide", new ga2.a("is_hide", "INTEGER", true, 0, null, 1));
        _columnsBooks.put("currency_code", new ga2.a("currency_code", "TEXT", true, 0, null, 1));
        _columnsBooks.put("order", new ga2.a("order", "INTEGER", true, 0, null, 1));
        _columnsBooks.put("last_option_type", new ga2.a("last_option_type", "INTEGER", false, 0, null, 1));
        _columnsBooks.put("last_option_name", new ga2.a("last_option_name", "TEXT", false, 0, null, 1));
        _columnsBooks.put("last_option_icon", new ga2.a("last_option_icon", "TEXT", false, 0, null, 1));
        _columnsBooks.put("daily_budget", new ga2.a("daily_budget", "INTEGER", false, 0, null, 1));
        _columnsBooks.put("monthly_budget", new ga2.a("monthly_budget", "INTEGER", false, 0, null, 1));
        _columnsBooks.put("totalBudget", new ga2.a("totalBudget", "INTEGER", false, 0, null, 1));
        _columnsBooks.put("statisMethod", new ga2.a("statisMethod", "INTEGER", false, 0, null, 1));
        final HashSet<ga2.b> _foreignKeysBooks = new HashSet<ga2.b>(0);
        final HashSet<ga2.d> _indicesBooks = new HashSet<ga2.d>(0);
        final ga2 _infoBooks = new ga2("books", _columnsBooks, _foreignKeysBooks, _indicesBooks);
        final ga2 _existingBooks = ga2.a(db, "books");
        if (!_infoBooks.equals(_existingBooks)) {
          return new RoomOpenHelper.ValidationResult(false, "books(com.torritor.flaaash.db.model.BookData).\n"
                  + " Expected:\n" + _infoBooks + "\n"
                  + " Found:\n" + _existingBooks);
        }
        final HashMap<String, ga2.a> _columnsRecords = new HashMap<String, ga2.a>(12);
        _columnsRecords.put("record_id", new ga2.a("record_id", "INTEGER", true, 1, null, 1));
        _columnsRecords.put("record_book_id", new ga2.a("record_book_id", "TEXT", true, 0, null, 1));
        _columnsRecords.put("currency_code", new ga2.a("currency_code", "TEXT", true, 0, null, 1));
        _columnsRecords.put("cost_value", new ga2.a("cost_value", "INTEGER", true, 0, null, 1));
        _columnsRecords.put("cost_text", new ga2.a("cost_text", "TEXT", true, 0, null, 1));
        _columnsRecords.put("cost_type", new ga2.a("cost_type", "INTEGER", true, 0, null, 1));
        _columnsRecords.put("option_icon", new ga2.a("option_icon", "TEXT", true, 0, null, 1));
        _columnsRecords.put("option_name", new ga2.a("option_name", "TEXT", true, 0, null, 1));
        _columnsRecords.put("option_text", new ga2.a("option_text", "TEXT", true, 0, null, 1));
        _columnsRecords.put("option_type", new ga2.a("option_type", "INTEGER", true, 0, null, 1));
        _columnsRecords.put("date", new ga2.a("date", "TEXT", true, 0, null, 1));
        _columnsRecords.put("mark", new ga2.a("mark", "TEXT", true, 0, null, 1));
        final HashSet<ga2.b> _foreignKeysRecords = new HashSet<ga2.b>(0);
        final HashSet<ga2.d> _indicesRecords = new HashSet<ga2.d>(0);
        final ga2 _infoRecords = new ga2("records", _columnsRecords, _foreignKeysRecords, _indicesRecords);
        final ga2 _existingRecords = ga2.a(db, "records");
        if (!_infoRecords.equals(_existingRecords)) {
          return new RoomOpenHelper.ValidationResult(false, "records(com.torritor.flaaash.db.model.RecordData).\n"
                  + " Expected:\n" + _infoRecords + "\n"
                  + " Found:\n" + _existingRecords);
        }
        final HashMap<String, ga2.a> _columnsOptions = new HashMap<String, ga2.a>(5);
        // The positions 1, 2, 3 for option_name, option_icon and option_book_id follow the order
        // of the PRIMARY KEY clause, not the column order. Reordering that clause changes them.
        _columnsOptions.put("option_book_id", new ga2.a("option_book_id", "TEXT", true, 3, null, 1));
        _columnsOptions.put("option_type", new ga2.a("option_type", "INTEGER", true, 0, null, 1));
        _columnsOptions.put("option_name", new ga2.a("option_name", "TEXT", true, 1, null, 1));
        _columnsOptions.put("option_icon", new ga2.a("option_icon", "TEXT", true, 2, null, 1));
        _columnsOptions.put("sequence", new ga2.a("sequence", "INTEGER", true, 0, null, 1));
        final HashSet<ga2.b> _foreignKeysOptions = new HashSet<ga2.b>(0);
        final HashSet<ga2.d> _indicesOptions = new HashSet<ga2.d>(0);
        final ga2 _infoOptions = new ga2("options", _columnsOptions, _foreignKeysOptions, _indicesOptions);
        final ga2 _existingOptions = ga2.a(db, "options");
        if (!_infoOptions.equals(_existingOptions)) {
          return new RoomOpenHelper.ValidationResult(false, "options(com.torritor.flaaash.db.model.OptionData).\n"
                  + " Expected:\n" + _infoOptions + "\n"
                  + " Found:\n" + _existingOptions);
        }
        final HashMap<String, ga2.a> _columnsBmobBookList = new HashMap<String, ga2.a>(4);
        _columnsBmobBookList.put("book_list_id", new ga2.a("book_list_id", "TEXT", true, 1, null, 1));
        _columnsBmobBookList.put("book_id", new ga2.a("book_id", "TEXT", true, 0, null, 1));
        // year is the only nullable column in this table. This matches the missing NOT NULL in its
        // CREATE statement.
        _columnsBmobBookList.put("year", new ga2.a("year", "TEXT", false, 0, null, 1));
        _columnsBmobBookList.put("synced", new ga2.a("synced", "INTEGER", true, 0, null, 1));
        final HashSet<ga2.b> _foreignKeysBmobBookList = new HashSet<ga2.b>(0);
        final HashSet<ga2.d> _indicesBmobBookList = new HashSet<ga2.d>(0);
        final ga2 _infoBmobBookList = new ga2("bmob_book_list", _columnsBmobBookList, _foreignKeysBmobBookList, _indicesBmobBookList);
        final ga2 _existingBmobBookList = ga2.a(db, "bmob_book_list");
        if (!_infoBmobBookList.equals(_existingBmobBookList)) {
          return new RoomOpenHelper.ValidationResult(false, "bmob_book_list(com.torritor.flaaash.db.model.BmobBookListData).\n"
                  + " Expected:\n" + _infoBmobBookList + "\n"
                  + " Found:\n" + _existingBmobBookList);
        }
        // The FTS table is checked by column names and by its exact CREATE statement. Any change
        // to tokenize or content options must be made in createAllTables as well.
        final HashSet<String> _columnsRecordsFts = new HashSet<String>(3);
        _columnsRecordsFts.add("option_text");
        _columnsRecordsFts.add("cost_text");
        _columnsRecordsFts.add("mark");
        final tc0 _infoRecordsFts = new tc0("records_fts", _columnsRecordsFts, "CREATE VIRTUAL TABLE IF NOT EXISTS `records_fts` USING FTS4(`option_text` TEXT NOT NULL, `cost_text` TEXT NOT NULL, `mark` TEXT NOT NULL, tokenize=icu, content=`records`)");
        final tc0 _existingRecordsFts = tc0.b(db, "records_fts");
        if (!_infoRecordsFts.equals(_existingRecordsFts)) {
          return new RoomOpenHelper.ValidationResult(false, "records_fts(com.torritor.flaaash.db.model.RecordFts).\n"
                  + " Expected:\n" + _infoRecordsFts + "\n"
                  + " Found:\n" + _existingRecordsFts);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "89a4f6816f4a959556eadfe6201ff406", "e893235bcb03322d50569caf03ade828");
    final g92.b _sqliteConfig = g92.b.a(config.context)
        .c(config.name)
        .b(_openCallback)
        .a();
    final g92 _helper = config.sqliteOpenHelperFactory.a(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Maps records_fts to its content table, so a write to records also invalidates observers of
    // records_fts.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(1);
    _shadowTablesMap.put("records_fts", "records");
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "books","records","options","bmob_book_list","records_fts");
  }

  @Override
  public List<wz0> getAutoMigrations(Map<Class<? extends e9>, e9> autoMigrationSpecs) {
    // There are no auto-migrations, so moving between schema versions depends on migrations given
    // in the database configuration.
    return Arrays.asList(new wz0[0]);
  }

  @Override
  public Set<Class<? extends e9>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends e9>> _autoMigrationSpecsSet = new HashSet<Class<? extends e9>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(BookDao.class, BookDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(RecordDao.class, RecordDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(OptionDao.class, OptionDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(AuxDao.class, AuxDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * Double-checked lazy creation. The volatile field lets the unlocked read see a fully built
   * instance, and the lock ensures only one is created per database.
   */
  @Override
  public AuxDao getAuxDao() {
    if (bookDao != null) {
      return bookDao;
    } else {
      synchronized(this) {
        if(bookDao == null) {
          bookDao = new AuxDaoImpl(this);
        }
        return bookDao;
      }
    }
  }

  /**
   * Same lazy single-instance pattern as getAuxDao. The field read here holds the BookDao.
   */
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

  /**
   * Same lazy single-instance pattern. The field read here holds the OptionDao.
   */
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

  /**
   * Same lazy single-instance pattern. The field read here holds the RecordDao.
   */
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
