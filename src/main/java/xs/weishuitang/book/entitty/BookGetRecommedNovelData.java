/*
 * Models a selected-books response: a code and a list of books, each with id, type, name, cover,
 * summary and category labels. Fields are bound from JSON keys by name through the setters.
 */
package xs.weishuitang.book.entitty;

import java.util.List;

/**
 * Response of Textbook/getSelectedBookList: selected novels.
 */
public class BookGetRecommedNovelData {

    /**
     * An int, so a response without a code reads as 0.
     */
    private int code;
    /**
     * Null when the response has no "data" key; the list keeps the order it was received in.
     */
    private List<DataBean> data;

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
     * Static nested class, so each list element can be built without an outer instance.
     */
    public static class DataBean {

        private String id;
        private String type;
        private String name;
        private String cover;
        private String summary;
        /**
         * Null when the key is absent; otherwise any number of label strings.
         */
        private List<String> category;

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
    }
}
