package server;

/** Backend stand-in: the routes of issue 8. */
final class SearchApi {
    static void register(BackendServer s) {
    }
}
