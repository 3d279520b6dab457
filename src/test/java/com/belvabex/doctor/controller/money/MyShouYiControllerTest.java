/*
 * Tests the income screen and the withdrawal flow. The income list loads ten rows per page, with
 * further pages requested through pay/list, and its header shows the total of the loaded rows. The
 * withdraw button passes the shown balance on as the qian extra. The withdrawal screen picks a
 * card through the card list, posts a payment row and opens the success screen, whose go-home
 * button closes the whole chain. payments() counts the server's payment rows so a test can find
 * the one a withdrawal adds.
 */
package com.belvabex.doctor.controller.money;

import static com.belvabex.doctor.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import com.belvabex.doctor.R;
import com.belvabex.doctor.TestSupport;
import com.belvabex.doctor.controller.shouyi.MyShouYiController;
import com.belvabex.doctor.controller.tixian.TiXianController;
import com.belvabex.doctor.controller.tixian.TiXianSuccessController;
import com.belvabex.doctor.controller.yinhangka.YinHangKaController;
import com.google.gson.JsonObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MyShouYiControllerTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.start();
        TestSupport.signIn("13800000003");
    }

    @After
    public void tearDown() {
        TestSupport.stop();
    }

    /**
     * Comparing counts before and after a withdrawal shows whether a row was added, and the old
     * count is the index of the new row.
     */
    private static int payments() {
        return TestSupport.server().array("payments").size();
    }

    @Test
    public void showsAmountsAndLoadsIncomeRowsTenAtATime() throws Exception {
        JsonObject booking = TestSupport.server().array("bookings").get(0).getAsJsonObject();
        // Status 6 with a finish time of now, in seconds, makes this booking the first income row.
        booking.addProperty("status", 6);
        booking.addProperty("finishTime", System.currentTimeMillis() / 1000);
        MyShouYiController a = Robolectric.buildActivity(MyShouYiController.class).setup().get();
        XRecyclerView list = a.findViewById(R.id.controller_shouyi_list);
        TestSupport.idleUntil(() -> list.getAdapter() != null && !text(a, R.id.controller_shouyi_money).isEmpty());
        TestSupport.screenshot(a, "money-shouyi");
        RecyclerView.Adapter adapter = list.getAdapter();
        // The first page holds ten rows.
        assertEquals(10, adapter.getItemCount());
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        assertEquals("到店订单收入 " + booking.get("reserveNum").getAsString(),
                TestSupport.text(first.itemView, R.id.tiem_my_shouyi_name));
        // Scrolling to the last row asks for the next page.
        list.smoothScrollToPosition(9);
        TestSupport.idleUntil(() -> adapter.getItemCount() > 10);
        int rows = adapter.getItemCount();
        BigDecimal sum = BigDecimal.ZERO;
        for (int i = 0; i < rows; i++) {
            // Rows off screen have no views, so each row is bound into a fresh holder just to read
            // its amount.
            RecyclerView.ViewHolder h = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(h, i);
            String money = TestSupport.text(h.itemView, R.id.tiem_my_shouyi_money);
            sum = sum.add(new BigDecimal(money.replace("元", "")));
        }
        // setScale(2) without a rounding mode throws if the sum has more than two decimals. The
        // header shows the loaded rows' total with two decimals and 元.
        assertEquals(sum.setScale(2) + "元", text(a, R.id.controller_shouyi_money));
        assertTrue(text(a, R.id.controller_yuji_shouyi_money).endsWith("元"));
        // After another scroll to the end and two seconds of idling the count is unchanged, so the
        // second page was the last.
        list.smoothScrollToPosition(rows - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(rows, adapter.getItemCount());
    }

    @Test
    public void aNextPageThatFailsIsAskedForAgain() {
        MyShouYiController a = Robolectric.buildActivity(MyShouYiController.class).setup().get();
        XRecyclerView list = a.findViewById(R.id.controller_shouyi_list);
        TestSupport.idleUntil(() -> list.getAdapter() != null);
        AtomicInteger asked = new AtomicInteger();
        // The first next-page request throws a plain exception and every later one throws an
        // ApiError with code 1002, so both kinds of failure are covered.
        TestSupport.server().on("pay/list", call -> {
            if (asked.incrementAndGet() == 1) throw new IllegalStateException("server fault");
            throw new StandInServer.ApiError("1002", "bad page");
        });
        for (int i = 1; i <= 3; i++) {
            int n = i;
            // Scrolling back to the top first lets the next scroll reach the end again and send a
            // new request.
            list.scrollToPosition(0);
            TestSupport.idleUntil(() -> !list.canScrollVertically(-1));
            list.smoothScrollToPosition(9);
            // Each round must cost exactly one more request and close the loading dialog, so a
            // failed page can be asked for again.
            TestSupport.idleUntil(() -> asked.get() == n && !ShadowDialog.getLatestDialog().isShowing());
        }
    }

    @Test
    public void withdrawsToAnotherCardAndGoHomeClosesTheMoneyScreens() throws Exception {
        MyShouYiController shouyi = Robolectric.buildActivity(MyShouYiController.class).setup().get();
        TestSupport.idleUntil(() -> !text(shouyi, R.id.controller_shouyi_money).isEmpty());
        String before = text(shouyi, R.id.controller_shouyi_money);
        shouyi.findViewById(R.id.controller_shouyi_tixian).performClick();
        Intent next = shadowOf(shouyi).getNextStartedActivity();
        // The balance text is handed on unchanged, 元 included.
        assertEquals(before, next.getStringExtra("qian"));

        TiXianController tixian = Robolectric.buildActivity(TiXianController.class, next).setup().get();
        // The withdrawal screen loads the card it shows first asynchronously.
        TestSupport.idleUntil(() -> text(tixian, R.id.controller_tixian_card_type).equals("招商银行 尾号6789"));
        assertEquals("可提现余额：    " + before, text(tixian, R.id.controller_tixian_yue));
        tixian.findViewById(R.id.controller_tixian_card_type).performClick();
        // The card list is started for a result; tapping row 1 returns that card and finishes the
        // list.
        Intent pick = shadowOf(tixian).getNextStartedActivityForResult().intent;
        YinHangKaController cards = Robolectric.buildActivity(YinHangKaController.class, pick).setup().get();
        ListView cardList = cards.findViewById(R.id.controller_yhk_list);
        TestSupport.idleUntil(() -> cardList.getAdapter() != null && cardList.getChildCount() == 2);
        TestSupport.screenshot(cards, "money-yinhangka");
        cardList.performItemClick(cardList.getChildAt(1), 1, 1);
        assertTrue(cards.isFinishing());
        // The list's result is passed back by hand.
        shadowOf(tixian).receiveResult(pick, shadowOf(cards).getResultCode(), shadowOf(cards).getResultIntent());
        assertEquals("工商银行 尾号0123", text(tixian, R.id.controller_tixian_card_type));

        int rows = payments();
        ((TextView) tixian.findViewById(R.id.controller_tixian_card_money)).setText("100");
        TestSupport.screenshot(tixian, "money-tixian");
        tixian.findViewById(R.id.controller_tixian_tixian).performClick();
        TestSupport.idleUntil(() -> "提现成功".equals(ShadowToast.getTextOfLatestToast()));
        // The new payment sits at the old count's index, with the amount negative to two decimals
        // and a remark naming the chosen card.
        JsonObject row = TestSupport.server().array("payments").get(rows).getAsJsonObject();
        assertEquals("-100.00", row.get("amount").getAsString());
        assertEquals("提现至工商银行 尾号0123", row.get("remark").getAsString());
        Intent done = shadowOf(tixian).getNextStartedActivity();
        assertEquals(TiXianSuccessController.class.getName(), done.getComponent().getClassName());

        TiXianSuccessController success = Robolectric.buildActivity(TiXianSuccessController.class, done).setup().get();
        TestSupport.screenshot(success, "money-tixian-success");
        // Go home finishes the success, withdrawal and income screens.
        success.findViewById(R.id.controller_tixian_success_gohome).performClick();
        assertTrue(success.isFinishing());
        assertTrue(tixian.isFinishing());
        assertTrue(shouyi.isFinishing());
    }

    @Test
    public void refusesWithoutCardOrAmountOrBeyondTheBalance() {
        // This account has no bank card, so the card check is the one that fails.
        TestSupport.signIn("13800000002");
        Intent in = new Intent().putExtra("qian", "0.00元");
        TiXianController noCard = Robolectric.buildActivity(TiXianController.class, in).setup().get();
        // Waits for the loading dialog to close before pressing withdraw.
        TestSupport.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        noCard.findViewById(R.id.controller_tixian_tixian).performClick();
        assertEquals("请选择银行卡", ShadowToast.getTextOfLatestToast());

        TestSupport.signIn("13800000003");
        // Back on the account with cards: an empty amount is refused next, and an amount above the
        // balance is refused without adding a payment or opening a screen.
        TiXianController tixian = Robolectric.buildActivity(TiXianController.class, in).setup().get();
        TestSupport.idleUntil(() -> !text(tixian, R.id.controller_tixian_card_type).isEmpty());
        tixian.findViewById(R.id.controller_tixian_tixian).performClick();
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        int rows = payments();
        ((TextView) tixian.findViewById(R.id.controller_tixian_card_money)).setText("100000");
        TestSupport.idle();
        tixian.findViewById(R.id.controller_tixian_tixian).performClick();
        TestSupport.idleUntil(() -> "可提现金额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(rows, payments());
        assertNull(shadowOf(tixian).getNextStartedActivity());
    }
}
