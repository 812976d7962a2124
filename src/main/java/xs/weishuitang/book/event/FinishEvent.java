/*
 * Declares no fields or methods, so an instance carries nothing beyond its type.
 */
package xs.weishuitang.book.event;

public class FinishEvent {
}
