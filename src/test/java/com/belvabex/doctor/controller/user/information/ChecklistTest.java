/*
 * Robolectric tests drive the certification checklist screen (ComprehensiveController) and the
 * department and title sections it opens for result, against a server that TestSupport.start
 * brings up for each test, signed in as one doctor. Each test seeds or reads that doctor's JSON
 * record through server.doctorByPhone. It builds section activities from the exact intents the
 * checklist fired, then waits with TestSupport.idleUntil for asynchronous requests to repaint
 * views. A saved section is reported back by replaying result code 1 to the checklist, which then
 * refreshes its row states. The static helpers checklist, open, states and shot are imported by
 * the other tests in this package, so their waiting rules are shared.
 */
package com.belvabex.doctor.controller.user.information;

import static com.belvabex.doctor.TestSupport.tap;
import static com.belvabex.doctor.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.belvabex.doctor.R;
import com.belvabex.doctor.TestSupport;
import com.belvabex.doctor.controller.home.HomeController;
import com.belvabex.doctor.controller.user.information.comprehensive.view.ComprehensiveController;
import com.belvabex.doctor.controller.user.information.department.model.BeGoodAtBean;
import com.belvabex.doctor.controller.user.information.department.view.DepartmentController;
import com.belvabex.doctor.controller.user.information.title.view.TitleController;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** The certification checklist and its department and title sections. */
@RunWith(RobolectricTestRunner.class)
public class ChecklistTest {
    /**
     * Status text views of the six checklist rows in screen order. states() joins their texts in
     * this order, so expected strings list sections as basic, department, title, ID card,
     * practice, qualifications.
     */
    private static final int[] ROWS = {R.id.controller_comprehensive_basic_tv, R.id.controller_comprehensive_department_tv,
            R.id.controller_comprehensive_title_tv, R.id.controller_comprehensive_id_tv,
            R.id.controller_comprehensive_practice_tv, R.id.controller_comprehensive_qualifications_tv};
    /**
     * Marker views index-aligned with ROWS; the submit test reads their visibility in the same
     * order, so character i of its pattern belongs to row i.
     */
    private static final int[] MARKERS = {R.id.controller_comprehensive_basic_btx_tv, R.id.controller_comprehensive_department_btx_tv,
            R.id.controller_comprehensive_title_btx_tv, R.id.controller_comprehensive_id_btx_tv,
            R.id.controller_comprehensive_practice_btx_tv, R.id.controller_comprehensive_qualifications_btx_tv};
    /**
     * Used to seed and inspect the signed-in doctor's record.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // Each test gets a freshly started server and the same signed-in doctor, so record changes
        // made by one test do not leak into the next.
        server = TestSupport.start();
        TestSupport.signIn("13800000001");
    }

    @After
    public void tearDown() {
        TestSupport.stop();
    }

    /** A screenshot once Picasso's fade-in has run. */
    static void shot(android.app.Activity a, String name) throws Exception {
        // Runs main-looper work due within the next 400 ms before capturing, so delayed view work
        // such as the image fade has finished when the screenshot is taken.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        TestSupport.screenshot(a, name);
    }

    /** The checklist as sign-in opens it for a new doctor (flag "0"), once review/info has painted the rows. */
    static ComprehensiveController checklist(String flag) {
        // setup() takes the activity through create, start and resume, which sends the first
        // request; the flag extra decides how the screen is laid out.
        ComprehensiveController a = Robolectric.buildActivity(ComprehensiveController.class,
                new Intent().putExtra("flag", flag)).setup().get();
        // The last row is filled from the response, so its text turning non-empty is the sign that
        // every row has been painted.
        TestSupport.idleUntil(() -> !text(a, R.id.controller_comprehensive_qualifications_tv).isEmpty());
        return a;
    }

    /**
     * Row texts are joined by single spaces in ROWS order and trim drops the trailing one, so six
     * rows give six space-separated words.
     */
    static String states(ComprehensiveController a) {
        StringBuilder sb = new StringBuilder();
        for (int id : ROWS) sb.append(text(a, id)).append(' ');
        return sb.toString().trim();
    }

