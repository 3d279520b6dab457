/*
 * Exercises the clinic list screen and the add-clinic screen against the local server. The doctor
 * record that signIn returns is the server's own record, so a test can edit clinicIds before a
 * reload and check them after a bind. Location-based tests call placeFix first, so the add screen
 * has a fix and an address. The last two tests cover a refused session and a refused permission.
 */
package com.belvabex.doctor.controller.addhospital;

import static com.belvabex.doctor.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belvabex.doctor.R;
import com.belvabex.doctor.TestSupport;
import com.belvabex.doctor.controller.addhospital.view.AddHospitalController;
import com.belvabex.doctor.controller.hospitalmanagement.view.YiGuanGuanLiController;
import com.belvabex.doctor.controller.user.login.view.UserLoginController;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** My clinics, and finding, filtering and adding a clinic near the location fix. */
@RunWith(RobolectricTestRunner.class)
public class ClinicsTest {
    /**
     * The server's record for the signed-in doctor; edits here are seen in the server's next
     * reply, and binds made by the app show up here.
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
     * Asks the adapter for a fresh row view instead of reading the ListView's children, so rows
     * can be checked even when the list has not been laid out.
     */
    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void myClinicsShowTheEmptyPanelThenReloadAfterAnAdd() throws Exception {
        // An empty clinicIds array makes the first load return nothing, so the screen shows its
        // empty panel.
        doctor.add("clinicIds", new JsonArray());
        YiGuanGuanLiController a = Robolectric.buildActivity(YiGuanGuanLiController.class).setup().get();
        View empty = a.findViewById(R.id.controller_yiguanguanli_kong);
        TestSupport.idleUntil(() -> empty.getVisibility() == View.VISIBLE);
        a.findViewById(R.id.controller_yiguanguanli_add).performClick();
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(AddHospitalController.class.getName(), intent.getComponent().getClassName());

        // The server is given clinic 1 before the result arrives, so the reload that the result
        // triggers returns exactly one clinic.
        doctor.getAsJsonArray("clinicIds").add(1);
        // Result code 1 is the one the add screen sets after a bind, as the next test checks, and
        // it makes this screen reload its list.
        shadowOf(a).receiveResult(intent, 1, null);
        ListView list = a.findViewById(R.id.controller_yiguanguanli_list);
        TestSupport.idleUntil(() -> list.getVisibility() == View.VISIBLE && list.getAdapter() != null);
        TestSupport.screenshot(a, "clinics-mine");
        assertEquals(View.GONE, empty.getVisibility());
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("杏林中医馆", text(row(list, 0), R.id.item_addyiguan_name));
        assertEquals("1位中医坐诊", text(row(list, 0), R.id.item_addyiguan_num));
        // The distance line is hidden in this list, whereas the add screen fills it in.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.item_addyiguan_juli).getVisibility());
        ImageView picture = row(list, 0).findViewById(R.id.item_addyiguan_img);
        // The picture is loaded asynchronously from the server, so the wait also covers that
        // reply.
        TestSupport.idleUntil(() -> picture.getDrawable() != null);
    }

