/*
 * Posts one request through the app's RestClient to the local server, then tampers with the
 * encrypted reply and feeds it back to RequestEncrtpt.decrypt. The test expects a mismatched sign
 * to yield null and an error toast. The post helper turns every outcome into a value in one shared
 * reference, so the wait ends on success, HTTP error or lost connection alike.
 */
package com.belvabex.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.belvabex.core.network.RestClient;
import com.belvabex.core.network.encryption.VO.ResponseVO;
import com.belvabex.doctor.encrypion.RequestEncrtpt;
import com.belvabex.doctor.util.JSONObjectUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** The app's encrypted reply format: a reply whose sign does not match its body is refused; an unlisted error code is shown. */
@RunWith(RobolectricTestRunner.class)
public class WireFormatTest {
    private final Gson gson = new Gson();
    private StandInServer server;
    private Activity activity;

    @Before
    public void setUp() {
        server = TestSupport.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        TestSupport.stop();
    }

    /**
     * Success stores the parsed reply, while error and failure store a string instead, so the cast
     * at the end throws ClassCastException whenever the request did not succeed, failing the test
     * there.
     */
    private ResponseVO post(String url, String raw) {
        AtomicReference<Object> reply = new AtomicReference<>();
        RestClient.sBuilder().url(url).raw(raw).loader(activity)
                .success(reply::set)
                .error((code, msg) -> reply.set("HTTP " + code))
                .failure(() -> reply.set("no connection"))
                .build().post();
        // The callbacks arrive through the main looper, so the loop runs it until one of them
        // fills the reference or ten seconds pass.
        TestSupport.idleUntil(() -> reply.get() != null);
        return (ResponseVO) reply.get();
    }

    @Test
    public void aReplyWithAnAlteredSignYieldsNoData() {
        ResponseVO vo = post("sendvcode", new JSONObjectUtil().put("phone", "13912345678").bunild(true));
        JsonObject altered = gson.toJsonTree(vo).getAsJsonObject();
        // Only the sign is replaced, computed over a different body, so body and sign no longer
        // agree while everything else stays as the server sent it.
        altered.getAsJsonObject("data").addProperty("sign", server.sign("another body"));
        assertNull(RequestEncrtpt.decrypt(gson.fromJson(altered, ResponseVO.class), activity, true));
        assertEquals("【错误代码0003】", ShadowToast.getTextOfLatestToast());
        // a code the app doesn't list is still shown, by its number
        assertNull(RequestEncrtpt.decrypt(gson.fromJson("{\"code\":\"12345\",\"message\":\"x\"}", ResponseVO.class), activity, true));
        assertEquals("【错误代码12345】", ShadowToast.getTextOfLatestToast());
    }
}
