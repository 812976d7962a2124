package xs.weishuitang.book.entitty;

/**
 * One search history word; toString gives the word shown in the history list.
 */
public class SearchHistorysBean {

    private String historyword;

    public String getHistoryword() {
        return historyword;
    }

    public void setHistoryword(String historyword) {
        this.historyword = historyword;
    }

    @Override
    public String toString() {
        // Returns null, not the text "null", when no word has been set.
        return historyword;
    }
}
