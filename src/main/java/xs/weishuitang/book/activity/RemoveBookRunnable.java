/*
 * Runnable that calls removeBook on the BookHistoryActivity given at construction, each time it
 * runs.
 */
package xs.weishuitang.book.activity;

class RemoveBookRunnable implements Runnable {
    private final BookHistoryActivity bookHistoryActivity;

    RemoveBookRunnable(BookHistoryActivity bookHistoryActivity) {
        this.bookHistoryActivity = bookHistoryActivity;
    }

    public void run() {
        bookHistoryActivity.removeBook();
    }
}