    @Test
    public void checklistShowsEachSectionMarksTheMissingOnesOnSubmitAndSkipsHome() throws Exception {
        // The record is seeded before the checklist opens, so the first load sees it. Basic, title
        // and qualifications (both sides) count as complete. Department, practice and an ID card
        // with only its front side do not.
        JsonObject d = server.doctorByPhone("13800000001");
        d.addProperty("name", "陈晨");
        d.addProperty("position", 3);
        d.addProperty("idCardA", "seed_card");
        d.addProperty("certificateQuaA", "seed_cert");
        d.addProperty("certificateQuaB", "seed_cert");
        ComprehensiveController a = checklist("0");
        shot(a, "profile-checklist");
        assertEquals("已完成 未认证 已完成 未认证 未认证 已完成", states(a));
        // With flag "0" the back area is hidden and the skip button is shown.
        assertEquals(View.GONE, a.findViewById(R.id.controller_comprehensive_back_lin).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.controller_comprehensive_tg).getVisibility());

        // Submitting while sections are missing shows markers only on unfinished rows and starts
        // nothing. "-!-!!-" marks rows 2, 4 and 5: department, ID card and practice.
        tap(a.findViewById(R.id.controller_comprehensive_next));
        String shown = "";
        for (int id : MARKERS) shown += a.findViewById(id).getVisibility() == View.VISIBLE ? "!" : "-";
        assertEquals("-!-!!-", shown);
        assertNull(shadowOf(a).getNextStartedActivity());

