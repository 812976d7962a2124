/*
 * Models the achievement and exchange reply: a status code and message plus one data block with
 * the coin balance and two item lists. Both lists reuse ActivityListBean, so an exchange item and
 * an activity item carry the same id, image, title, text and progress fields.
 */
package xs.weishuitang.book.entitty;

import java.util.List;

/**
 * Response of appuser/getAchieve and achieve/exchange; progress reads "done/total".
 */
public class ExchangeData {

    /**
     * Defaults to 0 when absent, so a missing code cannot be told apart from a code of 0.
     */
    private int code;
    private String msg;
    /**
     * A single object, not a list; null when the reply has no data block.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * An int, unlike the String amounts in the other beans, so it can be used in arithmetic
         * directly.
         */
        private int coin;
        private List<ActivityListBean> exchange_list;
        private List<ActivityListBean> activity_list;

        public int getCoin() {
            return coin;
        }

        public void setCoin(int coin) {
            this.coin = coin;
        }

        public List<ActivityListBean> getExchange_list() {
            return exchange_list;
        }

        public void setExchange_list(List<ActivityListBean> exchange_list) {
            this.exchange_list = exchange_list;
        }

        public List<ActivityListBean> getActivity_list() {
            return activity_list;
        }

        public void setActivity_list(List<ActivityListBean> activity_list) {
            this.activity_list = activity_list;
        }

        public static class ActivityListBean {

            private String id;
            private String imgurl;
            private String title;
            private String txt;
            /**
             * Text; turning "3/10" into a fraction means splitting on the slash and dividing 3 by
             * 10 to get 0.3, guarding against a missing slash or a total of 0.
             */
            private String progress;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getImgurl() {
                return imgurl;
            }

            public void setImgurl(String imgurl) {
                this.imgurl = imgurl;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getTxt() {
                return txt;
            }

            public void setTxt(String txt) {
                this.txt = txt;
            }

            public String getProgress() {
                return progress;
            }

            public void setProgress(String progress) {
                this.progress = progress;
            }
        }
    }
}
