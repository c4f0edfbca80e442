package cn.drabevex.quitsmoke.room;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import cn.drabevex.quitsmoke.entitiy.CraveCigarette;
import cn.drabevex.quitsmoke.entitiy.SmokeRecord;

/**
 * The app's one database of smoke and craving records.
 */
@Database(entities = {SmokeRecord.class, CraveCigarette.class}, version = 1, exportSchema = false)
public abstract class DBHelper extends RoomDatabase {
    private static DBHelper sInstance;
    private static Context sContext;

    public abstract SmokeRecordDao getSmokeRecordDao();

    public abstract CraveCigaretteDao getCraveCigaretteDao();

    /**
     * Every caller runs on the main thread, so main-thread queries are allowed.
     */
    public static synchronized DBHelper getAppDatabase(Context context) {
        // One database per application: a new application (as in each test) opens its own.
        if (sInstance == null || sContext != context.getApplicationContext()) {
            sContext = context.getApplicationContext();
            sInstance = Room.databaseBuilder(sContext, DBHelper.class, "quit_smoke.db")
                    .allowMainThreadQueries()
                    .build();
        }
        return sInstance;
    }
}
