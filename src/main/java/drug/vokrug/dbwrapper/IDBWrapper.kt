/*
 * Gives callers one read-only SQLiteDatabase that implementers must supply.
 */
package drug.vokrug.dbwrapper

import android.database.sqlite.SQLiteDatabase

interface IDBWrapper {

    val dataBase: SQLiteDatabase
}
