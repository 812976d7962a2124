/*
 * Holds the reading history as a status code plus a list of entries. Each entry combines reply
 * fields such as book_id, chapter_name and number with flag_select, which has a setter so it can
 * change after the list is built.
 */
package xs.weishuitang.book.entitty;

import java.util.List;

/**
 * Response of Appuser/getMyHistory: books read; flag_select is the delete-mode selection.
 */
public class ReadHistoryData {

    /**
     * Null until set, so an empty history gives an empty list but a missing one gives null.
     */
    private List<DataBean> data;
    /**
     * An int, 0 when the key is absent.
     */
    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String book_id;
        private String cover;
        private String name;
        private String chapter_name;
        private String create_time;
        /**
         * Starts at 0 unless set, so entries share one state until a setter call changes it, and
         * code that clears the selection must reset it on each entry.
         */
        private int flag_select;
        /**
         * number and type are Strings; number is not parsed here.
         */
        private String number;
        private String type;

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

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

        public String getChapter_name() {
            return chapter_name;
        }

        public void setChapter_name(String chapter_name) {
            this.chapter_name = chapter_name;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public int getFlag_select() {
            return flag_select;
        }

        public void setFlag_select(int flag_select) {
            this.flag_select = flag_select;
        }
    }
}
