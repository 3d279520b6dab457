/*
 * Tests the settings screens against the local server, reading the signed-in doctor's record after
 * each save to check what was sent. The menu tests set the two review-state preference values
 * before building the menu activity. Those values alone decide whether a row opens its own screen
 * or a review screen. The fee and area tests each save twice, reopening the screen to check that
 * it reloads what was saved.
 */
package com.belvabex.doctor.controller.docset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import com.belvabex.core.util.file.SharedPreferencesUtils;
import com.belvabex.doctor.R;
import com.belvabex.doctor.TestSupport;
import com.belvabex.doctor.controller.docset.view.DocDJDistanceController;
import com.belvabex.doctor.controller.docset.view.DocSetHomeController;
import com.belvabex.doctor.controller.docset.view.DocZFController;
import com.belvabex.doctor.controller.user.information.comprehensive.view.ComprehensiveController;
import com.belvabex.doctor.controller.user.information.status.view.AuditStatusController;
import com.google.gson.JsonObject;

import cn.jpush.android.api.JPushInterface;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The settings menu, consultation fees, the home-visit area and logging out. */
@RunWith(RobolectricTestRunner.class)
public class DocSetTest {
    /**
     * The server's record for the signed-in doctor; saved fees and areas appear in it.
     */
    private JsonObject doctor;
    private SharedPreferencesUtils prefs;

