package xs.weishuitang.book.event;

/**
 * Marker event with no fields: the book details should be loaded again.
 */
public class BookInfoRefreshEvent {
}
