/* Stand-in server (see StandInServer): the order endpoints. */
package standin;

final class OrderEndpoints {
    private OrderEndpoints() {
    }

    static void register(StandInServer s) {
    }
}
