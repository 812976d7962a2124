/*
 * Holds the reward records for a book as a status code and a list of entries; each entry names the
 * giver by avatar and nickname and points to a small gift object that carries only the image
 * source.
 */
package xs.weishuitang.book.entitty;

import java.util.List;

/**
 * Response of Textbook/getRewardList: gifts given to a book.
 */
public class RecordGiftsData {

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

        /**
         * Named headimg, not headimgurl as in the comment beans, so the avatar key differs here.
         */
        private String headimg;
        /**
         * A nested object, not a String; reading the image takes getGift().getSrc(), and gift may
         * be null.
         */
        private GiftBean gift;
        private String nickname;
        private String create_time;
        /**
         * Text; a count such as 3 needs parsing before it is added to anything.
         */
        private String count;

        public String getHeadimg() {
            return headimg;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public GiftBean getGift() {
            return gift;
        }

        public void setGift(GiftBean gift) {
            this.gift = gift;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public static class GiftBean {

            private String src;

            public String getSrc() {
                return src;
            }

            public void setSrc(String src) {
                this.src = src;
            }
        }
    }
}
