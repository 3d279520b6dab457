/* Stand-in server (see StandInServer): the auth endpoints. */
package standin;

final class AuthEndpoints {
    private AuthEndpoints() {
    }

    static void register(StandInServer s) {
    }
}
