package xs.weishuitang.book.entitty;

/**
 * Reading progress of one book, stored as JSON per book id and posted as an event.
 */
public class BookReadScheduleData {

    private int chapterIndex;

    public int getChapterIndex() {
        return chapterIndex;
    }

    public void setChapterIndex(int chapterIndex) {
        this.chapterIndex = chapterIndex;
    }
}
