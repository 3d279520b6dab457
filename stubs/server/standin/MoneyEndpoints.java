/* Stand-in server (see StandInServer): the money endpoints. */
package standin;

final class MoneyEndpoints {
    private MoneyEndpoints() {
    }

    static void register(StandInServer s) {
    }
}
