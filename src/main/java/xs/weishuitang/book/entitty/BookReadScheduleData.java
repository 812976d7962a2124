/*
 * Holds one book's reading position: book id, chapter index, page within the chapter, and chapter
 * name, read and written through plain getters and setters.
 */
package xs.weishuitang.book.entitty;

/**
 * Reading progress of one book, stored as JSON per book id and posted as an event.
 */
public class BookReadScheduleData {

    private String bookId;
    /**
     * chapterIndex and chapterPage are ints, so a new or partly filled instance points to index 0
     * and page 0.
     */
    private int chapterIndex;
    private int chapterPage;
    /**
     * Null until set; it is stored separately from the index and is not derived from it here.
     */
    private String chapterName;

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public int getChapterPage() {
        return chapterPage;
    }

    public void setChapterPage(int chapterPage) {
        this.chapterPage = chapterPage;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public int getChapterIndex() {
        return chapterIndex;
    }

    public void setChapterIndex(int chapterIndex) {
        this.chapterIndex = chapterIndex;
    }
}
