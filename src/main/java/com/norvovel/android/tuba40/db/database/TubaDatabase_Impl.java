/*
 * Supplies the concrete database behind TubaDatabase. It creates, drops, validates and empties six
 * tables, and hands out one lazily built DAO per table. Room calls createOpenHelper when the
 * database is built. The delegate inside then creates tables on a new file, checks the stored
 * schema against expected column maps after creation or migration, and wires up the invalidation
 * tracker when the file opens. The six DAO getters cache their objects in volatile fields and
 * share this instance as their lock. clearAllTables deletes every row in one transaction and then
 * compacts the file.
 */
package com.norvovel.android.tuba40.db.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.norvovel.android.tuba40.db.dao.MachineCategoryDao;
import com.norvovel.android.tuba40.db.dao.MachineCategoryDao_Impl;
import com.norvovel.android.tuba40.db.dao.ParamDao;
import com.norvovel.android.tuba40.db.dao.ParamDao_Impl;
import com.norvovel.android.tuba40.db.dao.WorkGpsHistoryDao;
import com.norvovel.android.tuba40.db.dao.WorkGpsHistoryDao_Impl;
import com.norvovel.android.tuba40.db.dao.WorkHistoryDao;
import com.norvovel.android.tuba40.db.dao.WorkHistoryDao_Impl;
import com.norvovel.android.tuba40.db.dao.WorkMediaHistoryDao;
import com.norvovel.android.tuba40.db.dao.WorkMediaHistoryDao_Impl;
import com.norvovel.android.tuba40.db.dao.WorkWidthParamDao;
import com.norvovel.android.tuba40.db.dao.WorkWidthParamDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete TubaDatabase that relies on superclass state (mDatabase, mCallbacks and the transaction
 * methods) in the open-helper delegate and in clearAllTables.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TubaDatabase_Impl extends TubaDatabase {
  // Each DAO field starts null and its getter fills it at most once. Because the field is
  // volatile, the unlocked first read in the getter sees a fully built object even when another
  // thread created it.
  private volatile WorkGpsHistoryDao _workGpsHistoryDao;

  private volatile ParamDao _paramDao;

  private volatile WorkHistoryDao _workHistoryDao;

  private volatile WorkMediaHistoryDao _workMediaHistoryDao;

  private volatile WorkWidthParamDao _workWidthParamDao;

  private volatile MachineCategoryDao _machineCategoryDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate carries schema version 10. RoomOpenHelper compares it with the version stored
    // in the file and, when the stored one is lower, runs the configured migrations before
    // validating. The first hash string passed after the delegate must equal the one
    // createAllTables writes into room_master_table, because opening fails when the stored hash
    // matches neither it nor the second string.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(10) {
      // Runs for a new file, and again after dropAllTables during a destructive migration. IF NOT
      // EXISTS keeps each statement harmless when a table is already there. Tables keyed by id get
      // AUTOINCREMENT integers, while param and machine_category are keyed by a TEXT column, so a
      // second row with the same param_type or machine_code conflicts with the first.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // data_backup_gps is the only column in this table that may hold NULL. Each column's name,
        // type, nullability and key position must match the map built in onValidateSchema, but
        // column order does not matter because the expected columns sit in a HashMap.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `work_gps_history` (`work_history_id` INTEGER NOT NULL, `lat_gps` REAL NOT NULL, `lon_gps` REAL NOT NULL, `lat_gcj02` REAL NOT NULL, `lon_gcj02` REAL NOT NULL, `bearing` REAL NOT NULL, `speed` REAL NOT NULL, `altitude` REAL NOT NULL, `timestamp` INTEGER NOT NULL, `working_correctly` INTEGER NOT NULL, `data_backup_gps` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `param` (`param_type` TEXT NOT NULL, `param_content` TEXT NOT NULL, PRIMARY KEY(`param_type`))");
        // Nineteen data columns plus id. The four TEXT id columns, machine_category and
        // createMeasureLandMap are nullable, and every numeric column is NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `work_history` (`work_id` TEXT, `o_id` TEXT, `bid_id` TEXT, `user_id` TEXT, `work_type` INTEGER NOT NULL, `plant_type` INTEGER NOT NULL, `machineWidth` REAL NOT NULL, `machine_category` TEXT, `machine_id` INTEGER NOT NULL, `calcType` INTEGER NOT NULL, `area` REAL NOT NULL, `work_start_time` INTEGER NOT NULL, `work_end_time` INTEGER NOT NULL, `status` INTEGER NOT NULL, `exceed_max_value` INTEGER NOT NULL, `is_4g` INTEGER NOT NULL, `is_delayed_calculation_upload` INTEGER NOT NULL, `sugarcane_sum` INTEGER NOT NULL, `createMeasureLandMap` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // This table refers to work_history only through a plain work_history_id integer with no
        // foreign key. Deleting a work_history row therefore leaves its media rows in place, and
        // the same holds for work_gps_history.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `work_media_history` (`work_history_id` INTEGER NOT NULL, `mediaType` INTEGER NOT NULL, `media_local_path` TEXT, `video_length` INTEGER NOT NULL, `media_oss_url` TEXT, `mediaUUID` TEXT, `lat_gps` REAL NOT NULL, `lon_gps` REAL NOT NULL, `lat_gcj02` REAL NOT NULL, `lon_gcj02` REAL NOT NULL, `bearing` REAL NOT NULL, `speed` REAL NOT NULL, `altitude` REAL NOT NULL, `timestamp` INTEGER NOT NULL, `angle` REAL NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `machine_category` (`machine_code` TEXT NOT NULL, `machine_name` TEXT NOT NULL, PRIMARY KEY(`machine_code`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `work_width_param` (`mach_name` TEXT, `mach_type` TEXT, `plot_plants` INTEGER NOT NULL, `value` REAL NOT NULL, `v_interval` INTEGER NOT NULL, `p_interval` INTEGER NOT NULL, `g_interval` INTEGER NOT NULL, `width_name` TEXT, `width_type` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // The master table holds a single bookkeeping row with id 42. INSERT OR REPLACE overwrites
        // that row, so running this again after a destructive migration still leaves one row
        // carrying the current identity hash.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8dfde452b8beeaf90ce41b42a65e0add')");
      }

      // Used on destructive migration. It drops the six entity tables but not room_master_table,
      // then tells each registered callback through onDestructiveMigration. mCallbacks is null
      // when no callbacks were added, which is why it is checked first.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `work_gps_history`");
        _db.execSQL("DROP TABLE IF EXISTS `param`");
        _db.execSQL("DROP TABLE IF EXISTS `work_history`");
        _db.execSQL("DROP TABLE IF EXISTS `work_media_history`");
        _db.execSQL("DROP TABLE IF EXISTS `machine_category`");
        _db.execSQL("DROP TABLE IF EXISTS `work_width_param`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Called after createAllTables on a new file. It forwards to the registered callbacks in the
      // order they appear in mCallbacks, so a callback can seed rows into the tables just created.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Stores the open database in mDatabase and starts the invalidation tracker before any user
      // callback runs. A callback that reads or writes here therefore already has a usable
      // database and table-change tracking.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before migration steps and removes FTS sync triggers through DBUtil. This schema
      // declares no FTS tables.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Builds the expected TableInfo for each table in turn and compares it with TableInfo.read
      // from the file, returning at the first mismatch. A false result makes Room reject the
      // creation or migration with the returned text. For example, a work_history table missing
      // area gives a message beginning
      // "work_history(com.norvovel.android.tuba40.db.entity.WorkHistory)." followed by the
      // Expected and Found descriptions.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each map's initial capacity equals its column count, 12 here. In each Column the boolean
        // is the NOT NULL flag, the integer is the position in the primary key (1 for id, 0
        // otherwise), and null means no default value.
        final HashMap<String, TableInfo.Column> _columnsWorkGpsHistory = new HashMap<String, TableInfo.Column>(12);
        _columnsWorkGpsHistory.put("work_history_id", new TableInfo.Column("work_history_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkGpsHistory.put("lat_gps", new TableInfo.Column("lat_gps", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkGpsHistory.put("lon_gps", new TableInfo.Column("lon_gps", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkGpsHistory.put("lat_gcj02", new TableInfo.Column("lat_gcj02", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkGpsHistory.put("lon_gcj02", new TableInfo.Column("lon_gcj02", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkGpsHistory.put("bearing", new TableInfo.Column("bearing", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkGpsHistory.put("speed", new TableInfo.Column("speed", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkGpsHistory.put("altitude", new TableInfo.Column("altitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkGpsHistory.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkGpsHistory.put("working_correctly", new TableInfo.Column("working_correctly", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkGpsHistory.put("data_backup_gps", new TableInfo.Column("data_backup_gps", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkGpsHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Both sets are empty, so the table read from the file must have no foreign keys and no
        // indices to compare equal.
        final HashSet<TableInfo.ForeignKey> _foreignKeysWorkGpsHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWorkGpsHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWorkGpsHistory = new TableInfo("work_gps_history", _columnsWorkGpsHistory, _foreignKeysWorkGpsHistory, _indicesWorkGpsHistory);
        final TableInfo _existingWorkGpsHistory = TableInfo.read(_db, "work_gps_history");
        if (!_infoWorkGpsHistory.equals(_existingWorkGpsHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "work_gps_history(com.norvovel.android.tuba40.db.entity.WorkGpsHistory).\n"
                  + " Expected:\n" + _infoWorkGpsHistory + "\n"
                  + " Found:\n" + _existingWorkGpsHistory);
        }
        // param_type is the only key column (position 1), and both columns are NOT NULL, as in the
        // CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsParam = new HashMap<String, TableInfo.Column>(2);
        _columnsParam.put("param_type", new TableInfo.Column("param_type", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParam.put("param_content", new TableInfo.Column("param_content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysParam = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesParam = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoParam = new TableInfo("param", _columnsParam, _foreignKeysParam, _indicesParam);
        final TableInfo _existingParam = TableInfo.read(_db, "param");
        if (!_infoParam.equals(_existingParam)) {
          return new RoomOpenHelper.ValidationResult(false, "param(com.norvovel.android.tuba40.db.entity.Param).\n"
                  + " Expected:\n" + _infoParam + "\n"
                  + " Found:\n" + _existingParam);
        }
        // Twenty expected columns. If any NOT NULL flag or type here differs from the file's
        // table, equals fails, for instance if area were read back as a nullable column.
        final HashMap<String, TableInfo.Column> _columnsWorkHistory = new HashMap<String, TableInfo.Column>(20);
        _columnsWorkHistory.put("work_id", new TableInfo.Column("work_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkHistory.put("o_id", new TableInfo.Column("o_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkHistory.put("bid_id", new TableInfo.Column("bid_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkHistory.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkHistory.put("work_type", new TableInfo.Column("work_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkHistory.put("plant_type", new TableInfo.Column("plant_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkHistory.put("machineWidth", new TableInfo.Column("machineWidth", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkHistory.put("machine_category", new TableInfo.Column("machine_category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkHistory.put("machine_id", new TableInfo.Column("machine_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkHistory.put("calcType", new TableInfo.Column("calcType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkHistory.put("area", new TableInfo.Column("area", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkHistory.put("work_start_time", new TableInfo.Column("work_start_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkHistory.put("work_end_time", new TableInfo.Column("work_end_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkHistory.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkHistory.put("exceed_max_value", new TableInfo.Column("exceed_max_value", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkHistory.put("is_4g", new TableInfo.Column("is_4g", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkHistory.put("is_delayed_calculation_upload", new TableInfo.Column("is_delayed_calculation_upload", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkHistory.put("sugarcane_sum", new TableInfo.Column("sugarcane_sum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkHistory.put("createMeasureLandMap", new TableInfo.Column("createMeasureLandMap", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWorkHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWorkHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWorkHistory = new TableInfo("work_history", _columnsWorkHistory, _foreignKeysWorkHistory, _indicesWorkHistory);
        final TableInfo _existingWorkHistory = TableInfo.read(_db, "work_history");
        if (!_infoWorkHistory.equals(_existingWorkHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "work_history(com.norvovel.android.tuba40.db.entity.WorkHistory).\n"
                  + " Expected:\n" + _infoWorkHistory + "\n"
                  + " Found:\n" + _existingWorkHistory);
        }
        // Sixteen expected columns. The three TEXT media columns are the nullable ones, matching
        // the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsWorkMediaHistory = new HashMap<String, TableInfo.Column>(16);
        _columnsWorkMediaHistory.put("work_history_id", new TableInfo.Column("work_history_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkMediaHistory.put("mediaType", new TableInfo.Column("mediaType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkMediaHistory.put("media_local_path", new TableInfo.Column("media_local_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkMediaHistory.put("video_length", new TableInfo.Column("video_length", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkMediaHistory.put("media_oss_url", new TableInfo.Column("media_oss_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkMediaHistory.put("mediaUUID", new TableInfo.Column("mediaUUID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkMediaHistory.put("lat_gps", new TableInfo.Column("lat_gps", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkMediaHistory.put("lon_gps", new TableInfo.Column("lon_gps", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkMediaHistory.put("lat_gcj02", new TableInfo.Column("lat_gcj02", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkMediaHistory.put("lon_gcj02", new TableInfo.Column("lon_gcj02", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkMediaHistory.put("bearing", new TableInfo.Column("bearing", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkMediaHistory.put("speed", new TableInfo.Column("speed", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkMediaHistory.put("altitude", new TableInfo.Column("altitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkMediaHistory.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkMediaHistory.put("angle", new TableInfo.Column("angle", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkMediaHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWorkMediaHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWorkMediaHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWorkMediaHistory = new TableInfo("work_media_history", _columnsWorkMediaHistory, _foreignKeysWorkMediaHistory, _indicesWorkMediaHistory);
        final TableInfo _existingWorkMediaHistory = TableInfo.read(_db, "work_media_history");
        if (!_infoWorkMediaHistory.equals(_existingWorkMediaHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "work_media_history(com.norvovel.android.tuba40.db.entity.WorkMediaHistory).\n"
                  + " Expected:\n" + _infoWorkMediaHistory + "\n"
                  + " Found:\n" + _existingWorkMediaHistory);
        }
        // machine_code is the sole key column, and the name is required as well.
        final HashMap<String, TableInfo.Column> _columnsMachineCategory = new HashMap<String, TableInfo.Column>(2);
        _columnsMachineCategory.put("machine_code", new TableInfo.Column("machine_code", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMachineCategory.put("machine_name", new TableInfo.Column("machine_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMachineCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMachineCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMachineCategory = new TableInfo("machine_category", _columnsMachineCategory, _foreignKeysMachineCategory, _indicesMachineCategory);
        final TableInfo _existingMachineCategory = TableInfo.read(_db, "machine_category");
        if (!_infoMachineCategory.equals(_existingMachineCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "machine_category(com.norvovel.android.tuba40.db.entity.MachineCategory).\n"
                  + " Expected:\n" + _infoMachineCategory + "\n"
                  + " Found:\n" + _existingMachineCategory);
        }
        // Ten expected columns. mach_name, mach_type and width_name are the nullable ones.
        final HashMap<String, TableInfo.Column> _columnsWorkWidthParam = new HashMap<String, TableInfo.Column>(10);
        _columnsWorkWidthParam.put("mach_name", new TableInfo.Column("mach_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkWidthParam.put("mach_type", new TableInfo.Column("mach_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkWidthParam.put("plot_plants", new TableInfo.Column("plot_plants", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkWidthParam.put("value", new TableInfo.Column("value", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkWidthParam.put("v_interval", new TableInfo.Column("v_interval", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkWidthParam.put("p_interval", new TableInfo.Column("p_interval", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkWidthParam.put("g_interval", new TableInfo.Column("g_interval", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkWidthParam.put("width_name", new TableInfo.Column("width_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkWidthParam.put("width_type", new TableInfo.Column("width_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkWidthParam.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWorkWidthParam = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWorkWidthParam = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWorkWidthParam = new TableInfo("work_width_param", _columnsWorkWidthParam, _foreignKeysWorkWidthParam, _indicesWorkWidthParam);
        final TableInfo _existingWorkWidthParam = TableInfo.read(_db, "work_width_param");
        if (!_infoWorkWidthParam.equals(_existingWorkWidthParam)) {
          return new RoomOpenHelper.ValidationResult(false, "work_width_param(com.norvovel.android.tuba40.db.entity.WorkWidthParam).\n"
                  + " Expected:\n" + _infoWorkWidthParam + "\n"
                  + " Found:\n" + _existingWorkWidthParam);
        }
        // Reached only after all six tables compared equal.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Left empty because nothing needs restoring after migrations.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "8dfde452b8beeaf90ce41b42a65e0add", "507d292fd21aca4bfdacbef65f0b339a");
    // The callback is the RoomOpenHelper built above, so create, upgrade and open events for this
    // file all pass through the delegate. A null configuration name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the builder configuration picks the SQLite implementation. The helper comes
    // back unopened, so no table work happens until a readable or writable database is first
    // requested.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Registers all six table names for change tracking, so observers of any of them are notified
  // after writes that touch it. There are no shadow tables or views to map, hence the empty maps.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "work_gps_history","param","work_history","work_media_history","machine_category","work_width_param");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the database was built to allow main-thread
    // queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // If any DELETE throws, setTransactionSuccessful is skipped and endTransaction in the
      // finally block rolls back every delete made so far.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `work_gps_history`");
      _db.execSQL("DELETE FROM `param`");
      _db.execSQL("DELETE FROM `work_history`");
      _db.execSQL("DELETE FROM `work_media_history`");
      _db.execSQL("DELETE FROM `machine_category`");
      _db.execSQL("DELETE FROM `work_width_param`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint runs in finally, whether or not the deletes committed, and copies
      // write-ahead-log pages back into the main file before compaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If the caller held an outer transaction,
      // endTransaction closed only the inner one, so this check skips compaction instead of
      // failing.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(WorkGpsHistoryDao.class, WorkGpsHistoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ParamDao.class, ParamDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WorkHistoryDao.class, WorkHistoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WorkMediaHistoryDao.class, WorkMediaHistoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WorkWidthParamDao.class, WorkWidthParamDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MachineCategoryDao.class, MachineCategoryDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  @Override
  public WorkGpsHistoryDao workGpsHistoryDao() {
    if (_workGpsHistoryDao != null) {
      return _workGpsHistoryDao;
    } else {
      synchronized(this) {
        if(_workGpsHistoryDao == null) {
          _workGpsHistoryDao = new WorkGpsHistoryDao_Impl(this);
        }
        return _workGpsHistoryDao;
      }
    }
  }

  @Override
  public ParamDao paramDao() {
    if (_paramDao != null) {
      return _paramDao;
    } else {
      synchronized(this) {
        if(_paramDao == null) {
          _paramDao = new ParamDao_Impl(this);
        }
        return _paramDao;
      }
    }
  }

  @Override
  public WorkHistoryDao workHistoryDao() {
    if (_workHistoryDao != null) {
      return _workHistoryDao;
    } else {
      synchronized(this) {
        if(_workHistoryDao == null) {
          _workHistoryDao = new WorkHistoryDao_Impl(this);
        }
        return _workHistoryDao;
      }
    }
  }

  @Override
  public WorkMediaHistoryDao workMediaHistoryDao() {
    if (_workMediaHistoryDao != null) {
      return _workMediaHistoryDao;
    } else {
      synchronized(this) {
        if(_workMediaHistoryDao == null) {
          _workMediaHistoryDao = new WorkMediaHistoryDao_Impl(this);
        }
        return _workMediaHistoryDao;
      }
    }
  }

  @Override
  public WorkWidthParamDao workWidthParamDao() {
    if (_workWidthParamDao != null) {
      return _workWidthParamDao;
    } else {
      synchronized(this) {
        if(_workWidthParamDao == null) {
          _workWidthParamDao = new WorkWidthParamDao_Impl(this);
        }
        return _workWidthParamDao;
      }
    }
  }

  @Override
  public MachineCategoryDao machineCategoryDao() {
    if (_machineCategoryDao != null) {
      return _machineCategoryDao;
    } else {
      synchronized(this) {
        if(_machineCategoryDao == null) {
          _machineCategoryDao = new MachineCategoryDao_Impl(this);
        }
        return _machineCategoryDao;
      }
    }
  }
}
