/*
 * Immutable value holding one int code; the private constructor means instances come only from
 * getInstance.
 */
package xs.weishuitang.book.entitty.event;

public class TabSelectEvent {
    public final int code;

    public static TabSelectEvent getInstance(int code) {
        return new TabSelectEvent(code);
    }

    private TabSelectEvent(int code) {
        this.code = code;
    }
}
