/*
 * Holds the gift list used to reward a book, along with a coin count: a data block wraps the int
 * coin value and a list of gift beans, each with an id, image source, name and price as text.
 */
package xs.weishuitang.book.entitty;

import java.util.List;

/**
 * Gift list for the reward dialog.
 */
public class GiftsData {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Null when the reply has no gift list; check before iterating.
         */
        private List<GiftBean> gift;
        /**
         * An int, 0 when absent; comparing it with a gift's money needs that String parsed first.
         */
        private int coin;

        public int getCoin() {
            return coin;
        }

        public void setCoin(int coin) {
            this.coin = coin;
        }

        public List<GiftBean> getGift() {
            return gift;
        }

        public void setGift(List<GiftBean> gift) {
            this.gift = gift;
        }

        /**
         * One gift entry with plain accessors; src holds the image source as received.
         */
        public static class GiftBean {

            private String id;
            private String src;
            private String name;
            private String money;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getSrc() {
                return src;
            }

            public void setSrc(String src) {
                this.src = src;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }
        }
    }
}
