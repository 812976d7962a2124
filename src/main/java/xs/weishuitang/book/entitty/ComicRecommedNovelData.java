/*
 * Wraps the new-book recommendation reply: a status code plus a list of book entries, each a
 * mutable bean of Strings, a category list and an int over_type.
 */
package xs.weishuitang.book.entitty;

import java.util.List;

/**
 * Response of Textbook/getNewRecomendBooks: new book selection.
 */
public class ComicRecommedNovelData {

    /**
     * Null when absent, as no empty list is created here.
     */
    private List<DataBean> data;
    /**
     * An int that stays 0 when not set, so a reply without this key reads the same as a code of 0.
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

    /**
     * One recommended book; id and type are Strings, so comparisons on them need equals, not ==.
     */
    public static class DataBean {

        private String name;
        private String cover;
        private String summary;
        /**
         * A list of category names that may be null; joining it for display needs a null check
         * first.
         */
        private List<String> category;
        /**
         * over_type defaults to 0 when absent; hot_num and total_chapter below are text and need
         * parsing before any arithmetic.
         */
        private int over_type;
        private String hot_num;
        private String total_chapter;
        private String id;
        private String type;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public List<String> getCategory() {
            return category;
        }

        public void setCategory(List<String> category) {
            this.category = category;
        }

        public int getOver_type() {
            return over_type;
        }

        public void setOver_type(int over_type) {
            this.over_type = over_type;
        }

        public String getHot_num() {
            return hot_num;
        }

        public void setHot_num(String hot_num) {
            this.hot_num = hot_num;
        }

        public String getTotal_chapter() {
            return total_chapter;
        }

        public void setTotal_chapter(String total_chapter) {
            this.total_chapter = total_chapter;
        }
    }
}
