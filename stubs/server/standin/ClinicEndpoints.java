/* Stand-in server (see StandInServer): the clinic endpoints. */
package standin;

final class ClinicEndpoints {
    private ClinicEndpoints() {
    }

    static void register(StandInServer s) {
    }
}
