/*
 * Models the home-area response in two levels: the top has a code and a list of areas, each area
 * has id, area, a layout number and a book_list, and each book has id, name, author, cover, score,
 * hot_num, summary, category and over_type. Callers use layout to decide how an area's books are
 * shown, then walk its book_list.
 */
package xs.weishuitang.book.entitty;

import java.util.List;

/**
 * Response of Textbook/getAreaBookList: home areas; layout 0 hot grid, 1 score grid, 2 vertical
 * list.
 */
public class BookNovelAreaData {

    /**
     * An int, so a missing code reads as 0.
     */
    private int code;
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

    public static class DataBean {

        private String id;
        private String area;
        /**
         * An int, so an area without a "layout" key reads as 0 and gets the same treatment as the
         * first layout value in the class comment.
         */
        private int layout;
        /**
         * The snake_case name matches the JSON key; it stays null when the area has no books key.
         */
        private List<ChildBean> book_list;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public int getLayout() {
            return layout;
        }

        public void setLayout(int layout) {
            this.layout = layout;
        }

        public List<ChildBean> getBook_list() {
            return book_list;
        }

        public void setBook_list(List<ChildBean> book_list) {
            this.book_list = book_list;
        }

        public static class ChildBean {

            private String id;
            private String name;
            private String author;
            private String cover;
            /**
             * score is kept as a string, so ordering or arithmetic needs parsing; a missing key is
             * null.
             */
            private String score;
            /**
             * hot_num is a string as sent, so counts need parsing.
             */
            private String hot_num;
            private String summary;
            /**
             * Null when the key is absent; otherwise the label strings as received.
             */
            private List<String> category;
            /**
             * over_type is an int in this model; a missing key leaves 0.
             */
            private int over_type;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getAuthor() {
                return author;
            }

            public void setAuthor(String author) {
                this.author = author;
            }

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public String getHot_num() {
                return hot_num;
            }

            public void setHot_num(String hot_num) {
                this.hot_num = hot_num;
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
        }
    }
}
