package xs.weishuitang.book.fragment;

/**
 * Runnable that calls removeBook on the fragment; it keeps a strong reference to the fragment
 * until it is dropped.
 */
class BookShelfHistoryFragment$1 implements Runnable {
    final BookShelfHistoryFragment fragment;

    BookShelfHistoryFragment$1(BookShelfHistoryFragment fragment) {
        this.fragment = fragment;
    }

    public void run() {
        this.fragment.removeBook();
    }
}
