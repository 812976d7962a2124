/*
 * Holds the spending history as a list of entries, each carrying the item's cover, name and
 * summary with the amount and time as text.
 */
package xs.weishuitang.book.entitty;

import java.util.List;

/**
 * Response of Appuser/getMyConsumeList: coins spent.
 */
public class ConsumerHistory {

    /**
     * Null until set; no empty list is assigned by default.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One spending record; all five fields are Strings with plain accessors.
     */
    public static class DataBean {

        private String cover;
        private String name;
        private String summary;
        /**
         * money and create_time are Strings as received; summing or formatting them is left to
         * callers, which must parse them.
         */
        private String money;
        private String create_time;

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

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
    }
}
