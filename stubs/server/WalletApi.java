package server;

/** Backend stand-in: the routes of issue 11. */
final class WalletApi {
    static void register(BackendServer s) {
    }
}
