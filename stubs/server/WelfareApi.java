package server;

/** Backend stand-in: the routes of issue 12. */
final class WelfareApi {
    static void register(BackendServer s) {
    }
}
