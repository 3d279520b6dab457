/*
 * Robolectric tests cover the review status screen (AuditStatusController) and the
 * confirm-and-submit path. Both are driven by the flag extra and by the signed-in doctor's record
 * on the server. status builds the screen and waits for its button. screen and next reduce the
 * visible state and the next started activity to short strings, so each assertion compares one
 * line. One test takes a rejected doctor from the status screen through the checklist and confirm
 * screen to resubmission; the other walks combinations of doctor and flag, checking the text and
 * where the button leads.
 */
package com.belvabex.doctor.controller.user.information;

import static com.belvabex.doctor.controller.user.information.ChecklistTest.shot;
import static com.belvabex.doctor.controller.user.information.ChecklistTest.states;
import static com.belvabex.doctor.TestSupport.tap;
import static com.belvabex.doctor.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.belvabex.doctor.R;
import com.belvabex.doctor.TestSupport;
import com.belvabex.doctor.controller.home.HomeController;
import com.belvabex.doctor.controller.user.information.comprehensive.view.ComprehensiveController;
import com.belvabex.doctor.controller.user.information.confirm.view.ConfirmController;
import com.belvabex.doctor.controller.user.information.status.view.AuditStatusController;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** Confirming and submitting the profile, and the review status screen. */
@RunWith(RobolectricTestRunner.class)
public class SubmitStatusTest {
    /**
     * The confirm screen's seven image views; the test waits until each has a drawable before
     * taking the screenshot.
     */
    private static final int[] PHOTOS = {R.id.controller_confirm_touxiang_img, R.id.controller_confirm_sfzm_img,
            R.id.controller_confirm_sffm_img, R.id.controller_confirm_zhiyey_img, R.id.controller_confirm_zhiyee_img,
            R.id.controller_confirm_zigey_img, R.id.controller_confirm_zigee_img};
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // No sign-in here: each test signs in the doctor it needs, and the second switches doctors
        // midway.
        server = TestSupport.start();
    }

    @After
    public void tearDown() {
        TestSupport.stop();
    }

    /** The status screen with this flag, once review/check has answered. */
    private static AuditStatusController status(String flag) {
        AuditStatusController a = Robolectric.buildActivity(AuditStatusController.class,
                new Intent().putExtra("flag", flag)).setup().get();
        // The ok button turning visible is taken as the sign that the check has answered.
        TestSupport.idleUntil(() -> a.findViewById(R.id.controller_shenhe_ok).getVisibility() == View.VISIBLE);
        return a;
    }

    private static String screen(AuditStatusController a) {
        // Joins heading and button text with " / ", adding " / back" when the back view is
        // visible.
        return text(a, R.id.controller_shenhe_type) + " / " + text(a, R.id.controller_shenhe_ok)
                + (a.findViewById(R.id.controller_shenhe_back).getVisibility() == View.VISIBLE ? " / back" : "");
    }

    private static String next(android.app.Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        // Pops the next started activity and reduces it to its simple class name plus flag extra,
        // e.g. "HomeController null" when no flag was set, or returns null when nothing was
        // started.
        return i == null ? null : i.getComponent().getShortClassName().replaceAll(".*\\.", "") + " " + i.getStringExtra("flag");
    }

    @Test
    public void rejectedDoctorReuploadsConfirmsAndSubmits() throws Exception {
        TestSupport.signIn("13800000004");
        AuditStatusController rejected = status("3");
        assertEquals("抱歉，您的资料审核未通过! / 重新上传资料", screen(rejected));
        // The rejection reason comes from the record and is shown under the heading.
        assertEquals("未通过原因：执业证书照片不清晰", text(rejected, R.id.controller_shenhe_massage));
        shot(rejected, "profile-status");
        tap(rejected.findViewById(R.id.controller_shenhe_ok));
        Intent again = shadowOf(rejected).getNextStartedActivity();
        // Re-uploading starts the checklist with flag "0".
        assertEquals("0", again.getStringExtra("flag"));

        // Every section is already complete for this doctor, so submit starts ConfirmController
        // with no flag and finishes the checklist.
        ComprehensiveController list = Robolectric.buildActivity(ComprehensiveController.class, again).setup().get();
        TestSupport.idleUntil(() -> !text(list, R.id.controller_comprehensive_qualifications_tv).isEmpty());
        assertEquals("已完成 已完成 已完成 已完成 已完成 已完成", states(list));
        tap(list.findViewById(R.id.controller_comprehensive_next));
        assertEquals("ConfirmController null", next(list));
        assertTrue(list.isFinishing());

        ConfirmController c = Robolectric.buildActivity(ConfirmController.class).setup().get();
        TestSupport.idleUntil(() -> {
            for (int id : PHOTOS) if (((ImageView) c.findViewById(id)).getDrawable() == null) return false;
            return true;
        });
        shot(c, "profile-confirm");
        // The third skill slot is empty, which leaves the double space before the intro.
        assertEquals("王芳 女 住院医师 全科 常见病 健康咨询  社区全科医生", text(c, R.id.controller_confirm_name_tv) + " "
                + text(c, R.id.controller_confirm_sax_tv) + " " + text(c, R.id.controller_confirm_title_tv) + " "
                + text(c, R.id.controller_confirm_deparment_tv) + " " + text(c, R.id.controller_confirm_begootat_tv1) + " "
                + text(c, R.id.controller_confirm_begootat_tv2) + " " + text(c, R.id.controller_confirm_begootat_tv3) + " "
                + text(c, R.id.controller_confirm_info_tv));
        // Submitting sets au to 1 and check to -1 on the record, then opens the status screen with
        // flag "0".
        tap(c.findViewById(R.id.controller_confirm_ok_tv));
        TestSupport.idleUntil(c::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals("AuditStatusController 0", next(c));
        assertEquals(1, server.doctorByPhone("13800000004").get("au").getAsInt());
        assertEquals(-1, server.doctorByPhone("13800000004").get("check").getAsInt());
    }

    @Test
    public void eachReviewStateShowsItsTextAndItsButtonLeadsOn() {
        TestSupport.signIn("13800000002");
        // For this doctor, flag "0" leads home and finishes, while flag "1" adds the back view and
        // its button only finishes.
        AuditStatusController a = status("0");
        assertEquals("您的资料正在审核中! / 进入首页", screen(a));
        tap(a.findViewById(R.id.controller_shenhe_ok));
        assertEquals("HomeController null", next(a));
        assertTrue(a.isFinishing());

        a = status("1");
        assertEquals("您的资料正在审核中! / 返回 / back", screen(a));
        tap(a.findViewById(R.id.controller_shenhe_ok));
        assertTrue(a.isFinishing());
        assertNull(next(a));

        TestSupport.signIn("13800000003");
        // This doctor gets different wording for flag "0". Flag "3" leads home, and once au is set
        // to 0, flag "1" shows the success heading.
        a = status("0");
        assertEquals("您的修改的资料正在审核中! / 返回 / back", screen(a));
        tap(a.findViewById(R.id.controller_shenhe_ok));
        assertEquals("HomeController null", next(a));
        a = status("3");
        assertEquals("您的资料正在审核中! / 进入首页", screen(a));
        tap(a.findViewById(R.id.controller_shenhe_ok));
        assertEquals("HomeController null", next(a));
        server.doctorByPhone("13800000003").addProperty("au", 0);
        a = status("1");
        assertEquals("审核成功! / 返回 / back", screen(a));
        tap(a.findViewById(R.id.controller_shenhe_ok));
        assertTrue(a.isFinishing());

        TestSupport.signIn("13800000005");
        // This doctor with flag "3" sees the in-review heading and is sent home.
        a = status("3");
        assertEquals("您的资料正在审核中! / 进入首页", screen(a));
        tap(a.findViewById(R.id.controller_shenhe_ok));
        assertEquals("HomeController null", next(a));

        TestSupport.signIn("13800000004");
        // A rejected doctor with flag "1" is sent back to the checklist with flag "1", and the
        // status screen stays open.
        a = status("1");
        assertEquals("抱歉，您的资料审核未通过! / 重新上传资料 / back", screen(a));
        tap(a.findViewById(R.id.controller_shenhe_ok));
        assertEquals("ComprehensiveController 1", next(a));
        assertFalse(a.isFinishing());
    }
}
