package xs.weishuitang.book.jpush.bean;

/**
 * Extras of a push notification (parsed with Gson): the page to open and the book it is about.
 */
public class JpushNotificationMsgBean {

    /**
     * Gson maps JSON keys to these field names. Renaming a field leaves it null after parsing.
     */
    private String page;
    private String book_id;
    private String book_number;
    private String book_type;

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getBook_id() {
        return book_id;
    }

    public void setBook_id(String book_id) {
        this.book_id = book_id;
    }

    public String getBook_number() {
        return book_number;
    }

    public void setBook_number(String book_number) {
        this.book_number = book_number;
    }

    public String getBook_type() {
        return book_type;
    }

    public void setBook_type(String book_type) {
        this.book_type = book_type;
    }
}
