/*
 * Robolectric tests for the seven-day schedule in SchedulingController and the slot editor
 * AddController with its in-clinic and home-visit fragments. The doctor record returned by signIn
 * is the one the server reads and writes. Tests seed its slots and clinicIds before opening a
 * screen, then read slots and auto back to see what was saved. begin gives the epoch seconds a
 * slot is stored under, and slotAt finds the saved slot. Editors are opened through openSlot, and
 * after a save reloadAfter hands the editor's result back so the schedule reloads, since
 * Robolectric does not deliver it between built activities on its own.
 */
package com.belvabex.doctor.controller.scheduling;

import static com.belvabex.doctor.TestSupport.idle;
import static com.belvabex.doctor.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.belvabex.doctor.R;
import com.belvabex.doctor.TestSupport;
import com.belvabex.doctor.controller.addhospital.view.AddHospitalController;
import com.belvabex.doctor.controller.scheduling.view.add.AddController;
import com.belvabex.doctor.controller.scheduling.view.add.fragment.DaoDianFragment;
import com.belvabex.doctor.controller.scheduling.view.add.fragment.DaoJiaFragment;
import com.belvabex.doctor.controller.scheduling.view.home.SchedulingController;
import com.belvabex.doctor.controller.user.login.view.UserLoginController;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The doctor's seven-day schedule: slots, the auto switch, setting in-clinic and home-visit slots. */
@RunWith(RobolectricTestRunner.class)
public class SchedulingTest {
    /**
     * Tests seed slots and clinicIds here before opening a screen and read slots and auto
     * afterwards to see what the screens saved.
     */
    private JsonObject doctor;

    @Before
    public void setUp() throws Exception {
        TestSupport.start();
        doctor = TestSupport.signIn("13800000003");
    }

    @After
    public void tearDown() {
        TestSupport.stop();
    }

    /**
     * Returns the epoch seconds of local time at hour:30 on the day that lies day days from today;
     * begin(1, 8) is tomorrow at 08:30. Slot beginTime values are compared to this exactly, so a
     * slot at any other minute would not match.
     */
    static long begin(int day, int hour) {
        return LocalDate.now().plusDays(day).atTime(hour, 30).atZone(ZoneId.systemDefault()).toEpochSecond();
    }

    /**
     * Scans the doctor's slots for an exact beginTime match and returns null when there is no
     * slots array or no match.
     */
    private JsonObject slotAt(long begin) {
        for (JsonElement e : doctor.has("slots") ? doctor.getAsJsonArray("slots") : new JsonArray()) {
            if (e.getAsJsonObject().get("beginTime").getAsLong() == begin) return e.getAsJsonObject();
        }
        return null;
    }

    /**
     * The list adapter is set only after loading, so waiting for it means the week is ready.
     */
    private static SchedulingController openSchedule() {
        SchedulingController a = Robolectric.buildActivity(SchedulingController.class).setup().get();
        ListView list = a.findViewById(R.id.controller_scheduling_list);
        TestSupport.idleUntil(() -> list.getAdapter() != null);
        return a;
    }

    /**
     * The adapter builds a fresh view here with no recycled one, so the row reflects current data
     * regardless of what is on screen.
     */
    private static View row(SchedulingController a, int position) {
        ListView list = a.findViewById(R.id.controller_scheduling_list);
        return list.getAdapter().getView(position, null, list);
    }

