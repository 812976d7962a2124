package book_reader.util;

import java.util.List;

/**
 * 一个章节：章节文件路径、名称、在目录中的序号、读到的页
 */
public class TxtChapter {
    private String bookPath;
    private String chapterName;
    private int durChapterIndex;
    private int durChapterPage;
    private List<TRPage> pageList;

    public TxtChapter(String bookPath, String chapterName, int durChapterIndex, int durChapterPage) {
        this.bookPath = bookPath;
        this.chapterName = chapterName;
        this.durChapterIndex = durChapterIndex;
        this.durChapterPage = durChapterPage;
    }

    public String getBookPath() {
        return bookPath;
    }

    public String getChapterName() {
        return chapterName;
    }

    public int getDurChapterIndex() {
        return durChapterIndex;
    }

    public int getDurChapterPage() {
        return durChapterPage;
    }

    public List<TRPage> getPageList() {
        return pageList;
    }

    public void setPageList(List<TRPage> pageList) {
        this.pageList = pageList;
    }

    @Override
    public String toString() {
        return "TxtChapter{" +
                "bookPath='" + bookPath + '\'' +
                ", chapterName='" + chapterName + '\'' +
                ", durChapterIndex=" + durChapterIndex +
                ", durChapterPage=" + durChapterPage +
                '}';
    }
}
