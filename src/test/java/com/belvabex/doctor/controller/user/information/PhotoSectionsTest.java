/*
 * Robolectric tests cover the profile sections that take photos. Each photo goes through the
 * camera or gallery popup, then CropActivity, and the test waits until the cropped bytes appear
 * among the server's uploads and the image view repaints. pickPhoto, crop and uploaded must run in
 * that order for every photo. pickPhoto answers the capture or pick request and builds the crop
 * screen from request 1000. crop replays the crop result to the section. uploaded matches the
 * cropped file to an upload key that the saved record must then hold. The tests also check
 * validation toasts, the stored record fields, and the live profile edit that leads to the status
 * screen.
 */
package com.belvabex.doctor.controller.user.information;

import static com.belvabex.doctor.controller.user.information.ChecklistTest.checklist;
import static com.belvabex.doctor.controller.user.information.ChecklistTest.open;
import static com.belvabex.doctor.controller.user.information.ChecklistTest.shot;
import static com.belvabex.doctor.TestSupport.tap;
import static com.belvabex.doctor.TestSupport.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.widget.EditText;
import android.widget.ImageView;

import com.belvabex.doctor.R;
import com.belvabex.doctor.TestSupport;
import com.belvabex.doctor.controller.user.information.basic.view.BasicController;
import com.belvabex.doctor.controller.user.information.comprehensive.view.ComprehensiveController;
import com.belvabex.doctor.controller.user.information.confirm.view.ConfirmController;
import com.belvabex.doctor.controller.user.information.idcard.view.IdCardController;
import com.belvabex.doctor.controller.user.information.introduce.presenter.IntroducePresenterCompl;
import com.belvabex.doctor.controller.user.information.introduce.view.IntroduceController;
import com.belvabex.doctor.controller.user.information.practice.view.PracticeController;
import com.belvabex.doctor.controller.user.information.qualifications.view.QualificationsController;
import com.belvabex.doctor.controller.user.information.status.view.AuditStatusController;
import com.belvabex.doctor.controller.user.information.updata.view.UpdataController;
import com.belvabex.doctor.ui.CropActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.Map;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** The sections fed by the photo popup (camera or gallery), CropActivity and upload. */
@RunWith(RobolectricTestRunner.class)
public class PhotoSectionsTest {
    /**
     * Both permissions are requested together, and the basic test compares the requested array
     * against this exact order.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private StandInServer server;
    /**
     * Counts pictures written in this test. Each new picture gets its own red channel and gallery
     * name, so successive uploads differ in bytes, which the assertNotEquals on two signs relies
     * on.
     */
    private int pictures;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.start();
        // FileProvider keeps its roots across tests, and each test has its own external storage.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // sCache is private and static, hence setAccessible and get(null).
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    @After
    public void tearDown() {
        TestSupport.stop();
    }

    /** A 300x200 picture, as the camera app writes it or as the gallery holds it. */
    private void picture(OutputStream out) throws Exception {
        // A landscape picture: the avatar crop comes out 200x200 and the ID card crop 300x187, as
        // the tests assert.
        Bitmap b = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        // The red channel rises by 40 per picture (40, 80, 120, ...).
        b.eraseColor(Color.rgb(40 * ++pictures, 120, 200));
        // PNG at quality 100 keeps pixels exact. The stream is closed here, so every call needs a
        // fresh stream.
        b.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
    }

