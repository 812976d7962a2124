/*
 * Holds search results as a list of book entries; each entry carries an id and type along with
 * cover, name, summary and a category list.
 */
package xs.weishuitang.book.entitty;

import java.util.List;

/**
 * Response of search/doSearch: matching books.
 */
public class DoSearchData {

    /**
     * Stays null when nothing sets it, so callers check for null as well as for an empty list.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One result; id and type are Strings, so comparisons need equals.
     */
    public static class DataBean {

        private String id;
        private String type;
        private String cover;
        private String name;
        private String summary;
        /**
         * May be null or empty; code that shows, for example, the first category must check the
         * size before calling get(0).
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
