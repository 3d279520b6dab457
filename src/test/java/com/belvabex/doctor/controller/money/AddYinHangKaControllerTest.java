/*
 * Exercises adding a bank card: the card list opens the form, the form checks its fields and asks
 * for an SMS code, and the code screen adds the card. codeScreen fills the four fields, turns on
 * the agreement toggle and presses next, then builds the code screen from the intent the form
 * starts. Sent codes appear in TestSupport.server().smsCodes under the phone number, which is how
 * the tests type the right code.
 */
package com.belvabex.doctor.controller.money;

import static com.belvabex.doctor.TestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.belvabex.doctor.R;
import com.belvabex.doctor.TestSupport;
import com.belvabex.doctor.controller.yinhangka.AddYinHangKaController;
import com.belvabex.doctor.controller.yinhangka.YinHangKaController;
import com.belvabex.doctor.controller.yinhangka.YinHangKaYzController;
import com.belvabex.doctor.controller.xieyi.XieYiController;
import com.google.gson.JsonElement;

import java.time.Duration;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddYinHangKaControllerTest {
    /**
     * The phone number under which sent codes are filed in smsCodes.
     */
    private static final String PHONE = "13912345678";

    @Before
    public void setUp() throws Exception {
        TestSupport.start();
        TestSupport.signIn("13800000003");
    }

    @After
    public void tearDown() {
        TestSupport.stop();
    }

    private static void set(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Fills the form, accepts the agreement and gets the code screen (sendvcode). */
    private static YinHangKaYzController codeScreen(AddYinHangKaController add) {
        set(add, R.id.controller_addyhk_name, "李华");
        set(add, R.id.controller_addyhk_num, "6217001234567890122");
        set(add, R.id.controller_addyhk_idcard, "110105199003071239");
        set(add, R.id.controller_yhk_phone_money, PHONE);
        // The agreement toggle must be on, or next is refused with 请同意用户使用协议.
        click(add, R.id.controller_yhk_phone_lin);
        click(add, R.id.controller_addyhk_next);
        // Sending the code is asynchronous. peek waits without taking the intent, which the next
        // line consumes.
        TestSupport.idleUntil(() -> shadowOf(add).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(YinHangKaYzController.class, shadowOf(add).getNextStartedActivity()).setup().get();
    }

    @Test
    public void addsACardThatShowsBackOnTheList() throws Exception {
        ActivityController<YinHangKaController> list = Robolectric.buildActivity(YinHangKaController.class).setup();
        ListView rows = list.get().findViewById(R.id.controller_yhk_list);
        // The signed-in account starts with two cards.
        TestSupport.idleUntil(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 2);
        click(list.get(), R.id.controller_yhk_add);
        Intent next = shadowOf(list.get()).getNextStartedActivity();
        AddYinHangKaController add = Robolectric.buildActivity(AddYinHangKaController.class, next).setup().get();
        TestSupport.screenshot(add, "money-add-yhk");
        YinHangKaYzController yz = codeScreen(add);
        assertEquals(PHONE, TestSupport.text(yz, R.id.controller_yhk_zhm_phone));
        set(yz, R.id.controller_yhk_zhm_ed, TestSupport.server().smsCodes.get(PHONE));
        TestSupport.screenshot(yz, "money-yhk-yz");
        click(yz, R.id.controller_yhk_yzm_next);
        TestSupport.idleUntil(yz::isFinishing);
        // A correct code finishes both the code screen and the form.
        assertTrue(add.isFinishing());

        // Pausing and resuming the list reloads it, which shows the new third row.
        list.pause().resume();
        TestSupport.idleUntil(() -> rows.getChildCount() == 3);
        // The row label is a bank name followed by 尾号 and the last four digits of the typed
        // number, 0122.
        assertEquals("建设银行 尾号0122", ((TextView) rows.getChildAt(2)).getText().toString());
    }

    @Test
    public void checksTheFormBeforeSendingACodeAndOpensTheAgreement() {
        AddYinHangKaController add = Robolectric.buildActivity(AddYinHangKaController.class).setup().get();
        // The checks run in order: the agreement, then empty fields, then the phone format.
        click(add, R.id.controller_addyhk_next);
        assertEquals("请同意用户使用协议", ShadowToast.getTextOfLatestToast());
        click(add, R.id.controller_yhk_phone_lin);
        click(add, R.id.controller_addyhk_next);
        assertEquals("请填写完整信息", ShadowToast.getTextOfLatestToast());
        set(add, R.id.controller_addyhk_name, "李华");
        set(add, R.id.controller_addyhk_num, "6217001234567890122");
        set(add, R.id.controller_addyhk_idcard, "110105199003071239");
        set(add, R.id.controller_yhk_phone_money, "12345");
        click(add, R.id.controller_addyhk_next);
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());
        // A malformed phone is refused before any code is sent.
        assertTrue(TestSupport.server().smsCodes.isEmpty());
        // controller_yhk_phone_user opens the agreement text screen.
        click(add, R.id.controller_yhk_phone_user);
        assertEquals(XieYiController.class.getName(), shadowOf(add).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongCodeIsRefusedAndResendGivesANewOne() {
        YinHangKaYzController yz = codeScreen(Robolectric.buildActivity(AddYinHangKaController.class).setup().get());
        String first = TestSupport.server().smsCodes.get(PHONE);
        set(yz, R.id.controller_yhk_zhm_ed, first.equals("0000") ? "1111" : "0000");
        click(yz, R.id.controller_yhk_yzm_next);
        TestSupport.idleUntil(() -> "验证码输入错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(yz.isFinishing());

        TextView resend = yz.findViewById(R.id.controller_yhk_zhm_tv);
        // The resend link stays disabled during its countdown, and 61 s on the main looper's clock
        // ends it.
        assertFalse(resend.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("重新发送", resend.getText().toString());
        // the SMS gateway's own 60 s limit runs on the real clock: date the first code back
        for (Map.Entry<String, JsonElement> e : TestSupport.server().data.getAsJsonObject("vcodes").entrySet()) {
            e.getValue().getAsJsonObject().addProperty("sent", System.currentTimeMillis() - 61_000);
        }
        click(yz, R.id.controller_yhk_zhm_tv);
        // Resending restarts the countdown, and smsCodes then holds the new code for the phone.
        TestSupport.idleUntil(() -> !resend.isEnabled());
        set(yz, R.id.controller_yhk_zhm_ed, TestSupport.server().smsCodes.get(PHONE));
        click(yz, R.id.controller_yhk_yzm_next);
        TestSupport.idleUntil(yz::isFinishing);
        // Two starting cards plus the one just added.
        assertEquals(3, TestSupport.server().array("cards").size());
    }
}
