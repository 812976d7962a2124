package server;

/** Backend stand-in: the routes of issue 9. */
final class ShelfApi {
    static void register(BackendServer s) {
    }
}
