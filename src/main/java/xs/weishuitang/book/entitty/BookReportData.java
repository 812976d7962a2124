/*
 * Holds one complaint reason as a mutable bean: the label to show and an int flag that callers
 * switch between its two states.
 */
package xs.weishuitang.book.entitty;

/**
 * One complaint reason; flag 1 is checked, 2 unchecked.
 */
public class BookReportData {

    private String name;
    private int flag;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }
}
