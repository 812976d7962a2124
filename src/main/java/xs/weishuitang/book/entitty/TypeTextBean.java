/*
 * Plain getter/setter holder for one category entry with a display name, an id and an int
 * selection flag, with no logic or validation.
 */
package xs.weishuitang.book.entitty;

/**
 * One category name; flag_type 1 is the chosen one, 2 the others.
 */
public class TypeTextBean {

    private String name;
    /**
     * Defaults to 0, so an entry never flagged is neither 1 nor 2.
     */
    private int flag_type;
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getFlag_type() {
        return flag_type;
    }

    public void setFlag_type(int flag_type) {
        this.flag_type = flag_type;
    }
}
