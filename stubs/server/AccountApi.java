package server;

/** Backend stand-in: the routes of issue 10. */
final class AccountApi {
    static void register(BackendServer s) {
    }
}
