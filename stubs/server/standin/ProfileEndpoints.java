/* Stand-in server (see StandInServer): the profile endpoints. */
package standin;

final class ProfileEndpoints {
    private ProfileEndpoints() {
    }

    static void register(StandInServer s) {
    }
}