    /**
     * Taps target, picks the camera or the gallery in the popup, answers it with a picture, and
     * returns the crop screen the app opens (request 1000) with its start.
     */
    private CropActivity pickPhoto(Activity a, int target, boolean gallery) throws Exception {
        // Without the grant, the tap asks for permissions instead of opening the popup, as the
        // basic test shows.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        tap(a.findViewById(target));
        // The popup is the application's latest one. pop_relesepic_tv_xc leads to a pick intent
        // and pop_relesepic_tv_pz to a capture intent, as the action assertions below confirm.
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(gallery ? R.id.pop_relesepic_tv_xc : R.id.pop_relesepic_tv_pz));
        ShadowActivity sa = shadowOf(a);
        Intent asked = sa.getNextStartedActivityForResult().intent;
        if (gallery) {
            assertEquals(Intent.ACTION_PICK, asked.getAction());
            ContentValues row = new ContentValues();
            row.put(MediaStore.Images.Media.DISPLAY_NAME, "p" + pictures + ".png");
            row.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
            // Inserts a MediaStore row and writes the picture to the file path the provider
            // reports under DATA. The content URI is then returned as the pick result.
            Uri uri = a.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
            File f;
            try (Cursor c = a.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
                c.moveToFirst();
                f = new File(c.getString(0));
            }
            // The reported path's directory may not exist yet in the test's storage.
            f.getParentFile().mkdirs();
            picture(new FileOutputStream(f));
            sa.receiveResult(asked, Activity.RESULT_OK, new Intent().setData(uri));
        } else {
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, asked.getAction());
            // The capture intent names its output in EXTRA_OUTPUT. That path, minus a leading
            // "/external/", is resolved under external storage, the picture is written there, and
            // RESULT_OK comes back with no data.
            Uri out = asked.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            picture(new FileOutputStream(new File(Environment.getExternalStorageDirectory(), out.getPath().replaceFirst("^/external/", ""))));
            sa.receiveResult(asked, Activity.RESULT_OK, null);
        }
        // The app starts CropActivity only after handling the result. The test waits for a
        // started-for-result entry, then checks it is the crop screen at request 1000.
        TestSupport.idleUntil(() -> sa.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult crop = sa.getNextStartedActivityForResult();
        assertEquals(CropActivity.class.getName(), crop.intent.getComponent().getClassName());
        assertEquals(1000, crop.requestCode);
        // Clears queued starts, so later reads see only activities started from here on.
        sa.clearNextStartedActivities();
        return Robolectric.buildActivity(CropActivity.class, crop.intent).setup().get();
    }

    /** Confirms the crop and hands its result back; returns the cropped file the app uploads. */
    private File crop(Activity a, CropActivity c) {
        // The ok button sets result code 1000 with a dstPath extra. That result is replayed to the
        // section under the crop intent, and dstPath names the file the section uploads.
        tap(c.findViewById(R.id.controller_crop_ok));
        assertEquals(1000, shadowOf(c).getResultCode());
        Intent result = shadowOf(c).getResultIntent();
        shadowOf(a).receiveResult(c.getIntent(), 1000, result);
        return new File(result.getStringExtra("dstPath"));
    }

    /** Waits for the cropped file to reach the server and the new image to show in view; returns its sign. */
    private String uploaded(Activity a, File cropped, int view, Object before) throws Exception {
        // The cropped bytes are read once. Each poll scans every upload and keeps the key whose
        // bytes match. The wait ends only when a match exists and the view shows a drawable that
        // is not before.
        byte[] bytes = Files.readAllBytes(cropped.toPath());
        ImageView img = a.findViewById(view);
        // One-element array, so the lambda can write the key it finds.
        String[] sign = new String[1];
        TestSupport.idleUntil(() -> {
            server.uploads.forEach((k, v) -> sign[0] = Arrays.equals(v, bytes) ? k : sign[0]);
            return sign[0] != null && img.getDrawable() != null && img.getDrawable() != before;
        });
        return sign[0];
    }

    private static String str(JsonObject d, String k) {
        // Absent keys give null, which keeps an unset field distinct from an empty string.
        return d.has(k) ? d.get(k).getAsString() : null;
    }

    @Test
    public void basicInformationWithACameraAvatarIsSaved() throws Exception {
        TestSupport.signIn("13800000001");
        ComprehensiveController list = checklist("0");
        ShadowActivity.IntentForResult open = open(list, R.id.controller_comprehensive_basic_lin, BasicController.class);
        BasicController a = Robolectric.buildActivity(BasicController.class, open.intent).setup().get();

        tap(a.findViewById(R.id.controller_basic_img_relati));
        // The first avatar tap asks for both permissions, and denying them shows a toast.
        assertArrayEquals(PERMISSIONS, shadowOf(a).getLastRequestedPermission().requestedPermissions);
        a.onRequestPermissionsResult(1000, PERMISSIONS, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("请打开相机权限！", ShadowToast.getTextOfLatestToast());
        // Pops one pending started-for-result entry, if any, so pickPhoto reads only its own
        // request.
        shadowOf(a).getNextStartedActivityForResult();

        CropActivity c = pickPhoto(a, R.id.controller_basic_img_tv, false);
        shot(c, "profile-crop");
        File cropped = crop(a, c);
        String sign = uploaded(a, cropped, R.id.controller_basic_img, null);
        assertEquals("上传成功!", ShadowToast.getTextOfLatestToast());
        // The uploaded bytes decode to 200x200, so the 300x200 picture was cropped square before
        // upload.
        Bitmap avatar = BitmapFactory.decodeByteArray(server.uploads.get(sign), 0, server.uploads.get(sign).length);
        assertEquals(200, avatar.getWidth());
        assertEquals(200, avatar.getHeight());

        // This tap leads to the saved gender of 1.
        tap(a.findViewById(R.id.controller_basic_nv_lin));
        ((EditText) a.findViewById(R.id.controller_basic_introduce_edit)).setText("擅长儿童常见病");
        // With the name still empty, saving is refused and the record's name stays an empty
        // string.
        tap(a.findViewById(R.id.controller_basic_ok));
        assertEquals("请输入正确信息！", ShadowToast.getTextOfLatestToast());
        assertEquals("", str(server.doctorByPhone("13800000001"), "name"));

        ((EditText) a.findViewById(R.id.controller_basic_name_edit)).setText("陈晨");
        shot(a, "profile-basic");
        // A valid save finishes with result 1 and writes name, gender, the avatar's upload sign
        // and the intro to the record.
        tap(a.findViewById(R.id.controller_basic_ok));
        TestSupport.idleUntil(a::isFinishing);
        assertEquals("保存成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(1, shadowOf(a).getResultCode());
        JsonObject d = server.doctorByPhone("13800000001");
        assertEquals("陈晨", str(d, "name"));
        assertEquals(1, d.get("gender").getAsInt());
        assertEquals(sign, str(d, "avatar"));
        assertEquals("擅长儿童常见病", str(d, "intro"));

        // Replaying result 1 makes the checklist repaint the basic row as complete.
        shadowOf(list).receiveResult(open.intent, 1, null);
        TestSupport.idleUntil(() -> "已完成".equals(text(list, R.id.controller_comprehensive_basic_tv)));
    }

    @Test
    public void idCardNeedsBothSidesTheFirstTimeAndACancelledCropLeavesTheScreenUsable() throws Exception {
        TestSupport.signIn("13800000001");
        ComprehensiveController list = checklist("0");
        IdCardController a = Robolectric.buildActivity(IdCardController.class,
                open(list, R.id.controller_comprehensive_id_lin, IdCardController.class).intent).setup().get();

        // Upload count before any picking, so the cancelled crop can be shown to have uploaded
        // nothing.
        int seeded = server.uploads.size();
        CropActivity c = pickPhoto(a, R.id.controller_id_z_img, false);
        tap(c.findViewById(R.id.controller_crop_cancel));
        // The cancel result code and intent are passed back unchanged. Afterwards no dialog may
        // still be showing.
        shadowOf(a).receiveResult(c.getIntent(), shadowOf(c).getResultCode(), shadowOf(c).getResultIntent());
        TestSupport.idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(seeded, server.uploads.size());

        // A gallery item whose provider gives no file path is passed over.
        tap(a.findViewById(R.id.controller_id_z_img));
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.pop_relesepic_tv_xc));
        ContentValues row = new ContentValues();
        row.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        Uri uri = a.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        // DATA is cleared after the insert, so the row has no file path. The only check is that no
        // dialog stays up.
        row.putNull(MediaStore.Images.Media.DATA);
        a.getContentResolver().update(uri, row, null, null);
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(uri));
        TestSupport.idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // With only the front uploaded for a doctor who has no ID sides yet, submitting is refused
        // with a toast.
        String front = uploaded(a, crop(a, pickPhoto(a, R.id.controller_id_z_img, false)), R.id.controller_id_z_img, null);
        tap(a.findViewById(R.id.controller_id_card_ok));
        assertEquals("请上传正确信息！", ShadowToast.getTextOfLatestToast());

        File back = crop(a, pickPhoto(a, R.id.controller_id_f_img, true));
        // The back crops to 300x187 from the 300x200 picture, a card shape rather than the
        // avatar's square.
        Bitmap landscape = BitmapFactory.decodeFile(back.getPath());
        assertEquals(300, landscape.getWidth());
        assertEquals(187, landscape.getHeight());
        String backSign = uploaded(a, back, R.id.controller_id_f_img, null);
        shot(a, "profile-idcard");
        // With both sides present, submit finishes with result 1 and stores each sign on its own
        // side.
        tap(a.findViewById(R.id.controller_id_card_ok));
        TestSupport.idleUntil(a::isFinishing);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, shadowOf(a).getResultCode());
        JsonObject d = server.doctorByPhone("13800000001");
        assertEquals(front, str(d, "idCardA"));
        assertEquals(backSign, str(d, "idCardB"));
    }

    @Test
    public void practiceLicenceEditReplacesOnlyTheChangedSide() throws Exception {
        TestSupport.signIn("13800000002");
        // This doctor already holds practice images, so the checklist is opened with flag "1" and
        // the section first loads the existing pictures.
        ComprehensiveController list = checklist("1");
        PracticeController a = Robolectric.buildActivity(PracticeController.class,
                open(list, R.id.controller_comprehensive_practice_lin, PracticeController.class).intent).setup().get();
        ImageView second = a.findViewById(R.id.controller_practice_f_ing);
        TestSupport.idleUntil(() -> second.getDrawable() != null);

        // The loaded drawable is passed as before, so the wait needs a replaced image. Only side B
        // gets the new sign; side A keeps its earlier value.
        String sign = uploaded(a, crop(a, pickPhoto(a, R.id.controller_practice_f_ing, true)),
                R.id.controller_practice_f_ing, second.getDrawable());
        tap(a.findViewById(R.id.controller_practice_ok));
        TestSupport.idleUntil(a::isFinishing);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        JsonObject d = server.doctorByPhone("13800000002");
        assertEquals("seed_cert", str(d, "certificatePraA"));
        assertEquals(sign, str(d, "certificatePraB"));
    }

    @Test
    public void qualificationCertificateIsUploadedOnBothSides() throws Exception {
        TestSupport.signIn("13800000001");
        ComprehensiveController list = checklist("0");
        QualificationsController a = Robolectric.buildActivity(QualificationsController.class,
                open(list, R.id.controller_comprehensive_qualifications_lin, QualificationsController.class).intent).setup().get();
        // The front comes from the gallery and the back from the camera, so both pick paths feed
        // one section. The pictures differ, so the signs differ.
        String one = uploaded(a, crop(a, pickPhoto(a, R.id.controller_qualifications_z_ing, true)), R.id.controller_qualifications_z_ing, null);
        String two = uploaded(a, crop(a, pickPhoto(a, R.id.controller_qualifications_f_ing, false)), R.id.controller_qualifications_f_ing, null);
        assertNotEquals(one, two);
        tap(a.findViewById(R.id.controller_qualifications_ok));
        TestSupport.idleUntil(a::isFinishing);
        JsonObject d = server.doctorByPhone("13800000001");
        assertEquals(one, str(d, "certificateQuaA"));
        assertEquals(two, str(d, "certificateQuaB"));
    }

    @Test
    public void liveProfileEditChangesAvatarAndIntroAndResubmits() throws Exception {
        TestSupport.signIn("13800000003");
        // au is set to 0 before the edit screen loads; the submit below must raise it to 1.
        server.doctorByPhone("13800000003").addProperty("au", 0);
        UpdataController a = Robolectric.buildActivity(UpdataController.class).setup().get();
        ImageView avatar = a.findViewById(R.id.controller_updata_touxiang_img);
        // Waits for the loaded profile's second skill and its avatar. The joined texts then check
        // name, gender, title and department.
        TestSupport.idleUntil(() -> "中药调理".equals(text(a, R.id.controller_updata_begootat_tv2))
                && avatar.getDrawable() != null);
        assertEquals("李华 女 副主任医师 中医科", text(a, R.id.controller_updata_name_tv) + " "
                + text(a, R.id.controller_updata_sax_tv) + " " + text(a, R.id.controller_updata_title_tv)
                + " " + text(a, R.id.controller_updata_deparment_tv));

        // The current avatar drawable is passed as before, so the wait ends only on a replaced
        // image.
        String sign = uploaded(a, crop(a, pickPhoto(a, R.id.controller_updata_img_up, false)),
                R.id.controller_updata_touxiang_img, avatar.getDrawable());
        EditText intro = a.findViewById(R.id.controller_updata_info_tv);
        // An empty intro is refused with a toast before anything is sent.
        intro.setText("");
        tap(a.findViewById(R.id.controller_updata_ok_tv));
        assertEquals("请输入正确信息！", ShadowToast.getTextOfLatestToast());
        intro.setText("中医内科，擅长针灸");
        shot(a, "profile-updata");
        tap(a.findViewById(R.id.controller_updata_ok_tv));
        TestSupport.idleUntil(a::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // Submit starts AuditStatusController with flag "0" and finishes. The null check below
        // shows nothing else was started.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(AuditStatusController.class.getName(), next.getComponent().getClassName());
        assertEquals("0", next.getStringExtra("flag"));
        JsonObject d = server.doctorByPhone("13800000003");
        assertEquals(sign, str(d, "avatar"));
        assertEquals("中医内科，擅长针灸", str(d, "intro"));
        assertEquals(1, d.get("au").getAsInt());
        assertNull(shadowOf(a).getNextStartedActivity());

        IntroduceController in = Robolectric.buildActivity(IntroduceController.class).setup().get();
        // The presenter is called directly with four strings. The record then holds the second
        // argument as its avatar and the fourth as its intro, and the screen finishes.
        new IntroducePresenterCompl(in, in).updata(sign, "seed_avatar", "中医内科，擅长针灸", "针灸推拿");
        TestSupport.idleUntil(in::isFinishing);
        d = server.doctorByPhone("13800000003");
        assertEquals("seed_avatar 针灸推拿", str(d, "avatar") + " " + str(d, "intro"));

        // A profile with more than three skills shows the first three.
        TestSupport.signIn("13800000002").add("adepts", JsonParser.parseString("[1,2,3,4]"));
        // The value signIn returned gets an adepts array of four ids before either screen loads,
        // and both screens must fill their third skill slot.
        UpdataController u = Robolectric.buildActivity(UpdataController.class).setup().get();
        ConfirmController c = Robolectric.buildActivity(ConfirmController.class).setup().get();
        TestSupport.idleUntil(() -> !text(u, R.id.controller_updata_begootat_tv3).isEmpty()
                && !text(c, R.id.controller_confirm_begootat_tv3).isEmpty());
    }
}
