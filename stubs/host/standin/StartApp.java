/*
 * The start command's host (there is no phone here; Robolectric hosts the app): starts the
 * stand-in server, launches the manifest's MAIN/LAUNCHER activity, runs the main looper until the
 * splash has routed on, prints the activity now showing and writes <buildDir>/start-screen.png.
 * Run: mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
package standin;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;

import com.belvabex.doctor.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartApp {

    private static Activity show(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void start() throws Exception {
        TestSupport.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            ActivityInfo launcher = app.getPackageManager().queryIntentActivities(main, 0).get(0).activityInfo;
            Activity splash = show(main.setClassName(launcher.packageName, launcher.name));
            Activity showing = show(TestSupport.nextScreen());
            System.out.println("Launcher " + splash.getClass().getName() + " routed to: " + showing.getClass().getName());
            System.out.println("Screen: " + TestSupport.screenshot(showing, "start-screen"));
        } finally {
            TestSupport.stop();
        }
    }
}
