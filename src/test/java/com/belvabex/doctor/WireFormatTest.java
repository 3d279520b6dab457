package com.belvabex.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.belvabex.core.network.RestClient;
import com.belvabex.core.network.encryption.VO.ResponseVO;
import com.belvabex.core.util.file.SharedPreferencesUtils;
import com.belvabex.doctor.bean.ReviewCheckBean;
import com.belvabex.doctor.controller.user.login.model.DoctorLoginBean;
import com.belvabex.doctor.controller.user.login.model.DoctorTToken;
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

/** The app's encrypted request/reply format against the stand-in server (sendvcode, login, review/check). */
@RunWith(RobolectricTestRunner.class)
public class WireFormatTest {
    private static final String PHONE = "13912345678";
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

    private ResponseVO post(String url, String raw) {
        AtomicReference<Object> reply = new AtomicReference<>();
        RestClient.sBuilder().url(url).raw(raw).loader(activity)
                .success(reply::set)
                .error((code, msg) -> reply.set("HTTP " + code))
                .failure(() -> reply.set("no connection"))
                .build().post();
        TestSupport.idleUntil(() -> reply.get() != null);
        return (ResponseVO) reply.get();
    }

    private <T> T data(ResponseVO vo, Class<T> type) {
        return gson.fromJson((String) RequestEncrtpt.decrypt(vo, activity, true).getData(), type);
    }

    @Test
    public void smsCodeSignsInAndTheTokenIsAccepted() {
        DoctorTToken tt = data(post("sendvcode", new JSONObjectUtil().put("phone", PHONE).bunild(true)), DoctorTToken.class);
        String code = server.smsCodes.get(PHONE);
        assertEquals(PHONE, server.data.getAsJsonObject("vcodes").getAsJsonObject(tt.getTtoken()).get("phone").getAsString());

        ResponseVO wrong = post("login", new JSONObjectUtil().put("code", code.equals("0000") ? "1111" : "0000")
                .put("ttoken", tt.getTtoken()).bunild(true));
        assertEquals("6006", wrong.getCode());
        assertNull(RequestEncrtpt.decrypt(wrong, activity, true));
        assertEquals("验证码输入错误", ShadowToast.getTextOfLatestToast());

        DoctorLoginBean login = data(post("login", new JSONObjectUtil().put("code", code).put("ttoken", tt.getTtoken()).bunild(true)),
                DoctorLoginBean.class);
        assertEquals(PHONE, server.sessions.get(login.getItoken()));

        SharedPreferencesUtils.getInstance(activity).saveString("TOKEN_DOCTOR", login.getItoken());
        ReviewCheckBean state = data(post("review/check", null), ReviewCheckBean.class);
        assertEquals(0, state.getCheck());
        assertEquals(0, state.getAu());
    }

    @Test
    public void aReplyWithAnAlteredSignYieldsNoData() {
        ResponseVO vo = post("sendvcode", new JSONObjectUtil().put("phone", PHONE).bunild(true));
        JsonObject altered = gson.toJsonTree(vo).getAsJsonObject();
        altered.getAsJsonObject("data").addProperty("sign", server.sign("another body"));
        assertNull(RequestEncrtpt.decrypt(gson.fromJson(altered, ResponseVO.class), activity, true));
        assertEquals("【错误代码0003】", ShadowToast.getTextOfLatestToast());
    }
}
