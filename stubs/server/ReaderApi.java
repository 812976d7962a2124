package server;

/** Backend stand-in: the routes of issue 6. */
final class ReaderApi {
    static void register(BackendServer s) {
    }
}
