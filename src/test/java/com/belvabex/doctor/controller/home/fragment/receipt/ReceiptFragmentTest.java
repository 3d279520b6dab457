/*
 * Drives the home screen's receipt tab under Robolectric against the bookings held by
 * TestSupport's server, checking both recycler lists. Each test signs a doctor in by phone, builds
 * HomeController, opens the tab and waits for rows to appear. The static helpers then find a row
 * by adapter position, scrolling it into view, and look up its child views by an id name made of a
 * row prefix plus a suffix. Tests edit the server's JSON in place between steps, so later loads,
 * reloads and taps see the change. The shared home field must be set by openReceipts or the push
 * test before any row lookup runs.
 */
package com.belvabex.doctor.controller.home.fragment.receipt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.belvabex.core.util.file.SharedPreferencesUtils;
import com.belvabex.doctor.R;
import com.belvabex.doctor.TestSupport;
import com.belvabex.doctor.bean.OrderDataBean;
import com.belvabex.doctor.controller.home.HomeController;
import com.belvabex.doctor.controller.kaifang.usermassage.KaiFangUserMassageController;
import com.belvabex.doctor.controller.order.OrderWeiKaiFang;
import com.belvabex.doctor.controller.scheduling.view.home.SchedulingController;
import com.belvabex.doctor.controller.user.information.comprehensive.view.ComprehensiveController;
import com.belvabex.doctor.controller.user.information.status.view.AuditStatusController;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The receipt tab: the in-clinic and home-visit lists against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ReceiptFragmentTest {
    /**
     * Id-name prefix of in-clinic row views; part joins it with a suffix, and a row whose layout
     * has no such id yields null.
     */
    private static final String DAODIAN = "item_jiezhen_fragment_daodian_";
    private static final String DAOJIA = "item_jiezhen_fragment_daojia_";
    /**
     * Assigned by openReceipts or the push test; the tab, button and pause/resume calls read it,
     * so it must be set before they run.
     */
    private HomeController home;

    @Before
    public void setUp() throws Exception {
        // Runs before each test and is paired with stop in tearDown, since the tests below change
        // server data in place.
        TestSupport.start();
        TestSupport.placeFix();
    }

    @After
    public void tearDown() {
        // JUnit runs this after each test, including one that fails, so the start in setUp is
        // always undone.
        TestSupport.stop();
    }

    /** Signs in, opens the main screen and taps the receipt tab (the in-clinic list shows). */
    private RecyclerView openReceipts(String phone) {
        TestSupport.signIn(phone);
        // setup() takes the activity through create, start and resume, so the tab bar is laid out
        // before the click below.
        home = Robolectric.buildActivity(HomeController.class).setup().get();
        home.findViewById(R.id.home_controller_receipt_lin).performClick();
        // The recycler belongs to a fragment added after the click, so the lookup is polled until
        // it appears rather than read at once.
        TestSupport.idleUntil(() -> home.findViewById(R.id.fragment_jiedan_recycler) != null);
        return home.findViewById(R.id.fragment_jiedan_recycler);
    }

    /**
     * Waits for an exact count, not a minimum: after page two loads the count must be 12, and
     * after a reload it must fall back to 10, so a larger stale count keeps the wait going.
     */
    public static void waitRows(RecyclerView list, int n) {
        TestSupport.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == n);
    }

    public static View row(RecyclerView list, int pos) {
        // scrolls again when a reload (a new adapter) has put the list back at the top
        TestSupport.idleUntil(() -> {
            if (list.findViewHolderForAdapterPosition(pos) != null) return true;
            list.scrollToPosition(pos);
            return false;
        });
        // The holder is looked up again after the wait instead of being kept from the lambda,
        // because the lambda only reports whether it was found.
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** The view with id prefix+name in the row, or null when the row is of another kind. */
    public static View part(View row, String prefix, String name) {
        // getIdentifier returns 0 for a name with no id in the app's package, which becomes null
        // here; a known id absent from this row's layout also gives null from findViewById.
        int id = row.getResources().getIdentifier(prefix + name, "id", row.getContext().getPackageName());
        return id == 0 ? null : row.findViewById(id);
    }

    public static String text(View row, String prefix, String name) {
        // Fails with a NullPointerException when part returns null, so call it only with a view
        // that this kind of row has.
        return ((TextView) part(row, prefix, name)).getText().toString();
    }

    private static JsonObject booking(int id) {
        // Tests change the returned object with addProperty and expect the app's next load to see
        // the change, matching the booking by its numeric id field.
        return TestSupport.server().find("bookings", b -> b.get("id").getAsInt() == id);
    }

    public static void drag(RecyclerView list, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        // The three events share down time t, so they form one gesture at x=5 that runs from the
        // down to the up within 200 ms.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, fromY, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 5, toY, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 5, toY, 0));
    }

    private static SharedPreferencesUtils prefs() {
        return SharedPreferencesUtils.getInstance(RuntimeEnvironment.getApplication());
    }

    /** A booking made meanwhile, a minute before booking 1: the in-clinic list shows it first. */
    private static void newBooking() {
        // deepCopy leaves booking 1 itself unchanged; the copy gets its own id and number so the
        // list treats it as a separate booking.
        JsonObject made = booking(1).deepCopy();
        made.addProperty("id", 99);
        made.addProperty("reserveNum", "R10099");
        made.addProperty("schedulingTime", made.get("schedulingTime").getAsLong() - 60);
        TestSupport.server().array("bookings").add(made);
    }

    /** Lets the loads already sent come back. */
    private static void settle() {
        // Uses wall-clock time, not the looper's, so idleUntil keeps processing for one real
        // second and replies already in flight can land before the test edits data or scrolls.
        long until = System.currentTimeMillis() + 1000;
        TestSupport.idleUntil(() -> System.currentTimeMillis() > until);
    }

    @Test
    public void inClinicListShowsWaitingThenFinishedInPagesOfTen() throws Exception {
        RecyclerView list = openReceipts("13800000003");
        // The first page shows 10 rows.
        waitRows(list, 10);
        TestSupport.screenshot(home, "receipt-daodian");
        View first = row(list, 0);
        assertEquals("王小明", text(first, DAODIAN, "sc_wwc_user_name"));
        assertEquals("R10001号", text(first, DAODIAN, "sc_wwc_hao"));
        assertEquals("杏林中医馆", text(first, DAODIAN, "sc_wwc_address"));
        assertEquals("80.0", text(first, DAODIAN, "sc_wwc_money"));
        View finished = row(list, 7);
        // Row 7 is a finished row: it lacks the waiting row's yizheng button and has ordermassage,
        // so waiting rows come before finished ones within the page.
        assertNull(part(finished, DAODIAN, "sc_wwc_yizheng"));
        assertNotNull(part(finished, DAODIAN, "sc_ywc_ordermassage"));

        // Scrolling to the last row of page one triggers the next page, which adds 2 rows to make
        // 12.
        list.smoothScrollToPosition(9);
        waitRows(list, 12);

        // a booking made meanwhile shows after pulling down at the top
        newBooking();
        list.scrollToPosition(0);
        // The pull only counts at the top, so the drag waits until the list can no longer scroll
        // up.
        TestSupport.idleUntil(() -> !list.canScrollVertically(-1));
        drag(list, 5, 400);
        // The reload brings back page one alone, 10 rows, now headed by booking 99's number.
        TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 10 && "R10099号".equals(text(row(list, 0), DAODIAN, "sc_wwc_hao")));
    }

    @Test
    public void diagnosedMovesTheBookingToFinished() throws Exception {
        RecyclerView list = openReceipts("13800000003");
        waitRows(list, 10);
        part(row(list, 0), DAODIAN, "sc_wwc_yizheng").performClick();
        // Waits for two things: the server's status for booking 1 reaching 6, and the reload, seen
        // as a different name now heading row 0.
        TestSupport.idleUntil(() -> booking(1).get("status").getAsInt() == 6
                && "刘芳".equals(text(row(list, 0), DAODIAN, "sc_wwc_user_name")));
        // Booking 1 is now at row 6 and is read through the sc_ywc ids of the finished layout.
        View moved = row(list, 6);
        assertEquals("R10001号", text(moved, DAODIAN, "sc_ywc_hao"));
        assertTrue(booking(1).has("finishTime"));

        part(moved, DAODIAN, "sc_ywc_ordermassage").performClick();
        // Robolectric records a started activity without launching it, so the intent is taken from
        // TestSupport and the screen is built from it by hand.
        Intent detail = TestSupport.nextScreen();
        assertEquals(OrderWeiKaiFang.class.getName(), detail.getComponent().getClassName());
        OrderWeiKaiFang a = Robolectric.buildActivity(OrderWeiKaiFang.class, detail).setup().get();
        TestSupport.screenshot(a, "order-weikaifang");
        assertEquals("到店就诊", TestSupport.text(a, R.id.controller_order_weikaifang_type_name));
        assertEquals("杏林中医馆", TestSupport.text(a, R.id.controller_order_weikaifang_address));
        assertEquals("订单已完成", TestSupport.text(a, R.id.item_daojia_chu_order_type_tv));
        assertEquals("王小明", TestSupport.text(a, R.id.controller_order_weikaifang_user_name));
    }

    @Test
    public void afterAReloadScrollingDownLoadsPageTwoAgain() {
        RecyclerView list = openReceipts("13800000003");
        waitRows(list, 10);
        list.smoothScrollToPosition(9);
        waitRows(list, 12);
        part(row(list, 0), DAODIAN, "sc_wwc_yizheng").performClick();
        // After page two has loaded, the tap reloads the list to 10 rows; the next scroll to row 9
        // must fetch page two again and return to 12.
        TestSupport.idleUntil(() -> booking(1).get("status").getAsInt() == 6 && list.getAdapter().getItemCount() == 10);
        list.smoothScrollToPosition(9);
        waitRows(list, 12);
    }

    @Test
    public void ordersOfOtherStatusesStillMakeAFullPage() {
        booking(8).addProperty("status", 4); // diagnosed: the first page shows 9 of its 10 orders
        RecyclerView list = openReceipts("13800000003");
        // With one of its 10 orders hidden, the first page shows 9 rows, so its last position is
        // 8; scrolling there must still request page two, giving 11.
        waitRows(list, 9);
        list.smoothScrollToPosition(8);
        waitRows(list, 11);
    }

    @Test
    public void homeVisitsAfterAResumeScrollingDownLoadsPageTwoAgain() {
        // Four copies of booking 19 make the home-visit list long enough for a second page: page
        // one shows 10 rows and the next load adds one.
        for (int i = 0; i < 4; i++) {
            JsonObject made = booking(19).deepCopy();
            made.addProperty("id", 90 + i);
            made.addProperty("reserveNum", "R1009" + i);
            TestSupport.server().array("bookings").add(made);
        }
        openReceipts("13800000003");
        home.findViewById(R.id.fragment_receipt_daojia).performClick();
        RecyclerView list = home.findViewById(R.id.fragment_jiuzhen_recycler);
        waitRows(list, 10);
        // Lets loads already sent finish, so the scroll below starts a fresh page-two request
        // instead of racing the first load.
        settle();
        list.smoothScrollToPosition(9);
        waitRows(list, 11);
        // Pausing and then resuming reloads the list back to 10 rows, after which scrolling must
        // load page two again.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(home);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(home);
        waitRows(list, 10);
        list.smoothScrollToPosition(9);
        waitRows(list, 11);
    }

    @Test
    public void homeVisitIsAcceptedThenDiagnosed() throws Exception {
        RecyclerView daoDian = openReceipts("13800000003");
        waitRows(daoDian, 10);
        home.findViewById(R.id.fragment_receipt_daojia).performClick();
        RecyclerView list = home.findViewById(R.id.fragment_jiuzhen_recycler);
        // The home-visit list starts with 7 rows.
        waitRows(list, 7);
        // Waits until the tab switch has hidden the in-clinic list, so the screenshot shows only
        // the home-visit one.
        TestSupport.idleUntil(() -> list.isShown() && !daoDian.isShown());
        TestSupport.screenshot(home, "receipt-daojia");
        View open = row(list, 0);
        assertEquals("R10014号", text(open, DAOJIA, "weijiedan_hao"));
        assertEquals("北京市 朝阳区 建国路88号3单元502", text(open, DAOJIA, "weijiedan_address"));
        assertEquals("腰膝酸软", text(open, DAOJIA, "weijiedan_user_ms"));
        // Row 3 has the yijiedan layout and row 5 the yiwancheng one, so the list is grouped by
        // state.
        assertNotNull(part(row(list, 3), DAOJIA, "yijiedan_chufang"));
        assertNotNull(part(row(list, 5), DAOJIA, "yiwancheng_ordermassage"));

        part(row(list, 0), DAOJIA, "weijiedan_yizheng").performClick();
        // Accepting sets booking 14 to status 3 and moves it into the next group at row 2; a
        // non-null yijiedan_hao part there shows that the row's layout has changed.
        TestSupport.idleUntil(() -> booking(14).get("status").getAsInt() == 3 && part(row(list, 2), DAOJIA, "yijiedan_hao") != null);
        View accepted = row(list, 2);
        assertEquals("R10014号", text(accepted, DAOJIA, "yijiedan_hao"));

        part(accepted, DAOJIA, "yijiedan_yizheng").performClick();
        // The second tap sets status 6 and moves the booking to row 4, now in the yiwancheng
        // layout.
        TestSupport.idleUntil(() -> booking(14).get("status").getAsInt() == 6 && part(row(list, 4), DAOJIA, "yiwancheng_hao") != null);
        assertEquals("R10014号", text(row(list, 4), DAOJIA, "yiwancheng_hao"));
    }

    @Test
    public void acceptingABookingNoLongerNewShowsTheServersMessage() {
        openReceipts("13800000003");
        home.findViewById(R.id.fragment_receipt_daojia).performClick();
        RecyclerView list = home.findViewById(R.id.fragment_jiuzhen_recycler);
        waitRows(list, 7);
        settle();
        // Changed on the server after the list has loaded, so the row still offers the accept
        // button while the server now rejects the request.
        booking(14).addProperty("status", 5);
        part(row(list, 0), DAOJIA, "weijiedan_yizheng").performClick();
        TestSupport.idleUntil(() -> "请求参数非法，请核实!".equals(ShadowToast.getTextOfLatestToast()));
        // The rejected request leaves the server record at status 5.
        assertEquals(5, booking(14).get("status").getAsInt());
    }

    @Test
    public void prescribingStoresTheDraftOnceAndOpensThePrescriptionScreen() {
        RecyclerView list = openReceipts("13800000003");
        waitRows(list, 10);
        // Tapping the same row's prescribe button twice; each tap opens the screen with type "1"
        // and num "R10001".
        for (int i = 0; i < 2; i++) {
            part(row(list, 0), DAODIAN, "sc_wwc_chufang").performClick();
            Intent next = TestSupport.nextScreen();
            assertEquals(KaiFangUserMassageController.class.getName(), next.getComponent().getClassName());
            assertEquals("1", next.getStringExtra("type"));
            assertEquals("R10001", next.getStringExtra("num"));
        }
        // Two taps leave one LitePal draft for R10001, not one per tap.
        List<OrderDataBean> drafts = DataSupport.findAll(OrderDataBean.class);
        assertEquals(1, drafts.size());
        assertEquals("R10001", drafts.get(0).getNum());
        // The draft's data field is a JSON string holding booking 1's patient fields.
        JsonObject draft = JsonParser.parseString(drafts.get(0).getData()).getAsJsonObject();
        assertEquals("王小明", draft.get("name").getAsString());
        assertEquals(2011, draft.get("recordId").getAsInt());
        assertEquals(1, draft.get("hospitalId").getAsInt());
        assertEquals(35, draft.get("age").getAsInt());
    }

    @Test
    public void emptyListsAddOpensTheScheduleOnceFeesAndAreaAreSet() throws Exception {
        // Giving every booking doctorId 5 leaves this doctor with no bookings, so the empty layout
        // with its add button shows.
        TestSupport.server().array("bookings").forEach(b -> b.getAsJsonObject().addProperty("doctorId", 5));
        openReceipts("13800000003");
        TestSupport.idleUntil(() -> home.findViewById(R.id.fragment_jiedan_lin).isShown() && prefs().getInt("ISSHENHE") == 1);
        TestSupport.screenshot(home, "receipt-empty");
        home.findViewById(R.id.fragment_jiedan_add).performClick();
        TestSupport.idleUntil(() -> "请先到设置页面完成诊费和到家范围设置！".equals(ShadowToast.getTextOfLatestToast()));

        // Fee and area objects are added to the doctor's server record without rebuilding the
        // screen; the second tap on add then opens SchedulingController.
        JsonObject doctor = TestSupport.server().doctorByPhone("13800000003");
        JsonObject cost = new JsonObject();
        cost.addProperty("cost", 80);
        cost.addProperty("costHome", 120);
        doctor.add("cost", cost);
        JsonObject area = new JsonObject();
        area.addProperty("adcode", "110105");
        doctor.add("hservice", area);
        home.findViewById(R.id.fragment_jiedan_add).performClick();
        assertEquals(SchedulingController.class.getName(), TestSupport.nextScreen().getComponent().getClassName());
    }

    @Test
    public void addRoutesDoctorsNotApprovedByTheirReviewState() {
        // Each case holds a phone, the expected ISTIJIAO value and the screen that add should open
        // for that doctor.
        String[][] cases = {{"13800000001", "0", ComprehensiveController.class.getName()}, {"13800000002", "1", AuditStatusController.class.getName()}};
        for (String[] c : cases) {
            // Reassigns home, so each case runs on a newly built activity within the same test.
            openReceipts(c[0]);
            TestSupport.idleUntil(() -> home.findViewById(R.id.fragment_jiuzhen_lin).getVisibility() == View.VISIBLE
                    && prefs().getInt("ISTIJIAO") == Integer.parseInt(c[1]));
            home.findViewById(R.id.fragment_receipt_daojia).performClick();
            home.findViewById(R.id.fragment_jiuzhen_add).performClick();
            Intent next = TestSupport.nextScreen();
            assertEquals(c[2], next.getComponent().getClassName());
            assertEquals("1", next.getStringExtra("flag"));
        }
    }

    @Test
    public void aPushOpensTheInClinicListAndAnotherRefreshesIt() {
        TestSupport.signIn("13800000003");
        // The extra under the JPush notification-title key makes HomeController open on the
        // in-clinic list without a tab tap.
        Intent push = new Intent(RuntimeEnvironment.getApplication(), HomeController.class).putExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", "新订单");
        home = Robolectric.buildActivity(HomeController.class, push).setup().get();
        TestSupport.idleUntil(() -> home.findViewById(R.id.fragment_jiedan_recycler) != null);
        RecyclerView list = home.findViewById(R.id.fragment_jiedan_recycler);
        waitRows(list, 10);
        settle();
        newBooking();
        // Called through the static homeController field while the list is showing; the list
        // reloads and shows booking 99 first.
        HomeController.homeController.openReciptFragment();
        TestSupport.idleUntil(() -> "R10099号".equals(text(row(list, 0), DAODIAN, "sc_wwc_hao")));
        // The first fragment still holds exactly two child fragments, so opening the tab again
        // does not add a second set.
        assertEquals(2, home.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments().size());
    }
}
