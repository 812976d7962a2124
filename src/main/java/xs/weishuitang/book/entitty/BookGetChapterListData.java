/*
 * Models a chapter-list response made of a code, a message and a list of ListBean chapters. Static
 * helpers persist such chapter lists through SerializationUtil, one file per book, at a path from
 * DownedBookFileUtil keyed by the book id alone or by the book id plus a description. The readers
 * create a file holding an empty list when nothing could be read. The writers replace the whole
 * stored list, so callers read, modify and then write.
 */
package xs.weishuitang.book.entitty;

import java.io.Serializable;
import java.util.ArrayList;

import xs.weishuitang.book.DownedBookFileUtil;
import xs.weishuitang.book.utils.file.SerializationUtil;

public class BookGetChapterListData implements Serializable {

    private int code;
    private String msg;
    private ArrayList<ListBean> data;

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

    public ArrayList<ListBean> getData() {
        return data;
    }

    public void setData(ArrayList<ListBean> data) {
        this.data = data;
    }

    /**
     * Reads the stored list. If the read returns null, it writes an empty list to the same path
     * and reads again, so a first call for a new book normally yields an empty list. If the second
     * read also returns null, the method returns null.
     */
    @SuppressWarnings("unchecked")
    public static ArrayList<ListBean> readStoreInfo(String book_id) {

        ArrayList<ListBean> infos = (ArrayList<ListBean>) SerializationUtil.readObject(DownedBookFileUtil.downFileDirectoryInfoLocation(book_id).getAbsolutePath());
        if (infos == null) {
            SerializationUtil.writeObject(new ArrayList<ListBean>(), DownedBookFileUtil.downFileDirectoryInfoLocation(book_id).getAbsolutePath());
            infos = (ArrayList<ListBean>) SerializationUtil.readObject(DownedBookFileUtil.downFileDirectoryInfoLocation(book_id).getAbsolutePath());
        }
        return infos;
    }
    /**
     * Same read-or-create steps as the single-argument version, at the location chosen by the book
     * id together with the description.
     */
    @SuppressWarnings("unchecked")
    public static ArrayList<ListBean> readStoreInfo(String book_id,String description) {

        ArrayList<ListBean> infos = (ArrayList<ListBean>) SerializationUtil.readObject(DownedBookFileUtil.downFileDirectoryInfoLocation(book_id,description).getAbsolutePath());
        if (infos == null) {
            SerializationUtil.writeObject(new ArrayList<ListBean>(), DownedBookFileUtil.downFileDirectoryInfoLocation(book_id,description).getAbsolutePath());
            infos = (ArrayList<ListBean>) SerializationUtil.readObject(DownedBookFileUtil.downFileDirectoryInfoLocation(book_id,description).getAbsolutePath());
        }
        return infos;
    }

    /**
     * Overwrites that book's stored list with infos.
     */
    public static void writeStoreInfo(ArrayList<ListBean> infos, String book_id) {
        SerializationUtil.writeObject(infos, DownedBookFileUtil.downFileDirectoryInfoLocation(book_id).getAbsolutePath());
    }
    public static void writeStoreInfo(ArrayList<ListBean> infos, String book_id,String description) {
        SerializationUtil.writeObject(infos, DownedBookFileUtil.downFileDirectoryInfoLocation(book_id,description).getAbsolutePath());
    }

    /**
     * One chapter entry. It is Serializable because the writeStoreInfo methods store whole lists
     * of these, and isSelected is saved along with the rest.
     */
    public static class ListBean implements Serializable {

        private String id;
        private String name;
        private String src;
        private float money;
        private int number;
        private String origin_url;
        private boolean isSelected;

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

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public String getSrc() {
            return src;
        }

        public void setSrc(String src) {
            this.src = src;
        }

        public float getMoney() {
            return money;
        }

        /**
         * The int argument widens to the float field, so 3 is stored as 3.0f.
         */
        public void setMoney(int money) {
            this.money = money;
        }

        public String getOrigin_url() {
            return origin_url;
        }

        public void setOrigin_url(String origin_url) {
            this.origin_url = origin_url;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }
    }

    /**
     * True when something exists at the location that readStoreInfo(dirName) reads from.
     */
    public static    boolean isDirectoryExist(String dirName){
        return DownedBookFileUtil.downFileDirectoryInfoLocation(dirName).exists();
    }

    /**
     * True when something exists at the location that readStoreInfo(dirName, description) reads
     * from.
     */
    public static    boolean isDirectoryExist(String dirName,String description){
        return DownedBookFileUtil.downFileDirectoryInfoLocation(dirName,description).exists();
    }
}
