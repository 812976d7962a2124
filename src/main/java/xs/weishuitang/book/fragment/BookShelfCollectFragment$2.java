package xs.weishuitang.book.fragment;

/**
 * Runnable that calls removeBook on the fragment; it keeps a strong reference to the fragment
 * until it is dropped.
 */
class BookShelfCollectFragment$2 implements Runnable {
    final BookShelfCollectFragment fragment;

    BookShelfCollectFragment$2(BookShelfCollectFragment fragment) {
        this.fragment = fragment;
    }

    public void run() {
        this.fragment.removeBook();
    }
}
