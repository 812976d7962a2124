package server;

/** Backend stand-in: the routes of issue 5. */
final class DetailApi {
    static void register(BackendServer s) {
    }
}