    /** Taps a slot of a row and opens the editor it starts. */
    private static AddController openSlot(SchedulingController a, int position, int slotId) {
        // The editor is built from the intent the click started, so it opens on that row's day and
        // slot.
        row(a, position).findViewById(slotId).performClick();
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(AddController.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(AddController.class, intent).setup().get();
    }

    /**
     * The editor must have finished with result code 1; handing request code 1 back to the
     * schedule is what makes it reload.
     */
    private static void reloadAfter(SchedulingController a, AddController add) {
        assertEquals(1, shadowOf(add).getResultCode());
        shadowOf(a).receiveResult(new Intent(a, AddController.class), 1, null);
    }

    @Test
    public void showsSevenDaysWithEmptyInClinicAndHomeVisitSlots() throws Exception {
        JsonArray slots = new JsonArray();
        // Tomorrow 08:30, an in-clinic (type 1) slot for 5 with its clinic's name.
        slots.add(JsonParser.parseString("{\"beginTime\":" + begin(1, 8) + ",\"type\":1,\"realCount\":5,\"hospitalId\":1,\"hospital\":{\"name\":\"杏林中医馆\"}}"));
        slots.add(JsonParser.parseString("{\"beginTime\":" + begin(2, 13) + ",\"type\":2,\"realCount\":3}"));
        // Eight days ahead lies past the seven rows for days 0 to 6, so this slot shows nowhere
        // and rows 3 to 6 keep their add icons.
        slots.add(JsonParser.parseString("{\"beginTime\":" + begin(8, 8) + ",\"type\":2,\"realCount\":9}"));
        doctor.add("slots", slots);
        SchedulingController a = openSchedule();
        TestSupport.screenshot(a, "schedule-week");

        ListView list = a.findViewById(R.id.controller_scheduling_list);
        assertEquals(7, list.getAdapter().getCount());
        View today = row(a, 0);
        assertEquals("今天", text(today, R.id.item_scheduling_week));
        assertEquals(new SimpleDateFormat("MM-dd").format(new Date()), text(today, R.id.item_scheduling_rq));
        // Today's row is greyed out with 0xFFC1C2C4.
        assertEquals(0xFFC1C2C4, ((ColorDrawable) today.findViewById(R.id.item_scheduling_back).getBackground()).getColor());
        assertEquals("明天", text(row(a, 1), R.id.item_scheduling_week));

        // Columns go by time, not by type: su views show the 08:30 slot and xu views the 13:30
        // slot, so tomorrow's 08:30 clinic slot fills su and leaves xu's add icon.
        View clinic = row(a, 1);
        assertEquals(View.GONE, clinic.findViewById(R.id.item_scheduling_su_add_img).getVisibility());
        assertEquals("已设置5人", text(clinic, R.id.item_scheduling_su_num));
        assertEquals("杏林中医馆", text(clinic, R.id.item_scheduling_su_name));
        assertEquals(0xFF99D9F3, ((ColorDrawable) clinic.findViewById(R.id.item_scheduling_su_rela).getBackground()).getColor());
        assertEquals(View.VISIBLE, clinic.findViewById(R.id.item_scheduling_xu_add_img).getVisibility());

        View home = row(a, 2);
        assertEquals("已设置3人", text(home, R.id.item_scheduling_xu_num));
        // A home-visit slot has no clinic, so its name view is hidden.
        assertEquals(View.GONE, home.findViewById(R.id.item_scheduling_xu_name).getVisibility());
        assertEquals(0xFF96FAEC, ((ColorDrawable) home.findViewById(R.id.item_scheduling_xu_rela).getBackground()).getColor());
        for (int i = 3; i < 7; i++) {
            assertEquals(View.VISIBLE, row(a, i).findViewById(R.id.item_scheduling_su_add_img).getVisibility());
        }

        // Today's slots cannot be edited: tapping gives a toast and starts no editor.
        today.findViewById(R.id.item_scheduling_su_rela).performClick();
        assertEquals("今日排班不可修改", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void scrolledRowsShowTheirOwnDay() {
        JsonArray slots = new JsonArray();
        slots.add(JsonParser.parseString("{\"beginTime\":" + begin(1, 8) + ",\"type\":2,\"realCount\":4}"));
        doctor.add("slots", slots);
        SchedulingController a = openSchedule();
        ListView list = a.findViewById(R.id.controller_scheduling_list);
        // Scrolling this far makes the list reuse row views, and each reused view must be rebound
        // to its own day.
        list.scrollListBy(1000);
        idle();
        assertTrue(list.getFirstVisiblePosition() > 0);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            int position = list.getFirstVisiblePosition() + i;
            // Row 0 is off screen here, so no visible row may keep today's grey.
            assertEquals(0xFFFFFFFF, ((ColorDrawable) row.findViewById(R.id.item_scheduling_back).getBackground()).getColor());
            // Only position 1, tomorrow, has the 08:30 slot, so only it hides the add icon and
            // shows the slot details.
            assertEquals(position == 1 ? View.GONE : View.VISIBLE, row.findViewById(R.id.item_scheduling_su_add_img).getVisibility());
            assertEquals(position == 1, row.findViewById(R.id.item_scheduling_su_lin).isShown());
        }
    }

    @Test
    public void autoSchedulingSwitchFlipsAndReloads() {
        SchedulingController a = openSchedule();
        View toggle = a.findViewById(R.id.controller_scheduling_img);
        // Each tap flips the doctor's auto flag on the server together with the toggle image:
        // first to 1 with paiban_kaiqi, then back to 0 with paiban_guanbi.
        toggle.performClick();
        TestSupport.idleUntil(() -> doctor.has("auto") && doctor.get("auto").getAsInt() == 1
                && shadowOf(((ImageView) toggle).getDrawable()).getCreatedFromResId() == R.drawable.paiban_kaiqi);
        toggle.performClick();
        TestSupport.idleUntil(() -> doctor.get("auto").getAsInt() == 0
                && shadowOf(((ImageView) toggle).getDrawable()).getCreatedFromResId() == R.drawable.paiban_guanbi);
    }

    @Test
    public void inClinicSlotNeedsACountOf1To49AndAClinic() throws Exception {
        // Adding clinic 2 to the doctor gives the editor two clinics to choose from.
        doctor.getAsJsonArray("clinicIds").add(2);
        SchedulingController a = openSchedule();
        // Tomorrow's xu slot is 13:30, the time the saved slot is looked up under below.
        AddController add = openSlot(a, 1, R.id.item_scheduling_xu_rela);
        ListView clinics = add.findViewById(R.id.controller_daodian_list);
        TestSupport.idleUntil(() -> clinics.getAdapter() != null);
        TestSupport.screenshot(add, "schedule-add-clinic");
        assertEquals(2, clinics.getAdapter().getCount());
        TextView count = add.findViewById(R.id.controller_daodian_num);
        View ok = add.findViewById(R.id.controller_daodian_ok);

        // The checks run in order: a missing count, then the count range (50 is refused, 6
        // accepted), then the clinic choice; each refused tap leaves the editor open with its
        // toast.
        ok.performClick();
        assertEquals("请输入接诊量", ShadowToast.getTextOfLatestToast());
        count.setText("50");
        idle();
        ok.performClick();
        assertEquals("到店接诊量为0-50", ShadowToast.getTextOfLatestToast());
        count.setText("6");
        idle();
        ok.performClick();
        assertEquals("请选择坐诊医馆", ShadowToast.getTextOfLatestToast());

        // Picking list position 1 selects clinic id 2, as the saved hospitalId shows.
        clinics.performItemClick(null, 1, 1);
        idle();
        ok.performClick();
        // The save is asynchronous, and the editor finishes only once the server accepts it.
        TestSupport.idleUntil(add::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2, slotAt(begin(1, 13)).get("hospitalId").getAsInt());
        reloadAfter(a, add);
        // After the reload the row shows the new count and the chosen clinic's name.
        TestSupport.idleUntil(() -> text(row(a, 1), R.id.item_scheduling_xu_num).equals("已设置6人"));
        assertEquals("仁和堂中医诊所", text(row(a, 1), R.id.item_scheduling_xu_name));
    }

    @Test
    public void homeVisitSlotNeedsACountOf1To10AndReopensOnItsTab() throws Exception {
        SchedulingController a = openSchedule();
        // Row 3's su slot is day 3 at 08:30.
        AddController add = openSlot(a, 3, R.id.item_scheduling_su_rela);
        TextView homeTab = add.findViewById(R.id.controller_add_daojia_tv);
        // The editor starts on the in-clinic tab, so the home-visit tab must be chosen first.
        homeTab.performClick();
        TestSupport.idleUntil(() -> add.findViewById(R.id.controller_shangmen_ok).isShown());
        TestSupport.screenshot(add, "schedule-add-home");
        TextView count = add.findViewById(R.id.controller_shangmen_num);
        // 11 is above the home-visit limit and is refused, while 10 is accepted.
        count.setText("11");
        add.findViewById(R.id.controller_shangmen_ok).performClick();
        assertEquals("到家接诊量为0-10", ShadowToast.getTextOfLatestToast());
        count.setText("10");
        idle();
        add.findViewById(R.id.controller_shangmen_ok).performClick();
        TestSupport.idleUntil(add::isFinishing);
        assertEquals(2, slotAt(begin(3, 8)).get("type").getAsInt());
        reloadAfter(a, add);
        TestSupport.idleUntil(() -> text(row(a, 3), R.id.item_scheduling_su_num).equals("已设置10人"));

        // Reopening a saved home-visit slot starts on the home-visit tab with its count filled in,
        // the tab colored hintToastTextColor and the in-clinic save button hidden.
        AddController again = openSlot(a, 3, R.id.item_scheduling_su_rela);
        TestSupport.idleUntil(() -> again.findViewById(R.id.controller_shangmen_ok).isShown());
        assertEquals("10", text(again, R.id.controller_shangmen_num));
        assertEquals(again.getResources().getColor(R.color.hintToastTextColor),
                ((TextView) again.findViewById(R.id.controller_add_daojia_tv)).getCurrentTextColor());
        assertTrue(!again.findViewById(R.id.controller_daodian_ok).isShown());
    }

    @Test
    public void addingAClinicFromTheInClinicTabReloadsItsList() {
        // With no clinics, the editor shows its empty view instead of a list.
        doctor.add("clinicIds", new JsonArray());
        SchedulingController a = openSchedule();
        AddController add = openSlot(a, 2, R.id.item_scheduling_su_rela);
        View empty = add.findViewById(R.id.controller_daodian_lin);
        TestSupport.idleUntil(() -> empty.getVisibility() == View.VISIBLE);
        empty.performClick();
        Intent intent = shadowOf(add).getNextStartedActivity();
        assertEquals(AddHospitalController.class.getName(), intent.getComponent().getClassName());

        // The new clinic is on the server before the result arrives, so the reload finds it.
        doctor.getAsJsonArray("clinicIds").add(3);
        // Result code 1 from the add-clinic screen makes the editor reload its clinic list, which
        // now has one entry with the empty view hidden.
        shadowOf(add).receiveResult(intent, 1, null);
        ListView clinics = add.findViewById(R.id.controller_daodian_list);
        TestSupport.idleUntil(() -> clinics.getVisibility() == View.VISIBLE && clinics.getAdapter() != null);
        assertEquals(1, clinics.getAdapter().getCount());
        assertEquals(View.GONE, empty.getVisibility());
    }

    @Test
    public void aRecreatedEditorKeepsItsSlotAndSurvivesTheListOfTheScreenItLeft() {
        SchedulingController a = openSchedule();
        row(a, 4).findViewById(R.id.item_scheduling_su_rela).performClick();
        // The editor is built by hand rather than through openSlot, so the test can recreate it
        // before its loads finish.
        ActivityController<AddController> add = Robolectric.buildActivity(AddController.class, shadowOf(a).getNextStartedActivity());
        synchronized (TestSupport.server()) {
            // the clinic list arrives only after the system has recreated the screen (a rotation)
            add.setup().recreate();
        }
        // After recreation the fragments must come from the new activity's fragment manager: index
        // 0 is the in-clinic tab and index 1 the home-visit tab.
        List<Fragment> recreated = add.get().getSupportFragmentManager().getFragments();
        DaoDianFragment clinic = (DaoDianFragment) recreated.get(0);
        DaoJiaFragment home = (DaoJiaFragment) recreated.get(1);
        ListView clinics = clinic.getView().findViewById(R.id.controller_daodian_list);
        TestSupport.idleUntil(() -> clinics.getAdapter() != null);

        ((TextView) home.getView().findViewById(R.id.controller_shangmen_num)).setText("7");
        // Saving 7 home visits for day 4 at 08:30 creates a type 2 slot.
        TestSupport.tap(home.getView().findViewById(R.id.controller_shangmen_ok));
        TestSupport.idleUntil(() -> slotAt(begin(4, 8)) != null);
        assertEquals(2, slotAt(begin(4, 8)).get("type").getAsInt());
        // Saving the in-clinic tab for the same time replaces that slot, which becomes type 1 with
        // count 6.
        clinics.performItemClick(null, 0, 0);
        ((TextView) clinic.getView().findViewById(R.id.controller_daodian_num)).setText("6");
        TestSupport.tap(clinic.getView().findViewById(R.id.controller_daodian_ok));
        TestSupport.idleUntil(() -> slotAt(begin(4, 8)).get("type").getAsInt() == 1);
        assertEquals(6, slotAt(begin(4, 8)).get("realCount").getAsInt());

        // After this the server treats the app's session as replaced, so the next editor's request
        // is refused, the matching toast shows and the login screen opens.
        TestSupport.server().sessionFor("13800000003");
        openSlot(a, 5, R.id.item_scheduling_su_rela);
        TestSupport.idleUntil(() -> "用户已经在其他终端登录,请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(UserLoginController.class.getName(), TestSupport.nextScreen().getComponent().getClassName());

        // a clinic list that fails only after the screen was recreated is told, by both, without a crash
        TestSupport.server().on("mcenter/list", call -> {
            throw new IllegalStateException("server fault");
        });
        // Counting the toasts first makes only the new ones count.
        int told = ShadowToast.shownToastCount();
        row(a, 5).findViewById(R.id.item_scheduling_su_rela).performClick();
        // The failing list answer again comes after recreation, so the original and the recreated
        // editor each show a toast, hence at least two new ones.
        synchronized (TestSupport.server()) {
            Robolectric.buildActivity(AddController.class, shadowOf(a).getNextStartedActivity()).setup().recreate();
        }
        TestSupport.idleUntil(() -> ShadowToast.shownToastCount() >= told + 2);
        assertEquals("链接失败", ShadowToast.getTextOfLatestToast());
    }
}
