/*
 * Immutable value pairing an int code with a message; the private constructor means instances come
 * only from the static getInstance factory.
 */
package xs.weishuitang.book.entitty.event;

public class TabSelect {
    public final int code;
    public final String message;

    public static TabSelect getInstance(int code, String message) {
        return new TabSelect(code, message);
    }

    private TabSelect(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
