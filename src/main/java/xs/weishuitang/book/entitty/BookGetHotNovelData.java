/*
 * Holds only the data list of the hot-novel response, each entry with just a cover and a name as
 * strings; no code is kept.
 */
package xs.weishuitang.book.entitty;

import java.util.List;

/**
 * Response of Textbook/getHotNovel: hot novels shown on the search page.
 */
public class BookGetHotNovelData {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Only cover and name are bound, so any other keys in each entry are ignored.
     */
    public static class DataBean {

        private String cover;
        private String name;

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
