/*
 * Each test starts the server through TestSupport and stops it afterwards. Helpers drive
 * UserLoginController by typing into its fields and clicking, wait with TestSupport.idleUntil, and
 * read what the server recorded (SMS codes by phone, sessions by token, doctor records) and the
 * token stored in SharedPreferences. signIn goes from phone entry to the next screen's Intent,
 * which the tests check for the target controller and its flag extra.
 */
package com.belvabex.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.belvabex.core.util.file.SharedPreferencesUtils;
import com.belvabex.doctor.controller.home.HomeController;
import com.belvabex.doctor.controller.user.information.comprehensive.view.ComprehensiveController;
import com.belvabex.doctor.controller.user.information.status.view.AuditStatusController;
import com.belvabex.doctor.controller.user.login.view.UserLoginController;
import com.belvabex.doctor.controller.xieyi.XieYiController;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** Signing in with an SMS code on UserLoginController, then routing by review state. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private StandInServer server;
    private SharedPreferencesUtils prefs;

    @Before
    public void setUp() {
        // TestSupport.start returns the server whose smsCodes, sessions and doctor records the
        // assertions read.
        server = TestSupport.start();
        // The login flow is expected to store the session token under TOKEN_DOCTOR here.
        prefs = SharedPreferencesUtils.getInstance(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        TestSupport.stop();
    }

    private UserLoginController requestCode(String phone) {
        UserLoginController login = Robolectric.buildActivity(UserLoginController.class).setup().get();
        ((EditText) login.findViewById(R.id.login_controller_phone_edit)).setText(phone);
        login.findViewById(R.id.login_controller_getcode_tv).performClick();
        return login;
    }

    /** Phone, get code, wait for the countdown, type the code, log in. */
    private UserLoginController logIn(String phone, boolean rightCode) {
        UserLoginController login = requestCode(phone);
        TextView getCode = login.findViewById(R.id.login_controller_getcode_tv);
        // Waits until the get-code button is disabled, which marks the start of the countdown
        // checked on the next line.
        TestSupport.idleUntil(() -> !getCode.isEnabled());
        assertTrue(getCode.getText().toString().endsWith("秒"));
        // The server's code for this phone is typed as is, or else one sure to differ: 1111 if the
        // real code is 0000, otherwise 0000.
        String code = server.smsCodes.get(phone);
        ((EditText) login.findViewById(R.id.login_controller_code_edit))
                .setText(rightCode ? code : code.equals("0000") ? "1111" : "0000");
        login.findViewById(R.id.login_controller_login_tv).performClick();
        return login;
    }

    private Intent signIn(String phone) {
        UserLoginController login = logIn(phone, true);
        // Waiting for the login screen to finish ensures its next activity was started before
        // nextScreen reads it.
        TestSupport.idleUntil(login::isFinishing);
        return TestSupport.nextScreen();
    }

    @Test
    public void aNewDoctorSignsInAndIsSentToCertification() {
        // Captures the login screen before any input.
        TestSupport.screenshot(Robolectric.buildActivity(UserLoginController.class).setup().get(), "login");
        Intent next = signIn("13912345678");
        assertEquals(ComprehensiveController.class.getName(), next.getComponent().getClassName());
        assertEquals("0", next.getStringExtra("flag"));
        // The stored token must map to this phone in the server's sessions.
        assertEquals("13912345678", server.sessions.get(prefs.getString("TOKEN_DOCTOR")));
        // A new doctor's record starts with check 0.
        assertEquals(0, server.doctorByPhone("13912345678").get("check").getAsInt());
    }

    @Test
    public void signedInDoctorsAreRoutedByReviewState() {
        assertEquals(HomeController.class.getName(), signIn("13800000003").getComponent().getClassName());
        for (String rejected : new String[]{"13800000004", "13800000005"}) {
            Intent next = signIn(rejected);
            assertEquals(AuditStatusController.class.getName(), next.getComponent().getClassName());
            assertEquals("3", next.getStringExtra("flag"));
        }
    }

    @Test
    public void aMalformedPhoneIsRefusedWithTheWarningIcon() {
        // Seven digits fail the phone check before any code is requested.
        UserLoginController login = requestCode("1380000");
        TestSupport.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("输入有误，请重新输入!", ShadowToast.getTextOfLatestToast());
        assertEquals("", ((EditText) login.findViewById(R.id.login_controller_phone_edit)).getText().toString());
        assertEquals(View.VISIBLE, login.findViewById(R.id.login_controller_phone_warning_img).getVisibility());
        // No SMS code was recorded for any phone.
        assertTrue(server.smsCodes.isEmpty());
    }

    @Test
    public void aWrongCodeShowsTheServersMessage() {
        UserLoginController login = logIn("13800000003", false);
        TestSupport.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("验证码输入错误", ShadowToast.getTextOfLatestToast());
        // A wrong code keeps the login screen open and stores no token.
        assertFalse(login.isFinishing());
        assertNull(prefs.getString("TOKEN_DOCTOR"));
    }

    @Test
    public void theUserAgreementOpens() {
        UserLoginController login = Robolectric.buildActivity(UserLoginController.class).setup().get();
        login.findViewById(R.id.login_controller_use_tv).performClick();
        // The agreement link opens XieYiController, which is then built from that same Intent to
        // check the page its WebView loads.
        Intent next = TestSupport.nextScreen();
        assertEquals(XieYiController.class.getName(), next.getComponent().getClassName());
        XieYiController agreement = Robolectric.buildActivity(XieYiController.class, next).setup().get();
        WebView web = agreement.findViewById(R.id.controller_xiye_web);
        assertEquals("http://app.example/agreement.html", shadowOf(web).getLastLoadedUrl());
    }
}
