package drug.vokrug.system.db;

import android.database.MatrixCursor;

/**
 * A cursor with no columns and no rows.
 */
public class EmptyCursor extends MatrixCursor {

    public EmptyCursor() {
        super(new String[0]);
    }
}
