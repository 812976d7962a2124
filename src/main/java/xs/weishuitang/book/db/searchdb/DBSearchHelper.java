/*
 * SQLiteOpenHelper for a local database file that holds one table of search history. Each row
 * stores a word and an update time under an autoincrement id.
 */
package xs.weishuitang.book.db.searchdb;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBSearchHelper extends SQLiteOpenHelper {

    private final static String DATABASE_NAME = "search_home_history.db";
    private final static int DATABASE_VERSION = 1;
    public DBSearchHelper(Context context){
        super(context,DATABASE_NAME,null,DATABASE_VERSION);
    }
    @Override
    public void onCreate(SQLiteDatabase db) {
        // IF NOT EXISTS makes the statement harmless if the table is already there. The declared
        // type LONG gets numeric affinity under SQLite's type rules.
        String sql = "CREATE TABLE IF NOT EXISTS t_historywords(_id INTEGER PRIMARY KEY AUTOINCREMENT, historyword VARCHAR, updatetime LONG)";
        db.execSQL(sql);
    }

    /**
     * At version 1 there are no migration steps, so raising DATABASE_VERSION alone leaves the
     * schema as it is.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
