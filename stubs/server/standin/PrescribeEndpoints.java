/* Stand-in server (see StandInServer): the prescribe endpoints. */
package standin;

final class PrescribeEndpoints {
    private PrescribeEndpoints() {
    }

    static void register(StandInServer s) {
    }
}
