/*
 * Models the shelf response as a list of book rows, which the shelf fragment fills by parsing the
 * reply with fastjson into this class. One extra row kind, the footer, is marked locally through
 * item_type. Fields mirror the server's snake_case keys. Numeric-looking values such as chapter
 * count and read position stay strings.
 */
package xs.weishuitang.book.entitty;

import java.util.List;

/**
 * Response of Appuser/getMyCollect: the shelf. item_type 1 marks the local footer row.
 */
public class UserGetMyCollectData {

    /**
     * Null when the response has no data key; the shelf fragment then uses an empty list instead.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Public and without accessors, so it is read directly. It defaults to 0, and the shelf
         * fragment skips rows holding 1 when opening, counting or selecting books.
         */
        public int item_type;
        private String book_id;
        private String cover;
        private String name;
        private String total_chapter;
        private String hot_num;
        private String schedule;
        /**
         * Local edit-mode state rather than server data: the shelf fragment resets it to 1 and
         * sets 2 on a ticked book.
         */
        private int flag_select;
        private String type;
        /**
         * Read position, used as the chapter to open only when no locally saved position exists;
         * empty means chapter 1.
         */
        private String number;

        public String getBook_id() {
            return book_id;
        }

        public void setBook_id(String book_id) {
            this.book_id = book_id;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTotal_chapter() {
            return total_chapter;
        }

        public void setTotal_chapter(String total_chapter) {
            this.total_chapter = total_chapter;
        }

        public String getHot_num() {
            return hot_num;
        }

        public void setHot_num(String hot_num) {
            this.hot_num = hot_num;
        }

        public String getSchedule() {
            return schedule;
        }

        public void setSchedule(String schedule) {
            this.schedule = schedule;
        }

        public int getFlag_select() {
            return flag_select;
        }

        public void setFlag_select(int flag_select) {
            this.flag_select = flag_select;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }
    }
}
