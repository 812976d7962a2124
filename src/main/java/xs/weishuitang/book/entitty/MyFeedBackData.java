/*
 * Holds the user's feedback entries as a list; each entry pairs what the user wrote with the reply
 * and carries the avatar, nickname and time as text.
 */
package xs.weishuitang.book.entitty;

import java.util.List;

/**
 * Response of Appuser/getMyFeedback: the user's feedback and the replies.
 */
public class MyFeedBackData {

    /**
     * Null until set; no empty list is created by default.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One feedback entry; any field whose key is absent stays null, so display code checks reply
     * and content before use.
     */
    public static class DataBean {

        private String headimgurl;
        private String nickname;
        /**
         * Kept as the received text; no parsing into a date is done here.
         */
        private String create_time;
        private String reply;
        private String content;

        public String getHeadimgurl() {
            return headimgurl;
        }

        public void setHeadimgurl(String headimgurl) {
            this.headimgurl = headimgurl;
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

        public String getReply() {
            return reply;
        }

        public void setReply(String reply) {
            this.reply = reply;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
