/*
 * Gives the app one Room database, built on first use from the application context and shared
 * after that. Callers get a DAO from the shared instance and run its queries through it. The
 * builder adds no migrations, so an entity change needs a new version together with a matching
 * migration, or Room refuses to open the existing file.
 */
package com.norvovel.android.tuba40.db.database;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.norvovel.android.tuba40.appContext.MyApp;
import com.norvovel.android.tuba40.db.dao.MachineCategoryDao;
import com.norvovel.android.tuba40.db.dao.ParamDao;
import com.norvovel.android.tuba40.db.dao.WorkGpsHistoryDao;
import com.norvovel.android.tuba40.db.dao.WorkHistoryDao;
import com.norvovel.android.tuba40.db.dao.WorkMediaHistoryDao;
import com.norvovel.android.tuba40.db.dao.WorkWidthParamDao;
import com.norvovel.android.tuba40.db.entity.MachineCategory;
import com.norvovel.android.tuba40.db.entity.Param;
import com.norvovel.android.tuba40.db.entity.WorkGpsHistory;
import com.norvovel.android.tuba40.db.entity.WorkHistory;
import com.norvovel.android.tuba40.db.entity.WorkMediaHistory;
import com.norvovel.android.tuba40.db.entity.WorkWidthParam;

/**
 * The app's local database, file "tuba" (the about screen exports that file). Room builds the
 * generated TubaDatabase_Impl; queries must run off the main thread, which is why the models wrap
 * them in Singles on the IO scheduler.
 */
@Database(entities = {WorkGpsHistory.class, Param.class, WorkHistory.class, WorkMediaHistory.class,
        MachineCategory.class, WorkWidthParam.class}, version = 10, exportSchema = false)
public abstract class TubaDatabase extends RoomDatabase {

    // The database file name; the same name opens the same data on every start.
    private static final String DB_NAME = "tuba";

    // volatile makes a thread that sees the field set also see the database fully built.
    private static volatile TubaDatabase instance;

    public static TubaDatabase getInstance() {
        // The outer check skips the lock once the database exists. The inner one stops two threads
        // that both saw null from building it twice.
        if (instance == null) {
            synchronized (TubaDatabase.class) {
                if (instance == null) {
                    // The application context keeps the long-lived database from holding a screen.
                    instance = Room.databaseBuilder(MyApp.getAppContext(), TubaDatabase.class, DB_NAME)
                            .build();
                }
            }
        }
        return instance;
    }

    // Room's generated class implements these DAO accessors.
    public abstract WorkGpsHistoryDao workGpsHistoryDao();

    public abstract ParamDao paramDao();

    public abstract WorkHistoryDao workHistoryDao();

    public abstract WorkMediaHistoryDao workMediaHistoryDao();

    public abstract WorkWidthParamDao workWidthParamDao();

    public abstract MachineCategoryDao machineCategoryDao();
}
