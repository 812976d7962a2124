package xs.weishuitang.book.event;

/**
 * Marker event with no fields: a comment was posted for the book.
 */
public class FictionEvaluateEvent {
}
