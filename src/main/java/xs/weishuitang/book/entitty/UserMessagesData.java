/*
 * Wraps the message-list response as a list of entries, each holding a title, a creation time and
 * content as plain strings filled through setters.
 */
package xs.weishuitang.book.entitty;

import java.util.List;

/**
 * Response of Appuser/getMyMessage: system messages.
 */
public class UserMessagesData {

    /**
     * Stays null if the response carries no data field.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String title;
        /**
         * Kept as the raw response string; no date type or formatting is applied here.
         */
        private String create_time;
        private String content;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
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