    @Test
    public void findsNearbyClinicsFiltersByAreaAndNameAndBindsTheChosenOne() throws Exception {
        TestSupport.placeFix();
        AddHospitalController a = Robolectric.buildActivity(AddHospitalController.class).setup().get();
        ListView list = a.findViewById(R.id.controller_addyiguan_list);
        TestSupport.idleUntil(() -> list.getAdapter() != null);
        TestSupport.screenshot(a, "clinics-add");
        assertEquals("当前位置：王府井大街", text(a, R.id.controller_addyiguan_address));
        // Six clinics are expected near the fix: the first row carries a distance and a doctor
        // count, and the last row shows the no-doctor text.
        assertEquals(6, list.getAdapter().getCount());
        assertEquals("杏林中医馆", text(row(list, 0), R.id.item_addyiguan_name));
        assertEquals("距离1.98km", text(row(list, 0), R.id.item_addyiguan_juli));
        assertEquals("1位中医坐诊", text(row(list, 0), R.id.item_addyiguan_num));
        assertEquals("仁和堂中医诊所", text(row(list, 1), R.id.item_addyiguan_name));
        assertEquals("怀仁中医馆", text(row(list, 5), R.id.item_addyiguan_name));
        assertEquals("暂无中医坐诊", text(row(list, 5), R.id.item_addyiguan_num));

        // The district list is loaded separately into a private field; the popup is opened only
        // once that field is non-null, since otherwise it would have nothing to list.
        Field areaList = AddHospitalController.class.getDeclaredField("list");
        areaList.setAccessible(true);
        TestSupport.idleUntil(() -> {
            try {
                return areaList.get(a) != null;
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        });
        a.findViewById(R.id.controller_addyiguan_lin).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView areas = popup.getContentView().findViewById(R.id.list_popwindow);
        // Seven entries, the no-limit entry at position 0 plus six districts, so position 3 chosen
        // next is the third district and narrows the list to one clinic.
        assertEquals(7, areas.getAdapter().getCount());
        assertEquals("不限区域", ((TextView) areas.getAdapter().getView(0, null, areas)).getText().toString());
        areas.performItemClick(null, 3, 3);
        TestSupport.idleUntil(() -> list.getAdapter().getCount() == 1);
        assertEquals("朝阳区", text(a, R.id.controller_addyiguan_name));
        assertEquals("百草堂中医门诊", text(row(list, 0), R.id.item_addyiguan_name));

        // The search path reads the current focus, so focus is set both on the view and in the
        // activity's shadow before the search action fires.
        EditText search = a.findViewById(R.id.controller_addyiguan_edit);
        search.requestFocus();
        shadowOf(a).setCurrentFocus(search);
        search.setText("济世");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestSupport.idleUntil(() -> "济世中医馆".equals(text(row(list, 0), R.id.item_addyiguan_name)));
        assertEquals(1, list.getAdapter().getCount());
        // The name search resets the area label to its default, so the district filter chosen
        // earlier no longer applies.
        assertEquals("区域", text(a, R.id.controller_addyiguan_name));

        TestSupport.idle();
        list.performItemClick(null, 0, 0);
        TestSupport.idleUntil(a::isFinishing);
        assertEquals("添加成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(1, shadowOf(a).getResultCode());
        // Binding the searched clinic adds its id, 4, to the doctor's record, and the screen
        // finishes with result code 1.
        assertTrue(doctor.getAsJsonArray("clinicIds").contains(new JsonPrimitive(4)));
    }

    @Test
    public void aClinicListRefusedByTheServerIsToldWithoutACrash() {
        TestSupport.placeFix();
        // A second session for the same doctor leaves the token stored in setUp outdated, so the
        // server refuses the clinic list request.
        TestSupport.server().sessionFor("13800000003");
        AddHospitalController a = Robolectric.buildActivity(AddHospitalController.class).setup().get();
        // Two toasts are awaited and one must be the re-login message; the app then starts the
        // sign-in screen instead of crashing.
        TestSupport.idleUntil(() -> ShadowToast.shownToastCount() == 2);
        assertTrue(ShadowToast.showedToast("用户已经在其他终端登录,请重新登录"));
        assertEquals(UserLoginController.class.getName(), TestSupport.nextScreen().getComponent().getClassName());
    }

    @Test
    public void refusedLocationPermissionIsToldAndTheLoaderClosed() {
        // No placeFix here, so the permission is not granted and the screen asks for it on
        // creation.
        AddHospitalController a = Robolectric.buildActivity(AddHospitalController.class).setup().get();
        String[] asked = shadowOf(a).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.ACCESS_COARSE_LOCATION, asked[0]);
        // Replays the permission answer as denied, with request code 1000.
        a.onRequestPermissionsResult(1000, asked, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("请打开定位权限！", ShadowToast.getTextOfLatestToast());
        // Every dialog shown so far, the loading dialog among them, must be closed after the
        // refusal.
        for (Dialog loader : ShadowDialog.getShownDialogs()) {
            assertFalse(loader.isShowing());
        }
    }
}
