/*
 * Models the recharge option list as a wrapper around a list of option beans, each a set of String
 * fields with a getter and setter apiece.
 */
package xs.weishuitang.book.entitty;

import java.util.List;

/**
 * Response of Paycharge/getChargeList: recharge options (vip_type "0" coins, others memberships).
 */
public class ChargeListData {

    /**
     * Stays null until set, since no empty list is assigned here, so callers check for null before
     * iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One purchasable option, with each field held as a String exactly as received.
     */
    public static class DataBean {

        private String id;
        private String vip_type;
        /**
         * money, coin and send_coin are text, so any sum or comparison needs them parsed first,
         * and that parsing must cope with values that are not numbers.
         */
        private String money;
        private String coin;
        private String send_coin;
        /**
         * is_check and is_hot are text as well, so tests on them compare strings rather than ints
         * or booleans.
         */
        private String is_check;
        private String is_hot;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getVip_type() {
            return vip_type;
        }

        public void setVip_type(String vip_type) {
            this.vip_type = vip_type;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getCoin() {
            return coin;
        }

        public void setCoin(String coin) {
            this.coin = coin;
        }

        public String getSend_coin() {
            return send_coin;
        }

        public void setSend_coin(String send_coin) {
            this.send_coin = send_coin;
        }

        public String getIs_check() {
            return is_check;
        }

        public void setIs_check(String is_check) {
            this.is_check = is_check;
        }

        public String getIs_hot() {
            return is_hot;
        }

        public void setIs_hot(String is_hot) {
            this.is_hot = is_hot;
        }
    }
}
