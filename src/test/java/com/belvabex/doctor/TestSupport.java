package com.belvabex.doctor;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.belvabex.core.config.ConfigTyep;
import com.belvabex.core.config.YunTongConfig;
import com.belvabex.core.util.file.SharedPreferencesUtils;
import com.belvabex.core.util.map.MapUtil;
import com.google.gson.JsonObject;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.PicassoProvider;

import butterknife.internal.DebouncingOnClickListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.time.Duration;
import java.util.Collections;
import java.util.Locale;
import java.util.Properties;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

/** Shared test support: the stand-in server on the app's port, waiting, signing in, the location fix, taps, screenshots. */
public final class TestSupport {
    public static final int PORT = 18080;
    private static StandInServer server;
    private static int port;
    private static FileLock lock;

    private TestSupport() {
    }

    /**
     * A fresh stand-in server, cleared preferences, Picasso's provider. The server listens on the
     * app's port, unless another test run on this machine holds it: then on a free port, set into
     * the app's settings.
     */
    public static StandInServer start() {
        stop();
        RuntimeEnvironment.getApplication().getSharedPreferences("doctor", 0).edit().clear().commit();
        Robolectric.setupContentProvider(PicassoProvider.class);
        // ButterKnife re-enables clicks through a post on the clicked view; a view of an earlier
        // test never runs it, which would swallow every later click in this JVM.
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.set(null, true);
            // Picasso.get() keeps one instance per JVM; a load of an earlier test still in its
            // dispatcher would take in a later test's load of the same image, and its reply is lost.
            Field picasso = Picasso.class.getDeclaredField("singleton");
            picasso.setAccessible(true);
            picasso.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        try {
            if (port == 0) {
                lock = FileChannel.open(Paths.get(System.getProperty("java.io.tmpdir"), "standin-" + PORT + ".lock"),
                        StandardOpenOption.CREATE, StandardOpenOption.WRITE).tryLock();
                try (ServerSocket free = new ServerSocket(0)) {
                    port = free.getLocalPort();
                }
                if (lock != null) {
                    try (ServerSocket app = new ServerSocket(PORT, 1, InetAddress.getLoopbackAddress())) {
                        port = PORT;
                    } catch (IOException busy) {
                        // another run not using this lock holds it
                    }
                }
            }
            if (port != PORT) {
                for (ConfigTyep host : new ConfigTyep[]{ConfigTyep.API_HOST, ConfigTyep.API_HOST_IMG}) {
                    YunTongConfig.getConfigurations().put(host.name(), "http://127.0.0.1:" + port + "/");
                }
            }
            server = new StandInServer().start(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return server;
    }

    /** Runs what the test left on the main looper (such as ButterKnife's click re-enable), then stops the server. */
    public static void stop() {
        idle();
        if (server != null) server.stop();
        server = null;
    }

    public static StandInServer server() {
        return server;
    }

    /** Runs the main looper (and the fake clock) until done holds; fails after 10 s. */
    public static void idleUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Stores a session of the seeded doctor with this phone, as a login would; returns the doctor's server object. */
    public static JsonObject signIn(String phone) {
        SharedPreferencesUtils.getInstance(RuntimeEnvironment.getApplication()).saveString("TOKEN_DOCTOR", server.sessionFor(phone));
        return server.doctorByPhone(phone);
    }

    /** Grants the location permission and places the platform's location fix, with its address, near Wangfujing, Beijing. */
    public static void placeFix() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(39.914);
        fix.setLongitude(116.41);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix);
        Address address = new Address(Locale.CHINA);
        address.setLocality("北京市");
        address.setThoroughfare("王府井大街");
        Geocoder geocoder = new Geocoder(app, Locale.CHINA);
        shadowOf(geocoder).setFromLocation(Collections.singletonList(address));
        try {
            Field field = MapUtil.class.getDeclaredField("geocoder");
            field.setAccessible(true);
            field.set(null, geocoder);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The activity the app started last, once it has started one. */
    public static Intent nextScreen() {
        idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap, then the main looper runs (ButterKnife lets the next tap through only after that). */
    public static void tap(View v) {
        v.performClick();
        idle();
    }

    public static void click(Activity a, int id) {
        tap(a.findViewById(id));
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Draws the activity's window into <buildDir>/<name>.png. */
    public static File screenshot(Activity activity, String name) {
        idle();
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File out = new File(buildDir(), name + ".png");
        try (FileOutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out;
    }

    /** The build folder, from the resources path Robolectric reads. */
    static File buildDir() {
        Properties p = new Properties();
        try (InputStream in = TestSupport.class.getResourceAsStream("/com/android/tools/test_config.properties")) {
            p.load(in);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return new File(p.getProperty("android_resource_apk")).getParentFile();
    }
}
