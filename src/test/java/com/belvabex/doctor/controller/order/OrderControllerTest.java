/*
 * Robolectric tests for the doctor's all-orders list and the detail screens it opens. setUp signs
 * in and goes from the home screen's my tab to the order entry. It then builds OrderController
 * from the intent that click started and waits for the first ten rows, leaving the screen and its
 * list in the shared fields. The tests page by scrolling, filter by patient name through search,
 * refresh by dragging, lose and regain the server, and open rows through open into OrderWeiKaiFang
 * or OrderKaiFang. Each test depends on the orders the TestSupport server holds for that doctor.
 */
package com.belvabex.doctor.controller.order;

import static com.belvabex.doctor.controller.home.fragment.receipt.ReceiptFragmentTest.drag;
import static com.belvabex.doctor.controller.home.fragment.receipt.ReceiptFragmentTest.row;
import static com.belvabex.doctor.controller.home.fragment.receipt.ReceiptFragmentTest.text;
import static com.belvabex.doctor.controller.home.fragment.receipt.ReceiptFragmentTest.waitRows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.belvabex.core.config.ConfigTyep;
import com.belvabex.core.config.YunTongConfig;
import com.belvabex.core.util.file.SharedPreferencesUtils;
import com.belvabex.doctor.R;
import com.belvabex.doctor.TestSupport;
import com.belvabex.doctor.bean.ItemData;
import com.belvabex.doctor.bean.OrderBean;
import com.belvabex.doctor.controller.home.HomeController;
import com.belvabex.doctor.controller.order.recyc.OrderChuFangHolder;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.net.URI;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** All orders (from the "my" tab) and the order details. */
@RunWith(RobolectricTestRunner.class)
public class OrderControllerTest {
    /**
     * The order list screen and its RecyclerView are set in setUp and used by every test and
     * helper.
     */
    private OrderController orders;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        TestSupport.start();
        TestSupport.placeFix();
        TestSupport.signIn("13800000003");
        HomeController home = Robolectric.buildActivity(HomeController.class).setup().get();
        home.findViewById(R.id.home_controller_my_lin).performClick();
        // The order entry is clicked only once the my-tab view exists and the stored ISSHENHE
        // value reads 1.
        TestSupport.idleUntil(() -> home.findViewById(R.id.fragment_my_order) != null
                && SharedPreferencesUtils.getInstance(home).getInt("ISSHENHE") == 1);
        home.findViewById(R.id.fragment_my_order).performClick();
        // Building OrderController from the very intent the click started keeps whatever extras
        // the home screen put in it.
        Intent intent = TestSupport.nextScreen();
        assertEquals(OrderController.class.getName(), intent.getComponent().getClassName());
        orders = Robolectric.buildActivity(OrderController.class, intent).setup().get();
        list = orders.findViewById(R.id.controller_list_back);
        // The first page holds ten rows, and scrolling to the tenth row loads the next ten, giving
        // twenty.
        waitRows(list, 10);
    }

    @After
    public void tearDown() {
        TestSupport.stop();
    }

    /**
     * Typing alone does not search: the text is set, pending work is idled so the field change is
     * handled, and only the tap on the find button runs the query.
     */
    private void search(String name) {
        ((EditText) orders.findViewById(R.id.controller_list_find_tv)).setText(name);
        TestSupport.idle();
        orders.findViewById(R.id.controller_list_find).performClick();
    }

    /**
     * Taps a row, checks that the started intent targets the expected screen and builds that
     * screen from it; the raw Class cast lets one helper return any screen type.
     */
    private <T> T open(int pos, Class<T> screen) {
        row(list, pos).performClick();
        Intent intent = TestSupport.nextScreen();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return (T) Robolectric.buildActivity((Class) screen, intent).setup().get();
    }

    @Test
    public void allOrdersPageSearchAndRefresh() throws Exception {
        TestSupport.screenshot(orders, "order-list");
        // A row field is read by a layout prefix plus a field name, and the prefix differs with
        // the row's layout.
        assertEquals("R10007号", text(row(list, 0), "item_order_daodian_", "hao"));
        list.smoothScrollToPosition(9);
        waitRows(list, 20);

        search("孙伟");
        waitRows(list, 4);
        assertEquals("R10016号", text(row(list, 1), "item_order_daojia_", "hao"));
        assertEquals("订单待支付", text(row(list, 2), "item_order_chufang_", "type_tv"));
        assertEquals("平肝熄风方", text(row(list, 2), "item_order_chufang_", "name"));
        // the prescription row bound again to a patient with no photo keeps no earlier one
        OrderChuFangHolder chuFang = (OrderChuFangHolder) list.findViewHolderForAdapterPosition(2);
        ImageView photo = chuFang.itemView.findViewById(R.id.item_order_chufang_user_img);
        TestSupport.idleUntil(() -> photo.getDrawable() != null);
        // deepCopy leaves the server's stored booking intact while only the copy loses its avatar
        // field.
        JsonObject noPhoto = TestSupport.server().find("bookings", b -> b.get("id").getAsInt() == 21).deepCopy();
        noPhoto.remove("avatar");
        // Binding the same holder again with the photo-less order must clear the image left by the
        // earlier bind.
        chuFang.onBindViewHolder(new ItemData(0, 3, new Gson().fromJson(noPhoto, OrderBean.ListBean.class)), 2);
        assertNull(photo.getDrawable());

        search("无此人");
        // A name with no match shows the null view and leaves no rows.
        TestSupport.idleUntil(() -> orders.findViewById(R.id.controller_list_null).getVisibility() == View.VISIBLE);
        waitRows(list, 0);

        // After the drag the list is back to its ten-row first page with the search field emptied
        // and the null view hidden, so this refresh drops the filter.
        drag(list, 5, 400);
        waitRows(list, 10);
        assertEquals("", ((EditText) orders.findViewById(R.id.controller_list_find_tv)).getText().toString());
        assertEquals(View.GONE, orders.findViewById(R.id.controller_list_null).getVisibility());
    }

    @Test
    public void aPageLostToTheNetworkLoadsAgainUnfilteredByANameNotSearchedFor() throws Exception {
        ((EditText) orders.findViewById(R.id.controller_list_find_tv)).setText("孙伟");
        TestSupport.server().stop();
        list.smoothScrollToPosition(9);
        // With the server stopped, the next-page request fails and the timeout toast appears.
        TestSupport.idleUntil(() -> "请求超时,请检查网络!".equals(ShadowToast.getTextOfLatestToast()));
        // The server restarts on the port of the configured API host, so the app's requests reach
        // it again.
        TestSupport.server().start(URI.create((String) YunTongConfig.getConfigurations().get(ConfigTyep.API_HOST.name())).getPort());
        list.scrollToPosition(0);
        // Going back to the top and waiting until the list can scroll down lets the later scroll
        // to the tenth row trigger the page load once more; twenty rows prove it came back
        // unfiltered.
        TestSupport.idleUntil(() -> list.canScrollVertically(1));
        list.smoothScrollToPosition(9);
        waitRows(list, 20);
    }

    @Test
    public void homeVisitDetailComesFromTheRow() {
        // The fourth row opens the home-visit detail, filled from that row's order.
        OrderWeiKaiFang a = open(3, OrderWeiKaiFang.class);
        assertEquals("到家就诊", TestSupport.text(a, R.id.controller_order_weikaifang_type_name));
        assertEquals("北京市海淀区学院路35号2号楼", TestSupport.text(a, R.id.controller_order_weikaifang_address));
        assertEquals("订单待接单", TestSupport.text(a, R.id.item_daojia_chu_order_type_tv));
        assertEquals("孙伟", TestSupport.text(a, R.id.controller_order_weikaifang_user_name));
    }

    @Test
    public void prescribedOrdersShowThePrescriptionAndItsDrugs() throws Exception {
        search("赵丽");
        waitRows(list, 3);
        OrderKaiFang a = open(2, OrderKaiFang.class);
        ListView drugs = a.findViewById(R.id.controller_adddrug_yaodan_list);
        TestSupport.idleUntil(() -> drugs.getAdapter() != null);
        TestSupport.screenshot(a, "order-kaifang");
        assertEquals("气血两虚", TestSupport.text(a, R.id.controller_order_kaifang_jg));
        assertEquals("28.55", TestSupport.text(a, R.id.controller_order_kaifang_zong));
        assertEquals("订单已支付", TestSupport.text(a, R.id.item_daojia_chu_order_type_tv));
        assertEquals(3, drugs.getAdapter().getCount());
        // getView with no recycled view builds the drug line directly, without laying out the
        // list.
        View line = drugs.getAdapter().getView(1, null, drugs);
        assertEquals("黄芪", TestSupport.text(line, R.id.item_yao_list_name));
        // Drug lines in this detail hide their delete button.
        assertEquals(View.GONE, line.findViewById(R.id.item_yao_list_delete).getVisibility());
        a.findViewById(R.id.controller_order_kaifang_yuyue).performClick();
        assertEquals(OrderWeiKaiFang.class.getName(), TestSupport.nextScreen().getComponent().getClassName());

        // an agreement order (a prescription with no booking) offers no booking detail
        search("孙伟");
        waitRows(list, 4);
        OrderKaiFang agreement = open(2, OrderKaiFang.class);
        // The detail fills in asynchronously, so the test waits for the expected text before
        // checking the booking button.
        TestSupport.idleUntil(() -> "肝阳上亢".equals(TestSupport.text(agreement, R.id.controller_order_kaifang_jg)));
        assertEquals(View.GONE, agreement.findViewById(R.id.controller_order_kaifang_yuyue).getVisibility());
        assertEquals("订单待支付", TestSupport.text(agreement, R.id.item_daojia_chu_order_type_tv));
    }
}
