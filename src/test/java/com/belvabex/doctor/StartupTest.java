/*
 * Drives the launcher from a cold start through each route the splash screen can take, checking
 * which activity it starts next and what it leaves in shared preferences. Each test begins with
 * cleared preferences and a fresh local server from TestSupport.start. The first-run,
 * returning-user and expired-session paths therefore depend only on the preference values each
 * test writes before launch.
 */
package com.belvabex.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.belvabex.core.util.file.SharedPreferencesUtils;
import com.belvabex.doctor.controller.bootpage.BootPageController;
import com.belvabex.doctor.controller.home.HomeController;
import com.belvabex.doctor.controller.user.login.view.UserLoginController;
import com.belvabex.doctor.controller.welcome.WelcomeController;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The launcher: splash, first-run guide, routing by session. */
@RunWith(RobolectricTestRunner.class)
public class StartupTest {
    /**
     * Wraps the same application preferences the app reads, so values saved here are seen by the
     * launcher and values it writes can be checked afterwards.
     */
    private SharedPreferencesUtils prefs;

    @Before
    public void setUp() {
        TestSupport.start();
        prefs = SharedPreferencesUtils.getInstance(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        TestSupport.stop();
    }

    /**
     * Builds the splash activity through create, start and resume; routing is read afterwards from
     * the next started activity, not from the activity returned here.
     */
    private WelcomeController launch() {
        return Robolectric.buildActivity(WelcomeController.class).setup().get();
    }

    @Test
    public void firstLaunchShowsTheGuideThenSignIn() {
        WelcomeController splash = launch();
        TestSupport.screenshot(splash, "welcome");
        // nextScreen runs the main looper until some activity has been started, so the splash's
        // delayed routing has run by this point.
        Intent guideIntent = TestSupport.nextScreen();
        assertEquals(BootPageController.class.getName(), guideIntent.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        BootPageController guide = Robolectric.buildActivity(BootPageController.class, guideIntent).setup().get();
        ViewPager pager = guide.findViewById(R.id.controller_bootpage_vp);
        assertEquals(3, pager.getAdapter().getCount());
        TestSupport.screenshot(guide, "guide");
        // Jumps straight to the last page without smooth scrolling; the idle loop then lets the
        // pager settle on that item.
        pager.setCurrentItem(2, false);
        TestSupport.idleUntil(() -> pager.getCurrentItem() == 2);
        // Only the last guide page is expected to carry a click listener, so the loop keeps
        // whichever attached child has one; if none does, last stays null and the click throws.
        View last = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).hasOnClickListeners()) last = pager.getChildAt(i);
        }
        last.performClick();
        assertEquals(UserLoginController.class.getName(), TestSupport.nextScreen().getComponent().getClassName());
        // Finishing the guide stores this value, which is what sends later launches past the
        // guide.
        assertEquals("3", prefs.getString("1"));
    }

    @Test
    public void laterLaunchGoesToSignInOrBySession() {
        // Presetting the value the guide would have written makes the launcher skip the guide.
        prefs.saveString("1", "3");
        launch();
        assertEquals(UserLoginController.class.getName(), TestSupport.nextScreen().getComponent().getClassName());

        // With a valid session token stored, the next launch routes to home and stores the review
        // value 1 for this doctor.
        TestSupport.signIn("13800000003");
        launch();
        assertEquals(HomeController.class.getName(), TestSupport.nextScreen().getComponent().getClassName());
        assertEquals(1, prefs.getInt("ISSHENHE"));
    }

    @Test
    public void anUnknownSessionBringsTheSignInScreenWithTheSessionCleared() {
        prefs.saveString("1", "3");
        // A token the server does not know, so its session check is refused.
        prefs.saveString("TOKEN_DOCTOR", "it-expired");
        launch();
        Intent next = TestSupport.nextScreen();
        assertEquals(UserLoginController.class.getName(), next.getComponent().getClassName());
        // The sign-in screen is started as a new task, and the token is emptied so the next launch
        // does not send it again.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals("登录失效，请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals("", prefs.getString("TOKEN_DOCTOR"));
    }
}