    @Before
    public void setUp() throws Exception {
        TestSupport.start();
        doctor = TestSupport.signIn("13800000003");
        prefs = SharedPreferencesUtils.getInstance(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        TestSupport.stop();
    }

    /**
     * Builds a fresh menu after storing the given review values, taps one row, and returns the
     * intent that tap started, or null if nothing was started.
     */
    private Intent tap(int check, int submitted, int row) {
        prefs.saveInt("ISSHENHE", check);
        prefs.saveInt("ISTIJIAO", submitted);
        DocSetHomeController a = Robolectric.buildActivity(DocSetHomeController.class).setup().get();
        a.findViewById(row).performClick();
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void feesAndAreaAreGatedByTheReviewState() {
        // With both values 1, each row opens its own settings screen.
        assertEquals(DocZFController.class.getName(), tap(1, 1, R.id.controller_doc_set_zf_lin).getComponent().getClassName());
        assertEquals(DocDJDistanceController.class.getName(), tap(1, 1, R.id.controller_doc_set_fw_lin).getComponent().getClassName());
        // With both values 0, the fee row opens the profile form with flag "1".
        Intent form = tap(0, 0, R.id.controller_doc_set_zf_lin);
        assertEquals(ComprehensiveController.class.getName(), form.getComponent().getClassName());
        assertEquals("1", form.getStringExtra("flag"));
        // Each remaining pair tried here, {0, 1}, {-1, 0} and {-1, 1}, sends the area row to the
        // review-status screen with flag "1".
        for (int[] state : new int[][]{{0, 1}, {-1, 0}, {-1, 1}}) {
            Intent status = tap(state[0], state[1], R.id.controller_doc_set_fw_lin);
            assertEquals(AuditStatusController.class.getName(), status.getComponent().getClassName());
            assertEquals("1", status.getStringExtra("flag"));
        }
    }

    @Test
    public void feesAreRequiredThenSavedAndAChangeAppliesTomorrow() throws Exception {
        DocZFController a = Robolectric.buildActivity(DocZFController.class).setup().get();
        // Lets the screen's first load finish, so the empty-field check below sees no fees.
        TestSupport.idle();
        a.findViewById(R.id.controller_doc_zf_ok).performClick();
        // Neither fee field is filled yet, so saving is refused with a toast and nothing is sent.
        assertEquals("请输入到店或到家的诊费", ShadowToast.getTextOfLatestToast());
        ((TextView) a.findViewById(R.id.controller_doc_zf_dd)).setText("80");
        ((TextView) a.findViewById(R.id.controller_doc_zf_dj)).setText("120");
        // Runs queued main-looper work before the next click; ButterKnife only accepts the next
        // tap after that.
        TestSupport.idle();
        a.findViewById(R.id.controller_doc_zf_ok).performClick();
        TestSupport.idleUntil(a::isFinishing);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        // The screen finishes after the server accepts, and the home-visit fee then reads 120 in
        // the record.
        assertEquals(120, doctor.getAsJsonObject("cost").get("costHome").getAsInt());

        DocZFController again = Robolectric.buildActivity(DocZFController.class).setup().get();
        TextView home = again.findViewById(R.id.controller_doc_zf_dj);
        // The reopened screen fills its fields from the server, so the wait ends once the saved
        // home fee appears.
        TestSupport.idleUntil(() -> home.getText().toString().equals("120"));
        TestSupport.screenshot(again, "settings-fees");
        assertEquals("80", TestSupport.text(again, R.id.controller_doc_zf_dd));
        home.setText("150");
        TestSupport.idle();
        again.findViewById(R.id.controller_doc_zf_ok).performClick();
        TestSupport.idleUntil(again::isFinishing);
        // Changing a fee that is already set gives a different success message from the first
        // save, and the record holds the new value 150.
        assertEquals("设置成功,将在明天生效", ShadowToast.getTextOfLatestToast());
        assertEquals(150, doctor.getAsJsonObject("cost").get("costHome").getAsInt());
    }

    @Test
    public void homeVisitAreaIsChosenFromTheDistrictsAndSavedWithTheFix() throws Exception {
        // The fix must be in place before the screen asks for districts near it.
        TestSupport.placeFix();
        DocDJDistanceController a = Robolectric.buildActivity(DocDJDistanceController.class).setup().get();
        GridView grid = a.findViewById(R.id.controller_cod_distance_grid);
        TestSupport.idleUntil(() -> grid.getAdapter() != null);
        TestSupport.idle();
        // Six districts around the fix are offered, and saving with none picked is refused with a
        // toast.
        assertEquals(6, grid.getAdapter().getCount());
        a.findViewById(R.id.controller_cod_distance_ok).performClick();
        assertEquals("请选择服务地区", ShadowToast.getTextOfLatestToast());
        // Picking position 5 marks that cell activated; the saved area then carries its district
        // code and the fix's latitude.
        grid.performItemClick(null, 5, 5);
        assertTrue(grid.getAdapter().getView(5, null, grid).isActivated());
        TestSupport.screenshot(a, "settings-area");
        a.findViewById(R.id.controller_cod_distance_ok).performClick();
        TestSupport.idleUntil(a::isFinishing);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        JsonObject area = doctor.getAsJsonObject("hservice");
        assertEquals("110108", area.get("adcode").getAsString());
        assertEquals(39.914, area.get("lat").getAsDouble(), 1e-9);

        // Reopening shows the saved district preselected, while other cells, such as position 0,
        // are not activated.
        DocDJDistanceController again = Robolectric.buildActivity(DocDJDistanceController.class).setup().get();
        GridView grid2 = again.findViewById(R.id.controller_cod_distance_grid);
        TestSupport.idleUntil(() -> grid2.getAdapter() != null && grid2.getAdapter().getView(5, null, grid2).isActivated());
        assertFalse(grid2.getAdapter().getView(0, null, grid2).isActivated());
    }

    @Test
    public void logoutClearsTheSessionAndClosesTheApp() throws Exception {
        // The review value 1 puts the menu in its approved state; logging out must reset it to 0.
        prefs.saveInt("ISSHENHE", 1);
        DocSetHomeController a = Robolectric.buildActivity(DocSetHomeController.class).setup().get();
        TestSupport.screenshot(a, "settings-home");
        a.findViewById(R.id.controller_doc_set_xy_lin).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("是否退出登录？", shadowOf(dialog).getMessage().toString());
        // Confirming the dialog empties the token, resets the review value, sets the push alias to
        // a fixed value and finishes the menu.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        assertEquals("", prefs.getString("TOKEN_DOCTOR"));
        assertEquals(0, prefs.getInt("ISSHENHE"));
        assertEquals("123", JPushInterface.alias);
        assertTrue(a.isFinishing());
    }
}
