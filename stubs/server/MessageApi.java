package server;

/** Backend stand-in: the routes of issue 13. */
final class MessageApi {
    static void register(BackendServer s) {
    }
}
