/*
 * Carries the details of one book between screens by wrapping a data bean and implementing
 * Parcelable through fastjson. writeToParcel turns the bean into one JSON string, and CREATOR
 * parses that string into a new bean, so the receiving side gets an equal but separate object. The
 * nested Reward list travels inside the same string. A field added to DataBean crosses with the
 * rest once it has a getter and setter, with no change to the parcel code.
 */
package xs.weishuitang.book.entitty;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSON;

import java.util.List;

/**
 * Response of Textbook/getBookInfo: the book shown on the details screen. Passed between screens
 * as a Parcelable.
 */
public class NewBookInfoData implements Parcelable {

    /**
     * The whole parcel payload; the wrapper has no other fields.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Returns 0 because the parcel holds only a string and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The book travels as its JSON text, so every field of the bean is carried.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This single writeString must match the single readString in createFromParcel; any extra
        // write must be read back in the same order.
        dest.writeString(JSON.toJSONString(data));
    }

    /**
     * Android finds this static field by the name CREATOR when unmarshalling, so its name and
     * public static form must be kept.
     */
    public static final Creator<NewBookInfoData> CREATOR = new Creator<NewBookInfoData>() {
        @Override
        public NewBookInfoData createFromParcel(Parcel source) {
            // A new wrapper is built and filled from the string, so the received object never
            // shares the sender's bean.
            NewBookInfoData info = new NewBookInfoData();
            // The string is parsed straight into DataBean, so the keys fastjson wrote map back
            // through the matching setters.
            info.data = JSON.parseObject(source.readString(), DataBean.class);
            return info;
        }

        @Override
        public NewBookInfoData[] newArray(int size) {
            // Used by Android to build arrays of this type; the entries start null.
            return new NewBookInfoData[size];
        }
    };

    /**
     * The book record; over_type and is_collect are ints that default to 0, while values such as
     * score and comment_num are text.
     */
    public static class DataBean {

        private String id;
        private String name;
        private String author;
        private String cover;
        private String summary;
        private int over_type;
        private List<String> category;
        private String score;
        /**
         * Null when the reply has no reward list; check before showing it.
         */
        private List<Reward> reward;
        private String type;
        /**
         * Changing it after parcelling affects only the copy it was set on, since each side holds
         * its own parsed bean.
         */
        private int is_collect;
        private String new_chapter;
        /**
         * tags and category may be null; iterate them only after a null check.
         */
        private List<String> tags;
        private String honor;
        private String ranking;
        private String first_chapter;
        private String first_content;
        private String comment_num;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getIs_collect() {
            return is_collect;
        }

        public void setIs_collect(int is_collect) {
            this.is_collect = is_collect;
        }

        public String getNew_chapter() {
            return new_chapter;
        }

        public void setNew_chapter(String new_chapter) {
            this.new_chapter = new_chapter;
        }

        public List<String> getTags() {
            return tags;
        }

        public void setTags(List<String> tags) {
            this.tags = tags;
        }

        public String getHonor() {
            return honor;
        }

        public void setHonor(String honor) {
            this.honor = honor;
        }

        public String getRanking() {
            return ranking;
        }

        public void setRanking(String ranking) {
            this.ranking = ranking;
        }

        public String getFirst_chapter() {
            return first_chapter;
        }

        public void setFirst_chapter(String first_chapter) {
            this.first_chapter = first_chapter;
        }

        public String getFirst_content() {
            return first_content;
        }

        public void setFirst_content(String first_content) {
            this.first_content = first_content;
        }

        public String getComment_num() {
            return comment_num;
        }

        public void setComment_num(String comment_num) {
            this.comment_num = comment_num;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public int getOver_type() {
            return over_type;
        }

        public void setOver_type(int over_type) {
            this.over_type = over_type;
        }

        public List<String> getCategory() {
            return category;
        }

        public void setCategory(List<String> category) {
            this.category = category;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public List<Reward> getReward() {
            return reward;
        }

        public void setReward(List<Reward> reward) {
            this.reward = reward;
        }
    }

    /**
     * One reward record nested in DataBean's reward list; the amount is text and needs parsing for
     * arithmetic.
     */
    public static class Reward {

        private String headimgurl;
        private String nickname;
        private String money;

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

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }
    }
}
