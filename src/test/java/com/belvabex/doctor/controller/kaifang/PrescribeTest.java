/*
 * Drives the doctor's prescribing flow under Robolectric: the patient form, the take-mode screen,
 * the drug picker, the priced prescription sheet in a web view, and the order detail. setUp signs
 * in and chooses a booking from the server data. Tests that start from that booking seed a local
 * draft row keyed by its reserveNum through saveDraft and read it back with draft(). The helpers
 * open activities from string extras, follow the intent a screen last started, type into views,
 * tap grid cells, and turn the wheels of the latest picker dialog before pressing 确定. The booking
 * is the server's own row object, so fields the app attaches through the server appear on it, and
 * edits made here change what later requests see.
 */
package com.belvabex.doctor.controller.kaifang;

import static com.belvabex.doctor.TestSupport.click;
import static com.belvabex.doctor.TestSupport.idle;
import static com.belvabex.doctor.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.belvabex.doctor.R;
import com.belvabex.doctor.TestSupport;
import com.belvabex.doctor.bean.OrderBean;
import com.belvabex.doctor.bean.OrderDataBean;
import com.belvabex.doctor.controller.kaifang.adddrug.AddDrugController;
import com.belvabex.doctor.controller.kaifang.takemode.TakeModeController;
import com.belvabex.doctor.controller.kaifang.usermassage.KaiFangUserMassageController;
import com.belvabex.doctor.controller.kaifang.web.ChuFangWebController;
import com.belvabex.doctor.controller.order.OrderKaiFang;
import com.belvabex.doctor.app.MyApplication;
import com.belvabex.doctor.util.DateUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PrescribeTest {
    /**
     * The first booking setUp matches; it stays null when none matches, and num() and saveDraft
     * then throw a NullPointerException.
     */
    private JsonObject booking;

    @Before
    public void setUp() throws Exception {
        TestSupport.start();
        TestSupport.signIn("13800000003");
        for (JsonElement e : TestSupport.server().array("bookings")) {
            JsonObject b = e.getAsJsonObject();
            // The null check keeps the first match only. A booking without recipeNum has no
            // prescription attached yet, which lets the sending test assert that one appears.
            if (booking == null && b.get("doctorId").getAsInt() == 3 && b.get("type").getAsInt() == 1
                    && b.get("status").getAsInt() == 3 && !b.has("recipeNum")) booking = b;
        }
    }

    @After
    public void tearDown() {
        TestSupport.stop();
    }

    /**
     * The reserve number is both the "num" extra the prescribing screens take and the key of the
     * local draft row.
     */
    private String num() {
        return booking.get("reserveNum").getAsString();
    }

    /** The draft the receipt list's 处方 button saves before opening the patient screen. */
    private void saveDraft(String extra) {
        JsonObject record = booking.getAsJsonObject("record");
        OrderDataBean d = new OrderDataBean();
        d.setNum(num());
        // JsonElement.toString emits JSON literals, so the string name keeps its quotes and the
        // ids stay numbers. extra is pasted just before the closing brace, so it must be empty or
        // start with a comma, as in ,"patientDiagnose":"风寒感冒".
        d.setData("{\"userId\":" + booking.get("userId") + ",\"recordId\":" + record.get("id") + ",\"hospitalId\":"
                + booking.get("hospitalId") + ",\"name\":" + record.get("name") + ",\"gender\":" + record.get("gender")
                + ",\"age\":" + booking.get("age") + extra + "}");
        // LitePal's save returns false when no row is stored, which fails the test here rather
        // than later on a missing draft.
        assertTrue(d.save());
    }

    private Map<?, ?> draft() {
        List<OrderDataBean> rows = DataSupport.where("num = ?", num()).find(OrderDataBean.class);
        // Returns null once the screens have deleted the row, and otherwise the first row's JSON.
        // Gson turns JSON numbers into Double when the target is a raw Map, which is why addFees
        // is later compared as 12.0.
        return rows.isEmpty() ? null : new Gson().fromJson(rows.get(0).getData(), Map.class);
    }

    private static <T extends Activity> T open(Class<T> c, String... extras) {
        Intent i = new Intent();
        // Extras come as key, value pairs; an odd count throws ArrayIndexOutOfBoundsException on
        // the missing value. setup() takes the activity through create, start and resume.
        for (int k = 0; k < extras.length; k += 2) i.putExtra(extras[k], extras[k + 1]);
        return Robolectric.buildActivity(c, i).setup().get();
    }

    private static <T extends Activity> T next(Activity from, Class<T> c) {
        // Takes and removes the intent the screen last started, so a second call sees the one
        // before it or null; the class check fails the test if another screen was opened.
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(c.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(c, i).setup().get();
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private static void tapGrid(Activity a, int id, int position) {
        GridView g = a.findViewById(id);
        // The cell view and its position are what an OnItemClickListener receives, and the
        // position doubles as the id. getChildAt only finds cells the grid has laid out. idle()
        // runs the work the click posted.
        g.performItemClick(g.getChildAt(position), position, position);
        idle();
    }

    private static <V extends View> List<V> views(View root, Class<V> type, List<V> out) {
        // Walks the tree depth-first, parent before children, so the list follows layout order;
        // pick relies on this to match positions to wheels.
        if (type.isInstance(root)) out.add(type.cast(root));
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) views(((ViewGroup) root).getChildAt(i), type, out);
        }
        return out;
    }

    /** Turns the open picker's wheels to these positions and confirms. */
    private static void pick(int... positions) {
        Dialog d = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = views(d.getWindow().getDecorView(), NumberPicker.class, new ArrayList<>());
        for (int i = 0; i < positions.length; i++) {
            // More positions than wheels throws IndexOutOfBoundsException; fewer leaves the
            // remaining wheels as they were.
            NumberPicker w = wheels.get(i);
            int old = w.getValue();
            // NumberPicker.setValue does not notify the value-change listener, so the listener is
            // called by hand. The wheels are set and announced one at a time in tree order.
            w.setValue(positions[i]);
            if (shadowOf(w).getOnValueChangeListener() != null) shadowOf(w).getOnValueChangeListener().onValueChange(w, old, positions[i]);
        }
        for (Button b : views(d.getWindow().getDecorView(), Button.class, new ArrayList<>())) {
            // Every button labelled 确定 in the dialog gets clicked.
            if (b.getText().toString().equals("确定")) b.performClick();
        }
        idle();
    }

    private static void toast(String expected) {
        assertEquals(expected, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bookedPatientNeedsDiagnosisAndKeepsItInTheDraft() throws Exception {
        // An empty extra stores only the booking's patient fields, with no diagnosis, so the first
        // press of next is refused.
        saveDraft("");
        KaiFangUserMassageController a = open(KaiFangUserMassageController.class, "type", "1", "num", num());
        TestSupport.screenshot(a, "kaifang-usermassage");
        assertEquals(booking.getAsJsonObject("record").get("name").getAsString(), text(a, R.id.kaifang_user_massage_name));
        assertEquals(booking.get("age").getAsString(), text(a, R.id.kaifang_user_massage_age));
        click(a, R.id.kaifang_user_massage_next);
        toast("请填写诊断结果");
        // The refusal starts no screen.
        assertNull(shadowOf(a).getNextStartedActivity());

        type(a, R.id.kaifang_user_massage_zhenjin, "风寒感冒");
        type(a, R.id.kaifang_user_massage_guomingshi, "青霉素");
        EditText fee = a.findViewById(R.id.kaifang_user_massage_money);
        // the fee is typed in whole yuan, as the reopened draft shows it
        assertEquals("", String.valueOf(((InputFilter) fee.getKeyListener()).filter(".", 0, 1, fee.getText(), 0, 0)));
        // Typed as 12, saved as the number 12.0, and shown again as 12 when the draft is reopened.
        type(a, R.id.kaifang_user_massage_money, "12");
        click(a, R.id.kaifang_user_massage_next);
        TakeModeController t = next(a, TakeModeController.class);
        // A booked order passes its reserve number on unchanged.
        assertEquals(num(), t.getIntent().getStringExtra("num"));
        Map<?, ?> d = draft();
        assertEquals("风寒感冒", d.get("patientDiagnose"));
        assertEquals("青霉素", d.get("patientAllergy"));
        assertEquals(12.0, (Double) d.get("addFees"), 0);
        a = open(KaiFangUserMassageController.class, "type", "1", "num", num());
        assertEquals("12", text(a, R.id.kaifang_user_massage_money));
    }

    @Test
    public void walkInPatientNeedsNameAgeOverZeroAndDiagnosis() {
        KaiFangUserMassageController a = open(KaiFangUserMassageController.class, "type", "2");
        type(a, R.id.kaifang_user_massage_age, "30");
        type(a, R.id.kaifang_user_massage_zhenjin, "脾胃虚寒");
        // The name is still empty, so this press is refused before the age is looked at.
        click(a, R.id.kaifang_user_massage_next);
        toast("请完整填写病人信息！");
        type(a, R.id.kaifang_user_massage_name, "孙悦");
        // With a name present, an age of 0 gets its own message.
        type(a, R.id.kaifang_user_massage_age, "0");
        click(a, R.id.kaifang_user_massage_next);
        toast("年龄请大于0");
        assertNull(shadowOf(a).getNextStartedActivity());

        type(a, R.id.kaifang_user_massage_age, "30");
        // Tapping kaifang_user_massage_nv makes recordGender 2 in the data passed on.
        click(a, R.id.kaifang_user_massage_nv);
        click(a, R.id.kaifang_user_massage_next);
        TakeModeController t = next(a, TakeModeController.class);
        // A walk-in has no reserve number, so the "num" extra carries the patient JSON itself.
        JsonObject patient = JsonParser.parseString(t.getIntent().getStringExtra("num")).getAsJsonObject();
        assertEquals("孙悦", patient.get("recordName").getAsString());
        assertEquals(2, patient.get("recordGender").getAsInt());
        assertEquals("脾胃虚寒", patient.get("patientDiagnose").getAsString());
        // The form passes on a birth time rather than the age; working it back through
        // DateUtils.getAge gives the 30 that was typed.
        assertEquals(30, DateUtils.getAge(patient.get("recordBirthTime").getAsLong()));
    }

    @Test
    public void takeModeChoicesAreSavedAndRestoredAsEntered() throws Exception {
        saveDraft(",\"patientDiagnose\":\"风寒感冒\"");
        TakeModeController t = open(TakeModeController.class, "type", "1", "num", num());
        // With nothing chosen, the dose is checked before the specification.
        click(t, R.id.controller_take_mode_ok);
        toast("请选择剂量");
        click(t, R.id.controller_take_mode_jx_lin);
        // Wheel positions start at 0 and the doses at 1, so position 4 is stored as the string
        // "5".
        pick(4);
        click(t, R.id.controller_take_mode_ok);
        toast("请选择规格");
        click(t, R.id.controller_take_mode_gg_lin);
        // The two spec wheels give two parts that the draft stores joined, 每计3袋 plus 每袋100ml; the
        // reopened screen shows them split across gg_tv and gg_num.
        pick(1, 1);
        // Cell 1 of the take-type grid is stored as 外服.
        tapGrid(t, R.id.controller_take_mode_fyfs_grid, 1);
        type(t, R.id.controller_take_mode_yizhu, "饭后温服");
        TestSupport.screenshot(t, "kaifang-takemode");
        // Every choice is made but no drug list exists yet, so confirming is refused; the choices
        // still reach the draft, as the reads below show.
        click(t, R.id.controller_take_mode_ok);
        toast("请先开电子处方");
        Map<?, ?> d = draft();
        // The form grid was not tapped, so 汤剂 is the form the screen starts with.
        assertEquals("汤剂", d.get("recipeType"));
        assertEquals("每计3袋每袋100ml", d.get("specification"));
        assertEquals("5", d.get("recipeNumber"));
        assertEquals("外服", d.get("patientTakeType"));

        TakeModeController again = open(TakeModeController.class, "type", "1", "num", num());
        assertEquals("每计3袋", text(again, R.id.controller_take_mode_gg_tv));
        assertEquals("每袋100ml", text(again, R.id.controller_take_mode_gg_num));
        assertEquals("5", text(again, R.id.controller_take_mode_jx_tv));
        assertEquals("饭后温服", text(again, R.id.controller_take_mode_yizhu));
        // Confirming the restored screen untouched must rebuild the same joined specification from
        // the two shown parts.
        click(again, R.id.controller_take_mode_ok);
        assertEquals("每计3袋每袋100ml", draft().get("specification"));

        // Cell 3 of the form grid brings up controller_take_mode_tx_tv, and the same wheel
        // positions 1, 2 then give 大蜜丸 and 9g.
        tapGrid(again, R.id.controller_take_mode_grid, 3);
        assertEquals(View.VISIBLE, again.findViewById(R.id.controller_take_mode_tx_tv).getVisibility());
        click(again, R.id.controller_take_mode_gg_lin);
        pick(1, 2);
        click(again, R.id.controller_take_mode_ok);
        TakeModeController pills = open(TakeModeController.class, "type", "1", "num", num());
        assertEquals("大蜜丸", text(pills, R.id.controller_take_mode_gg_tv));
        assertEquals("9g", text(pills, R.id.controller_take_mode_gg_num));
        // For this form only the second part, 9g, is the specification, and 大蜜丸 goes to
        // childRecipeType.
        click(pills, R.id.controller_take_mode_ok);
        assertEquals("9g", draft().get("specification"));
        assertEquals("大蜜丸", draft().get("childRecipeType"));
    }

    /** Taps letters, picks the named medicine from the results with this many grams. */
    private static void addDrug(AddDrugController a, String name, int grams, int... letters) {
        // Each letter button narrows the results by initials, for example d then g for 当归.
        for (int id : letters) click(a, id);
        RecyclerView results = a.findViewById(R.id.controller_adddrug_yao_recy);
        // The RecyclerView has no child views until it is measured and laid out. Each poll
        // therefore lays it out at 1080 by 150 px and looks for a TextView showing exactly the
        // name, which also covers results that arrive after the taps.
        TestSupport.idleUntil(() -> {
            if (results.getAdapter() == null) return false;
            results.measure(0, 0);
            results.layout(0, 0, 1080, 150);
            for (TextView v : views(results, TextView.class, new ArrayList<>())) {
                if (v.getText().toString().equals(name)) return true;
            }
            return false;
        });
        for (TextView v : views(results, TextView.class, new ArrayList<>())) {
            // Clicking the matching name opens the gram picker.
            if (v.getText().toString().equals(name)) v.performClick();
        }
        idle();
        // Position grams - 1 on the gram wheel means that many grams: 10 is position 9, and the
        // row then shows 10.0.
        pick(grams - 1);
    }

    private static List<String> rows(AddDrugController a) {
        ListView list = a.findViewById(R.id.controller_adddrug_yaodan_list);
        // Laying the list out at 1080 by 1200 px creates its row views; only rows that fit in that
        // height are read.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1200);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Each row reads name×count=money, for example 当归×10.0=1.0.
            out.add(((TextView) row.findViewById(R.id.item_yao_list_name)).getText() + "×"
                    + ((TextView) row.findViewById(R.id.item_yao_list_num)).getText() + "="
                    + ((TextView) row.findViewById(R.id.item_yao_list_money)).getText());
        }
        return out;
    }

    @Test
    public void drugsAreFoundByInitialsAddedRemovedAndNamed() throws Exception {
        saveDraft(",\"patientDiagnose\":\"风寒感冒\"");
        TakeModeController t = open(TakeModeController.class, "type", "1", "num", num());
        click(t, R.id.controller_take_mode_zf_lin);
        // The request is kept so the drug screen's result can be fed back to take mode at the end.
        Intent request = shadowOf(t).getNextStartedActivity();
        AddDrugController a = Robolectric.buildActivity(AddDrugController.class, request).setup().get();
        // Confirming an empty drug list is refused.
        click(a, R.id.controller_adddrug_ok);
        toast("请添加药品");

        addDrug(a, "当归", 10, R.id.adddrug_d, R.id.adddrug_g);
        addDrug(a, "丹参", 15, R.id.adddrug_d, R.id.adddrug_s);
        // 黄芪 takes four letter taps, including adddrug_sc, before it shows in the results.
        addDrug(a, "黄芪", 20, R.id.adddrug_h, R.id.adddrug_a, R.id.adddrug_sc, R.id.adddrug_q);
        TestSupport.screenshot(a, "kaifang-adddrug");
        // New drugs go to the top of the list. The money follows the count: 当归 is 1.0 at 10 g and,
        // below, 3.0 at 30 g.
        assertEquals(List.of("黄芪×20.0=1.8", "丹参×15.0=1.05", "当归×10.0=1.0"), rows(a));
        ListView list = a.findViewById(R.id.controller_adddrug_yaodan_list);
        // Row 1 is 丹参, which this removes.
        list.getChildAt(1).findViewById(R.id.item_yao_list_delete).performClick();
        idle();
        assertEquals(List.of("黄芪×20.0=1.8", "当归×10.0=1.0"), rows(a));
        list.getChildAt(1).findViewById(R.id.item_yao_list_num).performClick();
        // Tapping the count reopens the gram wheel; position 29 means 30 g.
        pick(29);
        assertEquals(List.of("黄芪×20.0=1.8", "当归×30.0=3.0"), rows(a));

        click(a, R.id.controller_adddrug_ok);
        // With drugs present, the prescription name is the next thing checked.
        toast("请输入处方名称");
        type(a, R.id.controller_adddrug_chufang_name, "补气养血方");
        click(a, R.id.controller_adddrug_ok);
        assertTrue(a.isFinishing());
        // Result code 1 is what take mode is handed below.
        assertEquals(1, shadowOf(a).getResultCode());
        Map<?, ?> d = draft();
        assertEquals("补气养血方", d.get("recipeName"));
        // The draft keeps the drug list as a JSON string, not as a nested array.
        assertTrue(((String) d.get("yaoList")).contains("\"medicineName\":\"黄芪\""));

        // The reply carries no data, yet take mode shows the name, so it reads the name from the
        // saved draft.
        shadowOf(t).receiveResult(request, 1, null);
        assertEquals("补气养血方", text(t, R.id.controller_take_mode_zf_tv));
    }

    @Test
    public void anOrderWithNoStoredRowOpensEmpty() {
        // No saveDraft here, so the order has no stored row. Take mode still opens and refuses on
        // the dose as usual, and the drug screen can still build and finish a prescription.
        TakeModeController t = open(TakeModeController.class, "type", "1", "num", num());
        click(t, R.id.controller_take_mode_ok);
        toast("请选择剂量");
        AddDrugController a = open(AddDrugController.class, "type", "1", "num", num());
        addDrug(a, "当归", 10, R.id.adddrug_d, R.id.adddrug_g);
        assertEquals(List.of("当归×10.0=1.0"), rows(a));
        type(a, R.id.controller_adddrug_chufang_name, "补血方");
        click(a, R.id.controller_adddrug_ok);
        assertTrue(a.isFinishing());
    }

    /**
     * Escaped twice: Java turns each \\\" into \", so inside saveDraft's JSON text this becomes a
     * string value whose content is the drug array. That matches how yaoList is stored and read
     * back.
     */
    private static final String DRUGS = "[{\\\"medicineId\\\":1,\\\"medicineName\\\":\\\"当归\\\",\\\"unitPrice\\\":0.12,"
            + "\\\"medicineCount\\\":10.0,\\\"medicineFees\\\":0.1},{\\\"medicineId\\\":4,\\\"medicineName\\\":\\\"黄芪\\\","
            + "\\\"unitPrice\\\":0.1,\\\"medicineCount\\\":20.0,\\\"medicineFees\\\":0.09}]";

    /**
     * Kept so the sending test can check that these earlier screens are finished too.
     */
    private KaiFangUserMassageController patient;
    private TakeModeController takeMode;

    /** The screens of a finished draft: take mode's 确定 prices it and opens the sheet. */
    private ChuFangWebController priceBookedDraft() {
        // A draft with every field take mode needs, including a two-drug list, so its 确定 goes
        // straight to pricing.
        saveDraft(",\"patientDiagnose\":\"风寒感冒\",\"addFees\":12.5,\"recipeType\":\"膏方\",\"specification\":\"20g\","
                + "\"recipeNumber\":\"2\",\"patientTakeType\":\"内服\",\"patientAdvice\":\"早晚各一次\","
                + "\"recipeName\":\"补气养血方\",\"yaoList\":\"" + DRUGS + "\"");
        // The patient screen is opened only so that its finishing can be checked later.
        patient = open(KaiFangUserMassageController.class, "type", "1", "num", num());
        takeMode = open(TakeModeController.class, "type", "1", "num", num());
        click(takeMode, R.id.controller_take_mode_ok);
        // Pricing is asynchronous. peek waits without taking the intent, which next then consumes.
        TestSupport.idleUntil(() -> shadowOf(takeMode).peekNextStartedActivity() != null);
        return next(takeMode, ChuFangWebController.class);
    }

    private static JsonObject sheet() {
        // The sheet page lives in a web view the application holds, and its data arrives as a
        // javascript: URL.
        String url = shadowOf(MyApplication.getMyApplication().getWebView()).getLastLoadedUrl();
        assertTrue(url, url.startsWith("javascript:getDate(") && url.endsWith(")"));
        // "javascript:getDate(" is 19 characters, so the substring is the JSON argument between it
        // and the final ")".
        return JsonParser.parseString(url.substring(19, url.length() - 1)).getAsJsonObject();
    }

    @Test
    public void bookedPrescriptionIsPricedShownSentAndAttachedToTheBooking() throws Exception {
        ChuFangWebController w = priceBookedDraft();
        // json_1 carries the fee parts that make up the total.
        JsonObject money = JsonParser.parseString(w.getIntent().getStringExtra("json_1")).getAsJsonObject();
        assertEquals(300.0, money.get("makeFees").getAsDouble(), 0);
        assertEquals(5.6, money.get("medicalFees").getAsDouble(), 1e-9);
        assertEquals(12.5, money.get("addFees").getAsDouble(), 0);
        assertEquals(10.0, money.get("mailFees").getAsDouble(), 0);
        JsonObject s = sheet();
        assertEquals(booking.getAsJsonObject("record").get("name").getAsString(), s.get("name").getAsString());
        assertEquals("补气养血方", s.get("prescription").getAsString());
        assertEquals("*2", s.get("quantity").getAsString());
        assertEquals("5.6", s.get("medicine").getAsString());
        // The total is the sum of the four fees, 300 + 5.6 + 12.5 + 10 = 328.1. The quantity *2
        // comes from recipeNumber "2".
        assertEquals("328.1", s.get("total").getAsString());
        // Drug labels are the name followed by the count, in the order of the draft's list.
        assertEquals("[\"当归10.0\",\"黄芪20.0\"]", s.get("list").toString());
        // The shared web view is attached as the first child of web_fragment.
        assertEquals(MyApplication.getMyApplication().getWebView(), ((ViewGroup) w.findViewById(R.id.web_fragment)).getChildAt(0));
        assertEquals("发送给患者", text(w, R.id.controller_web_ok));
        // Pricing leaves the draft's specification as it was.
        assertEquals("20g", draft().get("specification"));
        TestSupport.screenshot(w, "kaifang-web");

        click(w, R.id.controller_web_ok);
        // Sending finishes the sheet, take mode and the patient screen, and deletes the draft row.
        TestSupport.idleUntil(w::isFinishing);
        toast("药单发送成功");
        assertTrue(patient.isFinishing() && takeMode.isFinishing());
        assertNull(draft());
        // The app's request updated the shared booking row, which now has a recipeNum and a recipe
        // whose orderAmount matches the sheet total.
        String recipeNum = booking.get("recipeNum").getAsString();
        assertEquals("补气养血方", booking.getAsJsonObject("recipe").get("recipeName").getAsString());
        assertEquals(328.1, booking.getAsJsonObject("recipe").get("orderAmount").getAsDouble(), 1e-9);
        assertNotNull(recipeNum);

        // The booking JSON becomes the bean the order detail screen takes as its data extra.
        Intent detail = new Intent().putExtra("data", new Gson().fromJson(booking, OrderBean.ListBean.class));
        OrderKaiFang o = Robolectric.buildActivity(OrderKaiFang.class, detail).setup().get();
        // The detail loads asynchronously; the diagnosis text appearing marks it as loaded.
        TestSupport.idleUntil(() -> text(o, R.id.controller_order_kaifang_jg).equals("风寒感冒"));
        assertEquals("300.0", text(o, R.id.controller_order_zzf));
        assertEquals(booking.get("age").getAsInt() + "岁", text(o, R.id.controller_order_kaifang_user_age));
        // Both drugs of the draft appear in the detail's list.
        assertEquals(2, ((ListView) o.findViewById(R.id.controller_adddrug_yaodan_list)).getAdapter().getCount());
    }

    @Test
    public void sendingForAnotherDoctorsBookingFailsAndKeepsTheDraft() {
        ChuFangWebController w = priceBookedDraft();
        // The booking is the server's own row, so moving it to doctor 2 after pricing makes the
        // send fail with 订单不存在.
        booking.addProperty("doctorId", 2);
        click(w, R.id.controller_web_ok);
        TestSupport.idleUntil(() -> "订单不存在".equals(ShadowToast.getTextOfLatestToast()));
        // The failure leaves the sheet open, the draft in place and no prescription on the
        // booking.
        assertFalse(w.isFinishing());
        assertNotNull(draft());
        assertFalse(booking.has("recipeNum"));
    }

    @Test
    public void walkInPrescriptionShowsItsQrAndTheSessionCloses() throws Exception {
        KaiFangUserMassageController patient = open(KaiFangUserMassageController.class, "type", "2");
        type(patient, R.id.kaifang_user_massage_name, "孙悦");
        type(patient, R.id.kaifang_user_massage_age, "30");
        type(patient, R.id.kaifang_user_massage_zhenjin, "脾胃虚寒");
        click(patient, R.id.kaifang_user_massage_next);
        TakeModeController t = next(patient, TakeModeController.class);
        // Grid cell 1 gives the dosage form that the sheet later shows as 饮片.
        tapGrid(t, R.id.controller_take_mode_grid, 1);
        click(t, R.id.controller_take_mode_jx_lin);
        // Position 2 on the dose wheel.
        pick(2);
        click(t, R.id.controller_take_mode_zf_lin);
        Intent request = shadowOf(t).getNextStartedActivity();
        AddDrugController a = Robolectric.buildActivity(AddDrugController.class, request).setup().get();
        addDrug(a, "陈皮", 30, R.id.adddrug_c, R.id.adddrug_p);
        type(a, R.id.controller_adddrug_chufang_name, "健脾方");
        click(a, R.id.controller_adddrug_ok);
        // The drug screen's result code and intent are handed to take mode by hand.
        shadowOf(t).receiveResult(request, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
        click(t, R.id.controller_take_mode_ok);
        TestSupport.idleUntil(() -> shadowOf(t).peekNextStartedActivity() != null);
        ChuFangWebController w = next(t, ChuFangWebController.class);
        JsonObject s = sheet();
        assertEquals("30岁", s.get("age").getAsString());
        assertEquals("男", s.get("sex").getAsString());
        assertEquals("健脾方", s.get("prescription").getAsString());
        assertEquals("饮片", s.get("dosage").getAsString());
        // The walk-in total carries a 元 suffix, unlike the booked sheet's 328.1, and the button
        // offers a QR payment instead of sending.
        assertEquals("13.6元", s.get("total").getAsString());
        assertEquals("给患者扫码支付", text(w, R.id.controller_web_ok));

        click(w, R.id.controller_web_ok);
        // Pressing the button creates the walk-in order and shows a dialog holding imgView; the
        // wait lasts until that dialog is showing.
        TestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.imgView) != null);
        Dialog qr = ShadowDialog.getLatestDialog();
        Bitmap bitmap = ((android.graphics.drawable.BitmapDrawable) ((ImageView) qr.findViewById(R.id.imgView)).getDrawable()).getBitmap();
        int[] px = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(px, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // ZXing's QRCodeReader decodes the bitmap's pixels to get the code's text.
        String content = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), px)))).getText();
        // The text is JSON whose reserveNum names the booking the app created. If none matches,
        // the loop leaves walkIn null and the next assertion throws.
        JsonObject scanned = JsonParser.parseString(content).getAsJsonObject();
        JsonObject walkIn = null;
        for (JsonElement e : TestSupport.server().array("bookings")) {
            if (e.getAsJsonObject().get("reserveNum").getAsString().equals(scanned.get("reserveNum").getAsString())) walkIn = e.getAsJsonObject();
        }
        // A walk-in booking carries hospitalId -1, together with the typed patient and the
        // prescription name.
        assertEquals(-1, walkIn.get("hospitalId").getAsInt());
        assertEquals("孙悦", walkIn.getAsJsonObject("record").get("name").getAsString());
        assertEquals("健脾方", walkIn.getAsJsonObject("recipe").get("recipeName").getAsString());
        // Tapping the code closes the dialog but keeps the sheet open.
        qr.findViewById(R.id.imgView).performClick();
        assertFalse(qr.isShowing());
        assertFalse(w.isFinishing());
        // A handler returning null for order/sreserve makes the next press show 发送失败.
        TestSupport.server().on("order/sreserve", call -> null);
        click(w, R.id.controller_web_ok);
        TestSupport.idleUntil(() -> "发送失败".equals(ShadowToast.getTextOfLatestToast()));

        // Closing asks for confirmation, and its positive button finishes the sheet, take mode and
        // the patient screen together.
        click(w, R.id.controller_kf_web_close);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(w.isFinishing() && t.isFinishing() && patient.isFinishing());
    }
}
