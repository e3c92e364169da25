package drug.vokrug.system.db.updaters;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * Используется для обновления структуры базы данных между версиями приложения.
 */
public interface IDbUpdater {
    /**
     * Receives the old and new version numbers and the open database to alter.
     */
    void update(int prevVersion, int newVersion, SQLiteDatabase db, Context context);
}
