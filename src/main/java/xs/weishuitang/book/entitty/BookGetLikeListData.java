/*
 * Holds only the data list of a "may also like" response; each entry has id, type, cover and name
 * as strings, and no code field is kept, so callers cannot read the result code from this object.
 */
package xs.weishuitang.book.entitty;

import java.util.List;

/**
 * Response of Textbook/getLikeList: books the reader may also like.
 */
public class BookGetLikeListData {

    /**
     * Null when the response has no "data" key.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested class with no-argument construction, which by-name JSON binding needs.
     */
    public static class DataBean {

        private String id;
        private String type;
        private String cover;
        private String name;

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
    }
}
