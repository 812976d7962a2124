package server;

/** Backend stand-in: the routes of issue 4. */
final class HomeApi {
    static void register(BackendServer s) {
    }
}
