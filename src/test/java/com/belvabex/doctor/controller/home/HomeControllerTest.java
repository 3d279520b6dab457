/*
 * Drives the main activity and its tab fragments against the local server, signing in a seeded
 * doctor and, when the test allows location, placing a fix before each build. Helpers read the
 * next started activity as a class, find the visible fragment and compare tab text colours, so
 * navigation checks need no knowledge of the layout. Tests edit server records directly between
 * steps, such as booking statuses or the doctor's name, and a pull or a fresh build then shows the
 * change. Push behaviour is driven by calling MyReceiver directly, with a shadowed ActivityManager
 * task list deciding which path it takes.
 */
package com.belvabex.doctor.controller.home;

import static com.belvabex.doctor.TestSupport.click;
import static com.belvabex.doctor.TestSupport.idle;
import static com.belvabex.doctor.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.belvabex.core.util.file.SharedPreferencesUtils;
import com.belvabex.doctor.R;
import com.belvabex.doctor.TestSupport;
import com.belvabex.doctor.controller.docset.view.DocSetHomeController;
import com.belvabex.doctor.controller.home.fragment.home.HomeFragment;
import com.belvabex.doctor.controller.home.fragment.my.MyFragment;
import com.belvabex.doctor.controller.home.fragment.receipt.ReceiptFragment;
import com.belvabex.doctor.controller.home.fragment.receipt.daodian.DaoDianFragment;
import com.belvabex.doctor.controller.home.fragment.receipt.daojia.DaoJiaFragment;
import com.belvabex.doctor.controller.home.ui.PageRecyclerView;
import com.belvabex.doctor.controller.hospitalmanagement.view.YiGuanGuanLiController;
import com.belvabex.doctor.controller.kaifang.usermassage.KaiFangUserMassageController;
import com.belvabex.doctor.controller.order.OrderController;
import com.belvabex.doctor.controller.pingjia.PingJiaController;
import com.belvabex.doctor.controller.shouyi.MyShouYiController;
import com.belvabex.doctor.controller.user.information.comprehensive.view.ComprehensiveController;
import com.belvabex.doctor.controller.user.information.status.view.AuditStatusController;
import com.belvabex.doctor.controller.user.information.updata.view.UpdataController;
import com.belvabex.doctor.rongyun.controller.ConversationListActivity;
import com.belvabex.doctor.util.MyReceiver;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Collections;

import cn.jpush.android.api.JPushInterface;
import io.rong.imkit.RongIM;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import standin.StandInServer;

