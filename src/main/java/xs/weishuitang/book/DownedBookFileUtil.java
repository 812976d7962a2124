package xs.weishuitang.book;

import java.io.File;

import xs.weishuitang.book.utils.DireFileUtils;

/**
 * 下载书籍的信息文件位置
 */
public class DownedBookFileUtil {
    private static final String DOWN_DIR = "downbook";

    /**
     * 书籍章节列表文件
     */
    public static File downFileDirectoryInfoLocation(String bookId) {
        return new File(DireFileUtils.getApplicationDir(DOWN_DIR + File.separator + bookId), "chapter_list.info");
    }

    /**
     * 书籍按 description 区分的章节列表文件
     */
    public static File downFileDirectoryInfoLocation(String bookId, String description) {
        return new File(DireFileUtils.getApplicationDir(DOWN_DIR + File.separator + bookId), description + "_chapter_list.info");
    }

    /**
     * 已下载书籍列表文件
     */
    public static File downFileInfoLocation() {
        return new File(DireFileUtils.getApplicationDir(DOWN_DIR), "downloaded_books.info");
    }
}
