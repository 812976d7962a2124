package server;

/** Backend stand-in: the routes of issue 7. */
final class ComicApi {
    static void register(BackendServer s) {
    }
}
