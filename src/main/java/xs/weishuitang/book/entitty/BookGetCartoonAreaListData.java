/*
 * Models a two-level response: the top level has a code and a list of areas, each area has a name
 * and a child list of books, and each book has its id, cover, detail_img, name and category
 * labels. Callers walk data, then each area's child list.
 */
package xs.weishuitang.book.entitty;

import java.util.List;

/**
 * Response of Textbook/getCartoonAreaList: comic areas, each with its books.
 */
public class BookGetCartoonAreaListData {

    private List<DataBean> data;
    /**
     * An int, so a missing code key leaves it at 0.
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

        /**
         * Left null when the area has no "child" key; nothing here substitutes an empty list, so
         * iteration needs a null check.
         */
        private List<ChildBean> child;
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<ChildBean> getChild() {
            return child;
        }

        public void setChild(List<ChildBean> child) {
            this.child = child;
        }

        /**
         * Static nested inside the static DataBean, so each level can be created without an
         * enclosing instance.
         */
        public static class ChildBean {

            private String cover;
            /**
             * detail_img is stored apart from cover as its own string; the snake_case name matches
             * the JSON key for by-name binding.
             */
            private String detail_img;
            private String name;
            /**
             * category holds any number of label strings and is null when the key is absent.
             */
            private List<String> category;
            private String id;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public String getDetail_img() {
                return detail_img;
            }

            public void setDetail_img(String detail_img) {
                this.detail_img = detail_img;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<String> getCategory() {
                return category;
            }

            public void setCategory(List<String> category) {
                this.category = category;
            }
        }
    }
}
