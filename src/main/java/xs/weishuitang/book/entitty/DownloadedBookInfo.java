/*
 * Record of one downloaded book: name, cover, chapter count, id, creation time and latest chapter
 * name, plus a select flag. All records are stored together as a single list in one file through
 * SerializationUtil. Equality compares only book_id, so List methods such as contains, indexOf and
 * remove find entries by id.
 */
package xs.weishuitang.book.entitty;

import java.io.Serializable;
import java.util.ArrayList;

import xs.weishuitang.book.DownedBookFileUtil;
import xs.weishuitang.book.utils.file.SerializationUtil;

public class DownloadedBookInfo implements Serializable {

    /**
     * 书籍的名称
     */
    private String name;

    /**
     * 书籍的封面
     */
    private String cover;

    /**
     * 书籍章节数目
     */
    private int number;

    /**
     * 书籍的id
     */
    private String book_id;

    /**
     * 书籍的创建时间
     */
    private String create_time;

    /**
     * 当前更新的章节的名称
     */
    private String chapter_name;

    /**
     * Starts at 0 and is serialized with the other fields, so a stored value comes back on read.
     */
    private int flag_select = 0;

    /**
     * Leaves every string null and number at 0. Such an instance equals nothing, because its
     * book_id is null.
     */
    public DownloadedBookInfo(){

    }


    public DownloadedBookInfo(String name, String cover, int number, String book_id, String create_time, String chapter_name) {
        this.name = name;
        this.cover = cover;
        this.number = number;
        this.book_id = book_id;
        this.create_time = create_time;
        this.chapter_name = chapter_name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getBook_id() {
        return book_id;
    }

    public void setBook_id(String book_id) {
        this.book_id = book_id;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getChapter_name() {
        return chapter_name;
    }

    public void setChapter_name(String chapter_name) {
        this.chapter_name = chapter_name;
    }

    public int getFlag_select() {
        return flag_select;
    }

    public void setFlag_select(int flag_select) {
        this.flag_select = flag_select;
    }

    /**
     * Two records with the same book_id are equal even when their other fields differ; for
     * example, two records with id "42" and different names match. A subclass instance can also
     * match, because the check uses instanceof.
     */
    @Override
    public boolean equals(Object o) {
        if(!( o instanceof DownloadedBookInfo)){
            return  false;

        }
        DownloadedBookInfo  newInfo = (DownloadedBookInfo) o;
        // With a null id, the record is unequal even to itself.
        if(this.book_id == null)
            return false;
        return this.book_id.equals(newInfo.book_id);
    }

    /**
     * Reads the single shared list file. If the read returns null, it writes an empty list and
     * reads it back, so a first call normally returns an empty list. If that second read also
     * returns null, the method returns null.
     */
    public static ArrayList<DownloadedBookInfo> readStoreInfo() {

        ArrayList<DownloadedBookInfo> infos = (ArrayList<DownloadedBookInfo>) SerializationUtil.readObject(DownedBookFileUtil.downFileInfoLocation().getAbsolutePath());
        if (infos == null) {
            SerializationUtil.writeObject(new ArrayList<DownloadedBookInfo>(), DownedBookFileUtil.downFileInfoLocation().getAbsolutePath());
            infos = (ArrayList<DownloadedBookInfo>) SerializationUtil.readObject(DownedBookFileUtil.downFileInfoLocation().getAbsolutePath());
        }
        return infos;
    }

    /**
     * Replaces the whole stored list, so callers read it, change it and write it back.
     */
    public static void writeStoreInfo(ArrayList<DownloadedBookInfo> infos) {
        SerializationUtil.writeObject(infos, DownedBookFileUtil.downFileInfoLocation().getAbsolutePath());
    }



}
