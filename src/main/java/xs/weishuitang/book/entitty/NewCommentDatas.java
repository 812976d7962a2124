/*
 * Holds a list of comments directly under data, unlike the nested layout of NewCommentData, and
 * adds an id, a like count and a like state to each entry.
 */
package xs.weishuitang.book.entitty;

import java.util.List;

/**
 * Response of Textbook/getCommonList: comments with their likes.
 */
public class NewCommentDatas {

    /**
     * Null until set.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String id;
        private String headimgurl;
        private String nickname;
        private String create_time;
        /**
         * Text, so changing the count means parsing, adjusting and turning it back into a String,
         * e.g. "12" plus one becomes "13".
         */
        private String zan_num;
        private String content;
        /**
         * An int that defaults to 0 when absent, while zan_num is a String, so the two are updated
         * separately and must be kept consistent by the caller.
         */
        private int is_zan;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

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

        public String getZan_num() {
            return zan_num;
        }

        public void setZan_num(String zan_num) {
            this.zan_num = zan_num;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getIs_zan() {
            return is_zan;
        }

        public void setIs_zan(int is_zan) {
            this.is_zan = is_zan;
        }
    }
}