        // Skipping goes straight to HomeController and finishes the checklist.
        tap(a.findViewById(R.id.controller_comprehensive_tg));
        assertEquals(HomeController.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void checklistWithoutTheServerSaysTheRequestTimedOut() {
        // The server is stopped before any screen opens, so every request fails. The checklist
        // (flag "1") shows one timeout toast; the department and title screens show another with
        // different wording.
        TestSupport.stop();
        Robolectric.buildActivity(ComprehensiveController.class, new Intent().putExtra("flag", "1")).setup();
        TestSupport.idleUntil(() -> "请求超时,请检查网络!".equals(ShadowToast.getTextOfLatestToast()));
        DepartmentController dep = Robolectric.buildActivity(DepartmentController.class).setup().get();
        TitleController t = Robolectric.buildActivity(TitleController.class).setup().get();
        TestSupport.idleUntil(() -> "请求超时，请重新尝试！".equals(ShadowToast.getTextOfLatestToast()));
        // Tapping the quan tab and the title submit with nothing loaded must leave both screens
        // open.
        tap(dep.findViewById(R.id.controller_department_quan));
        tap(t.findViewById(R.id.controller_title_next));
        assertFalse(dep.isFinishing() || t.isFinishing());
    }

    @Test
    public void departmentAndUpToThreeSkillsAreChosenSavedAndShownAgain() throws Exception {
        ComprehensiveController a = checklist("0");
        // The department screen is built from the intent the checklist fired, so any extras the
        // checklist adds are present.
        ShadowActivity.IntentForResult open = open(a, R.id.controller_comprehensive_department_lin, DepartmentController.class);
        DepartmentController dep = Robolectric.buildActivity(DepartmentController.class, open.intent).setup().get();
        GridView depts = dep.findViewById(R.id.controller_department_grid);
        GridView skills = dep.findViewById(R.id.controller_department_at_grid);
        TestSupport.idleUntil(() -> depts.getAdapter() != null);
        // Six departments come back from the server.
        assertEquals(6, depts.getAdapter().getCount());

        TextView quan = dep.findViewById(R.id.controller_department_quan);
        // Tapping quan loads the skill grid; its first entry is checked once the adapter exists.
        tap(quan);
        TestSupport.idleUntil(() -> skills.getAdapter() != null);
        assertEquals("常见病", field(skills, 0));
        // The fourth click is refused with a toast, so at most three skills are selected: "true
        // true true false".
        for (int i = 0; i < 4; i++) skills.performItemClick(null, i, i);
        assertEquals("最多可以选择三个", ShadowToast.getTextOfLatestToast());
        assertEquals("true true true false", chosen(skills));

        // Choosing department 0 reloads the skills, which is awaited through the first field. quan
        // returns to the dark text color and the chosen department cell turns white. The earlier
        // picks are gone, so saving now is refused with a toast.
        depts.performItemClick(null, 0, 0);
        TestSupport.idleUntil(() -> "高血压".equals(field(skills, 0)));
        assertEquals(Color.parseColor("#373737"), quan.getCurrentTextColor());
        assertEquals(Color.WHITE, ((TextView) depts.getAdapter().getView(0, null, depts)).getCurrentTextColor());
        tap(dep.findViewById(R.id.controller_department_ok));
        assertEquals("请选择擅长领域！", ShadowToast.getTextOfLatestToast());

        // Picking positions 1 and 3 saves skill ids [2,4] with department id 1, so here grid
        // position i maps to id i+1.
        skills.performItemClick(null, 1, 1);
        skills.performItemClick(null, 3, 3);
        shot(dep, "profile-department");
        assertEquals(Color.WHITE, ((TextView) skills.getAdapter().getView(1, null, skills)).getCurrentTextColor());
        tap(dep.findViewById(R.id.controller_department_ok));
        TestSupport.idleUntil(dep::isFinishing);
        assertEquals("保存成功！", ShadowToast.getTextOfLatestToast());
        // Result code 1 is what the checklist treats as a save; the same code is replayed to it
        // below.
        assertEquals(1, shadowOf(dep).getResultCode());
        JsonObject d = server.doctorByPhone("13800000001");
        assertEquals(1, d.get("dept").getAsInt());
        JsonArray ids = d.getAsJsonArray("adepts");
        assertEquals("[2,4]", ids.toString());

        // After the checklist refreshes the department row, reopening the section must preselect
        // the saved skills and the saved department.
        shadowOf(a).receiveResult(open.intent, 1, null);
        TestSupport.idleUntil(() -> "已完成".equals(text(a, R.id.controller_comprehensive_department_tv)));
        open = open(a, R.id.controller_comprehensive_department_lin, DepartmentController.class);
        DepartmentController again = Robolectric.buildActivity(DepartmentController.class, open.intent).setup().get();
        GridView skills2 = again.findViewById(R.id.controller_department_at_grid);
        TestSupport.idleUntil(() -> skills2.getAdapter() != null);
        assertEquals("false true false true", chosen(skills2));
        GridView depts2 = again.findViewById(R.id.controller_department_grid);
        assertEquals(Color.WHITE, ((TextView) depts2.getAdapter().getView(0, null, depts2)).getCurrentTextColor());
    }

    @Test
    public void titleIsChosenFromTheListAndSaved() throws Exception {
        ComprehensiveController a = checklist("0");
        ShadowActivity.IntentForResult open = open(a, R.id.controller_comprehensive_title_lin, TitleController.class);
        TitleController t = Robolectric.buildActivity(TitleController.class, open.intent).setup().get();
        ListView list = t.findViewById(R.id.controller_title_list);
        TestSupport.idleUntil(() -> list.getAdapter() != null);
        // Four titles are listed. Submitting before choosing one is refused with a toast.
        assertEquals(4, list.getAdapter().getCount());
        tap(t.findViewById(R.id.controller_title_next));
        assertEquals("请选择职称！", ShadowToast.getTextOfLatestToast());

        // Choosing index 1 turns that row white and saves position 2.
        list.performItemClick(null, 1, 1);
        TextView second = (TextView) list.getAdapter().getView(1, null, list);
        assertEquals("副主任医师", second.getText().toString());
        assertEquals(Color.WHITE, second.getCurrentTextColor());
        shot(t, "profile-title");
        tap(t.findViewById(R.id.controller_title_next));
        TestSupport.idleUntil(t::isFinishing);
        assertEquals("保存成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(2, server.doctorByPhone("13800000001").get("position").getAsInt());

        shadowOf(a).receiveResult(open.intent, 1, null);
        TestSupport.idleUntil(() -> "已完成".equals(text(a, R.id.controller_comprehensive_title_tv)));
        // The basic row was never seeded in this test, so the first state is still not the
        // completed text even after the title row turned complete.
        assertFalse(states(a).startsWith("已完成"));
    }

    /** Taps a checklist row; the section opens for result (request 1). */
    static ShadowActivity.IntentForResult open(ComprehensiveController a, int row, Class<?> screen) {
        // Each section is started for result. Pinning the target class and request code lets tests
        // replay the result under the same intent.
        tap(a.findViewById(row));
        ShadowActivity.IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(screen.getName(), r.intent.getComponent().getClassName());
        assertEquals(1, r.requestCode);
        return r;
    }

    /**
     * Returns null while the grid holds i or fewer items, so idleUntil can poll it before the
     * reload lands.
     */
    private static String field(GridView g, int i) {
        return g.getAdapter().getCount() > i ? ((BeGoodAtBean.XBean) g.getAdapter().getItem(i)).getField() : null;
    }

    private static String chosen(GridView g) {
        StringBuilder sb = new StringBuilder();
        // Reads the selection flag of every item, space-joined in grid order, e.g. "false true
        // false true" for positions 1 and 3.
        for (int i = 0; i < g.getAdapter().getCount(); i++) sb.append(((BeGoodAtBean.XBean) g.getAdapter().getItem(i)).isType()).append(' ');
        return sb.toString().trim();
    }
}
