/*
 * Mutable holder pairing two strings, bookid and seed. They are filled by the two-argument
 * constructor or the setters, and both stay null after the no-argument constructor.
 */
package xs.weishuitang.book.event;

public class SeedEvent {
    private String bookid;
    private String seed;

    public SeedEvent() {
    }

    public SeedEvent(String bookid, String seed) {
        this.bookid = bookid;
        this.seed = seed;
    }

    public String getBookid() {
        return bookid;
    }

    public void setBookid(String bookid) {
        this.bookid = bookid;
    }

    public String getSeed() {
        return seed;
    }

    public void setSeed(String seed) {
        this.seed = seed;
    }

    /**
     * String concatenation prints a null field as the text null inside the quotes, e.g.
     * bookid='null'.
     */
    @Override
    public String toString() {
        return "SeedEvent{" +
                "bookid='" + bookid + '\'' +
                ", seed='" + seed + '\'' +
                '}';
    }
}
