/* Stand-in server (see StandInServer): the schedule endpoints. */
package standin;

final class ScheduleEndpoints {
    private ScheduleEndpoints() {
    }

    static void register(StandInServer s) {
    }
}
