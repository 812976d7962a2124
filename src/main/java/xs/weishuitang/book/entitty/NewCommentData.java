/*
 * Holds a book's latest comments two levels deep: a data object that in turn wraps a list of
 * comment entries, each with an avatar, nickname, time and text.
 */
package xs.weishuitang.book.entitty;

import java.util.List;

/**
 * Response of Textbook/getNewComment: latest comments of a book.
 */
public class NewCommentData {

    /**
     * Reaching the comments takes getData().getList(), and either step may return null, so both
     * need checks.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * An extra object layer between the reply and the list; list is its only field.
     */
    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One comment; all four fields are Strings kept as received.
         */
        public static class ListBean {

            private String headimgurl;
            private String nickname;
            private String create_time;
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

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }
    }
}
