/*
 * Holds only the data list of a reader-recommendation response; a code or msg in the JSON is
 * dropped because there is no field for it. Each entry carries id, type, cover, name, hot_num and
 * author, all as strings.
 */
package xs.weishuitang.book.entitty;

import java.util.List;

/**
 * Response of Textbook/getAdvRec: books recommended in the reader.
 */
public class AdvRecommendBookListData {

    /**
     * Stays null when the response has no "data" key; no empty list is put in its place.
     */
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    /**
     * Static nested class, so a binder can build each list element on its own.
     */
    public static class DataDTO {

        private String id;
        private String type;
        private String cover;
        private String name;
        /**
         * hot_num is a string, so numeric use needs parsing; the snake_case name and the
         * getHot_num/setHot_num pair keep the property name equal to the JSON key.
         */
        private String hot_num;
        private String author;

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

        public String getHot_num() {
            return hot_num;
        }

        public void setHot_num(String hot_num) {
            this.hot_num = hot_num;
        }

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }
    }
}
