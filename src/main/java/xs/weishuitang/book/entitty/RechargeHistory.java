/*
 * Holds the recharge history as a list of entries, each with a summary, a time and an amount, all
 * as Strings.
 */
package xs.weishuitang.book.entitty;

import java.util.List;

/**
 * Response of Appuser/getMyChargeList: recharges.
 */
public class RechargeHistory {

    /**
     * Null until set; check before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One recharge record with plain accessors.
     */
    public static class DataBean {

        private String summary;
        private String create_time;
        /**
         * Text, so a total needs each value parsed first.
         */
        private String money;

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }
    }
}
