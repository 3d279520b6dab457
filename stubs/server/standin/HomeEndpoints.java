/* Stand-in server (see StandInServer): the home endpoints. */
package standin;

final class HomeEndpoints {
    private HomeEndpoints() {
    }

    static void register(StandInServer s) {
    }
}
