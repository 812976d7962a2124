/*
 * Constants that give the name and the schema version of a database.
 */
package xs.weishuitang.book.db.newadb;

public class AppDatabase {

    public static final String name ="NewAppDb";

    public static final int version = 1;

}