/**
 * Each test builds its own activity after TestSupport.start has cleared preferences, so session
 * and review state are only those the test itself sets up.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeControllerTest {
    /**
     * The doctor with id 3, whose review state is approved; the other phones used below belong to
     * doctors in other review states.
     */
    private static final String APPROVED = "13800000003";
    private StandInServer server;
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = TestSupport.start();
    }

    @After
    public void tearDown() {
        TestSupport.stop();
    }

    /**
     * Signs in before building, so the activity's first requests already carry a session, and
     * places the fix so its location request finds a granted permission; without locationAllowed
     * the activity asks for the permission instead.
     */
    private HomeController open(String phone, boolean locationAllowed) {
        TestSupport.signIn(phone);
        if (locationAllowed) TestSupport.placeFix();
        return Robolectric.buildActivity(HomeController.class).setup().get();
    }

    /**
     * Looks up the server's own doctor record by id, so edits here change what the server replies
     * with.
     */
    private JsonObject doctor(int id) {
        return server.find("doctors", d -> d.get("id").getAsInt() == id);
    }

    /**
     * Pops the next started activity from this activity's shadow and maps it to a class; returns
     * null when nothing has been started since the last pop.
     */
    private static Class<?> next(Activity a) {
        Intent intent = shadowOf(a).getNextStartedActivity();
        return intent == null ? null : intentClass(intent);
    }

    /**
     * Loading the class named in the intent lets tests compare against class literals; an unknown
     * name fails the test.
     */
    private static Class<?> intentClass(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Returns the first top-level fragment of the type that is currently visible; hidden tab
     * fragments are skipped, so null means that tab is not showing.
     */
    private static <T extends Fragment> T shown(HomeController a, Class<T> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isVisible()) return type.cast(f);
        }
        return null;
    }

    /**
     * Unlike shown, stops at the first child fragment of the type and reports its visibility,
     * returning false when the parent holds no such child.
     */
    private static boolean childShown(Fragment parent, Class<?> type) {
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.isVisible();
        }
        return false;
    }

    private static int color(Activity a, int tv) {
        return ((TextView) a.findViewById(tv)).getCurrentTextColor();
    }

    @Test
    public void homeTabShowsProfileCountsAndUpcomingBookings() throws Exception {
        HomeController a = open(APPROVED, true);
        // Waits for both the profile name and the bookings section, which come from separate
        // replies.
        TestSupport.idleUntil(() -> text(a, R.id.fragment_home_doctor_name).equals("李华")
                && a.findViewById(R.id.lin_order).getVisibility() == View.VISIBLE);
        assertEquals("已认证", text(a, R.id.fragment_home_isattestation));
        assertEquals("中医科", text(a, R.id.fragment_home_department));
        // Recomputes the month total from the server's bookings: a booking counts when its status
        // is not 5, not above 6, and its day falls in the current month and year. For example,
        // status 6 today counts, while status 5, status 7, or any booking from last month does
        // not.
        LocalDate today = LocalDate.now();
        int month = 0;
        for (JsonElement e : server.array("bookings")) {
            JsonObject b = e.getAsJsonObject();
            // schedulingTime holds epoch seconds and is turned into a calendar day in the system
            // default zone.
            LocalDate day = Instant.ofEpochSecond(b.get("schedulingTime").getAsLong()).atZone(ZoneId.systemDefault()).toLocalDate();
            int st = b.get("status").getAsInt();
            if (st != 5 && st <= 6 && day.getMonth() == today.getMonth() && day.getYear() == today.getYear()) month++;
        }
        // The seeded bookings give 4 for both today and tomorrow.
        TestSupport.idleUntil(() -> text(a, R.id.fragment_home_today_num).equals("4"));
        assertEquals("4", text(a, R.id.fragment_home_tomorrow_num));
        assertEquals(month + "", text(a, R.id.fragment_home_addup_num));
        // the three new home visits, one card a page, one dot a page
        TestSupport.idleUntil(() -> text(a, R.id.item_home_fragment_list_user_name).equals("陈建国"));
        // One card per new home visit, so three cards.
        assertEquals(3, ((PageRecyclerView) a.findViewById(R.id.fragment_home_recycl)).getAdapter().getItemCount());
        assertEquals("北京市朝阳区建国路88号3单元502", text(a, R.id.item_home_fragment_list_address));
        assertEquals(View.GONE, a.findViewById(R.id.fragment_home_doder_null).getVisibility());
        TestSupport.idleUntil(() -> ((ImageView) a.findViewById(R.id.fragment_home_doctor_img)).getDrawable() instanceof BitmapDrawable);
        TestSupport.screenshot(a, "home-tab");

        // the patient takes the visits elsewhere and the doctor is renamed: a pull reloads all
        for (JsonElement e : server.array("bookings")) e.getAsJsonObject().addProperty("status", 8);
        doctor(3).addProperty("name", "李华明");
        // Status 8 is above the limit of 6, so every booking drops out of the counts: after this
        // pull the today count is 0 and the empty panel replaces the bookings section.
        pull((SwipeRefreshLayout) a.findViewById(R.id.fragment_home_swir));
        TestSupport.idleUntil(() -> text(a, R.id.fragment_home_doctor_name).equals("李华明")
                && a.findViewById(R.id.fragment_home_doder_null).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, a.findViewById(R.id.lin_order).getVisibility());
        assertEquals("0", text(a, R.id.fragment_home_today_num));
    }

    /** What the layout does when a pull is released (its spinner animation does not end here). */
    private static void pull(SwipeRefreshLayout layout) throws Exception {
        // The listener is the one the home fragment registered; calling it runs the same reload a
        // released pull would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    @Test
    public void onlineToggleFollowsTheServerBothWays() throws Exception {
        HomeController a = open(APPROVED, true);
        // The toggle starts offline, and each tap changes its label only after the server has
        // answered.
        TestSupport.idleUntil(() -> text(a, R.id.fragment_home_line_tv).equals("上线"));
        click(a, R.id.fragment_home_down_line_relative);
        TestSupport.idleUntil(() -> text(a, R.id.fragment_home_line_tv).equals("下线"));
        // Going online sends the fix's coordinates along with the online value 1.
        assertEquals(1, doctor(3).get("online").getAsInt());
        assertEquals(116.41, doctor(3).get("lon").getAsDouble(), 1e-6);
        assertEquals(39.914, doctor(3).get("lat").getAsDouble(), 1e-6);
        click(a, R.id.fragment_home_down_line_relative);
        TestSupport.idleUntil(() -> text(a, R.id.fragment_home_line_tv).equals("上线"));
        assertEquals(0, doctor(3).get("online").getAsInt());
        click(a, R.id.fragment_home_down_line_relative);
        TestSupport.idleUntil(() -> text(a, R.id.fragment_home_line_tv).equals("下线"));
        // After the third tap the doctor is online again, and the toggle's background is the
        // expected drawable for that state, matched by the resource id it was created from.
        assertEquals(shadowOf(ContextCompat.getDrawable(a, R.drawable.index_shangxian)).getCreatedFromResId(),
                shadowOf(a.findViewById(R.id.fragment_home_down_line_relative).getBackground()).getCreatedFromResId());
    }

    @Test
    public void refusedLocationShowsItsToastAndTheToggleSendsNothing() {
        // Without the fix no permission is granted, so the activity asks for coarse location.
        HomeController a = open(APPROVED, false);
        String[] asked = shadowOf(a).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.ACCESS_COARSE_LOCATION, asked[0]);
        // Denying with request code 1000 gives one toast; a later toggle tap gives another toast
        // and never reaches the server, so the record has no online field.
        a.onRequestPermissionsResult(1000, asked, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("请同意定位权限", ShadowToast.getTextOfLatestToast());
        TestSupport.idleUntil(() -> text(a, R.id.fragment_home_line_tv).equals("上线"));
        click(a, R.id.fragment_home_down_line_relative);
        assertEquals("请到设置中打开定位权限", ShadowToast.getTextOfLatestToast());
        assertFalse(doctor(3).has("online"));
    }

    @Test
    public void doctorsNotApprovedAreRoutedByTheirReviewState() {
        // Each case holds a seeded doctor's phone, the review label shown for that doctor, and
        // which gate screen its blocked taps open.
        String[][] cases = {
                {"13800000001", "未认证", "Comprehensive"},
                {"13800000002", "认证中", "AuditStatus"},
                {"13800000004", "认证失败", "AuditStatus"}};
        for (String[] c : cases) {
            HomeController a = open(c[0], true);
            TestSupport.idleUntil(() -> text(a, R.id.fragment_home_isattestation).equals(c[1]));
            Class<?> gate = c[2].equals("Comprehensive") ? ComprehensiveController.class : AuditStatusController.class;
            // The news entry, the online toggle and the drugs tab all open the gate with flag "1"
            // instead of their own screens, and the name field stays empty.
            for (int id : new int[]{R.id.fragment_home_news, R.id.fragment_home_down_line_relative, R.id.home_controller_drugs_lin}) {
                click(a, id);
                Intent intent = shadowOf(a).getNextStartedActivity();
                assertEquals(gate, intentClass(intent));
                assertEquals("1", intent.getStringExtra("flag"));
            }
            assertEquals("", text(a, R.id.fragment_home_doctor_name));
        }
    }

    @Test
    public void cardAcceptButtonOpensTheHomeVisitList() {
        HomeController a = open(APPROVED, true);
        // Runs twice, so the second pass checks that the card still switches to the home-visit
        // list after the in-clinic list was chosen.
        for (int i = 0; i < 2; i++) {
            TestSupport.idleUntil(() -> text(a, R.id.item_home_fragment_list_user_name).equals("陈建国"));
            click(a, R.id.item_home_fragment_list_jiezhen);
            ReceiptFragment receipt = shown(a, ReceiptFragment.class);
            assertTrue(childShown(receipt, DaoJiaFragment.class));
            assertFalse(childShown(receipt, DaoDianFragment.class));
            assertEquals(null, shown(a, HomeFragment.class));
            assertEquals(ContextCompat.getColor(a, R.color.buttonBackgroundBlue), color(a, R.id.home_controller_receipt_tv));
            // the in-clinic list chosen, then back to the home tab: the card switches the list again
            click(a, R.id.fragment_receipt_daodian);
            click(a, R.id.home_controller_home_lin);
        }
    }

    @Test
    public void messagesListTheImConversationsAndTheDotFollowsTheUnreadCount() throws Exception {
        HomeController a = open(APPROVED, true);
        // Waits until the IM client is connected as this doctor; the stored token and name, the
        // push alias and the tags are checked after that.
        TestSupport.idleUntil(() -> "doctor3".equals(RongIM.getInstance().getCurrentUserId()));
        SharedPreferencesUtils prefs = SharedPreferencesUtils.getInstance(a);
        assertEquals(doctor(3).get("rongToken").getAsString(), prefs.getString("Doc_RongToken"));
        assertEquals("李华", prefs.getString("Doc_RongName"));
        assertEquals("doctor3", JPushInterface.alias);
        assertEquals(Collections.singleton("doctor"), JPushInterface.tags);
        assertEquals(View.GONE, a.findViewById(R.id.fragment_home_news_dian).getVisibility());

        // One incoming message makes the unread dot appear; opening its conversation later clears
        // both the row's count and the dot.
        RongIM.getInstance().receiveMessage("patient201", "王小明", "医生您好，明天几点到？");
        assertEquals(View.VISIBLE, a.findViewById(R.id.fragment_home_news_dian).getVisibility());

        click(a, R.id.fragment_home_news);
        assertEquals(ConversationListActivity.class, next(a));
        // Built separately, because the started intent is only recorded by the shadow, not
        // launched.
        ConversationListActivity list = Robolectric.buildActivity(ConversationListActivity.class).setup().get();
        ListView rows = (ListView) list.findViewById(R.id.conversation_list);
        // The list fills from posted work, so the looper runs before the rows are counted.
        idle();
        assertEquals(1, rows.getChildCount());
        assertEquals("王小明", text(list, R.id.item_conversation_title));
        assertEquals("医生您好，明天几点到？", text(list, R.id.item_conversation_message));
        assertEquals("1", text(list, R.id.item_conversation_unread));
        TestSupport.screenshot(list, "conversation-list");
        shadowOf(rows).performItemClick(0);
        idle();
        assertEquals(View.GONE, list.findViewById(R.id.item_conversation_unread).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.fragment_home_news_dian).getVisibility());
    }

    @Test
    public void openedPushShowsTheReceiptTabAndAReceivedOnePlaysTheSound() {
        // The receiver's choice depends on the task list that ActivityManager reports, so each
        // case sets that list first.
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        // no task at all: the app isn't running, so the push starts it
        shadowOf(am).setTasks(Collections.emptyList());
        new MyReceiver().onReceive(app, new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").putExtra("cn.jpush.android.EXTRA", "{}"));
        assertEquals(HomeController.class, intentClass(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()));
        ActivityManager.RunningTaskInfo other = new ActivityManager.RunningTaskInfo();
        other.topActivity = new ComponentName("com.other.app", "com.other.app.Main");
        // A task whose top activity belongs to another app leads to the same result as no task:
        // the push starts the home screen again.
        shadowOf(am).setTasks(Collections.singletonList(other));
        Intent push = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").putExtra("cn.jpush.android.EXTRA", "{}");
        new MyReceiver().onReceive(app, push);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HomeController.class, intentClass(started));
        TestSupport.signIn(APPROVED);
        TestSupport.placeFix();
        // Building from the started intent lets its contents decide the opening tab: the receipt
        // tab, showing the in-clinic list.
        HomeController a = Robolectric.buildActivity(HomeController.class, started).setup().get();
        ReceiptFragment receipt = shown(a, ReceiptFragment.class);
        assertTrue(childShown(receipt, DaoDianFragment.class));
        assertEquals(ContextCompat.getColor(a, R.color.buttonBackgroundBlue), color(a, R.id.home_controller_receipt_tv));
        // dark status-bar icons over the light receipt tab, as a tab click gives them
        assertTrue((a.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0);

        // with the app showing, the open push switches the running screen to the receipt tab
        click(a, R.id.home_controller_home_lin);
        assertEquals(null, shown(a, ReceiptFragment.class));
        // With this app's home screen on top, the push switches the running activity to the
        // receipt tab and starts no new activity.
        ActivityManager.RunningTaskInfo mine = new ActivityManager.RunningTaskInfo();
        mine.topActivity = new ComponentName(app, HomeController.class);
        shadowOf(am).setTasks(Collections.singletonList(mine));
        new MyReceiver().onReceive(app, push);
        idle();
        assertTrue(shown(a, ReceiptFragment.class) != null);
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // Registers the notify sound with a 200 ms duration so the shadow player can prepare it;
        // the create listener captures that player so the test can check it reached STARTED.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + R.raw.notify),
                new ShadowMediaPlayer.MediaInfo(200, 0));
        final ShadowMediaPlayer[] player = new ShadowMediaPlayer[1];
        ShadowMediaPlayer.setCreateListener((mp, shadow) -> player[0] = shadow);
        new MyReceiver().onReceive(app, new Intent("cn.jpush.android.intent.NOTIFICATION_RECEIVED").putExtra("cn.jpush.android.EXTRA", "{}"));
        assertEquals(ShadowMediaPlayer.State.STARTED, player[0].getState());
    }

    @Test
    public void myTabOffersEachOfTheDoctorsScreensOnceApproved() throws Exception {
        // For a doctor not yet approved, the profile entry opens the form with flag "1", while the
        // settings entry opens its screen directly.
        HomeController fresh = open("13800000001", true);
        click(fresh, R.id.home_controller_my_lin);
        click(fresh, R.id.fragment_my_updata);
        Intent intent = shadowOf(fresh).getNextStartedActivity();
        assertEquals(ComprehensiveController.class, intentClass(intent));
        assertEquals("1", intent.getStringExtra("flag"));
        click(fresh, R.id.fragment_my_set);
        assertEquals(DocSetHomeController.class, next(fresh));

        HomeController a = open(APPROVED, true);
        // The approved value reaches preferences only after loading, so the entry taps wait for
        // it.
        TestSupport.idleUntil(() -> SharedPreferencesUtils.getInstance(a).getInt("ISSHENHE") == 1);
        click(a, R.id.home_controller_my_lin);
        assertTrue(shown(a, MyFragment.class) != null);
        assertEquals(ContextCompat.getColor(a, R.color.buttonBackgroundBlue), color(a, R.id.home_controller_my_tv));
        TestSupport.screenshot(a, "my-tab");
        // Entries and expected screens are paired by index; each tap's started activity is popped,
        // so the next check sees only its own.
        int[] entries = {R.id.fragment_my_updata, R.id.fragment_my_order, R.id.fragment_my_shouyi,
                R.id.fragment_my_pingjia, R.id.fragment_my_yiguan, R.id.fragment_my_set};
        Class<?>[] screens = {UpdataController.class, OrderController.class, MyShouYiController.class,
                PingJiaController.class, YiGuanGuanLiController.class, DocSetHomeController.class};
        for (int i = 0; i < entries.length; i++) {
            click(a, entries[i]);
            assertEquals(screens[i], next(a));
        }
    }

    @Test
    public void tabsSwitchAndRestyleAliasIsRegisteredAndBackTwiceExits() {
        HomeController a = open(APPROVED, true);
        // Waits until the server record gains a platform field from a request sent after the home
        // screen opens, and checks that it is 1.
        TestSupport.idleUntil(() -> doctor(3).has("platform"));
        assertEquals(1, doctor(3).get("platform").getAsInt());
        int blue = ContextCompat.getColor(a, R.color.buttonBackgroundBlue), grey = ContextCompat.getColor(a, R.color.subTitleTextColor);
        assertEquals(blue, color(a, R.id.home_controller_home_tv));
        click(a, R.id.home_controller_receipt_lin);
        assertTrue(shown(a, ReceiptFragment.class) != null);
        assertEquals(null, shown(a, HomeFragment.class));
        assertEquals(blue, color(a, R.id.home_controller_receipt_tv));
        assertEquals(grey, color(a, R.id.home_controller_home_tv));
        click(a, R.id.home_controller_home_lin);
        assertTrue(shown(a, HomeFragment.class) != null);
        assertEquals(null, shown(a, ReceiptFragment.class));
        assertEquals(blue, color(a, R.id.home_controller_home_tv));
        assertEquals(grey, color(a, R.id.home_controller_receipt_tv));
        // the drugs tab opens a walk-in prescription and leaves the highlighted tab alone
        click(a, R.id.home_controller_drugs_lin);
        Intent drugs = shadowOf(a).getNextStartedActivity();
        assertEquals(KaiFangUserMassageController.class, intentClass(drugs));
        assertEquals("2", drugs.getStringExtra("type"));
        assertEquals(blue, color(a, R.id.home_controller_home_tv));

        // The first back press only shows a toast and leaves the activity running; a second press
        // right after finishes it.
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(a.isFinishing());
    }
}
