/*
 * Drives the ID card image flow for the screen behind IidCardView: getPermisions records which
 * side is being replaced (2 or 3) and opens a picker popup, and result takes the camera or gallery
 * image. getFilez then compresses that image on a worker thread into toPath and hands the copy
 * back through handler, so the view can open cropping. When the crop screen returns resultCode
 * 1000, unLoadFile uploads the image. The type field is shared state: getPermisions must set it
 * before result or the upload callback run, since both branch on it. updata posts the new signs to
 * review/edit and reports a ResultCode to the view.
 */
package com.belvabex.doctor.controller.user.information.idcard.presenter;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.google.gson.Gson;
import com.belvabex.core.network.RestClient;
import com.belvabex.core.network.callback.IError;
import com.belvabex.core.network.callback.IFailure;
import com.belvabex.core.network.callback.ISuccess;
import com.belvabex.core.network.encryption.VO.ResponseVO;
import com.belvabex.core.ui.YunTongLoader;
import com.belvabex.core.util.file.FileUtil;
import com.belvabex.core.util.permisions.PermissionListener;
import com.belvabex.core.util.permisions.Permissions;
import com.belvabex.core.util.permisions.permissionenum.PermissionEnumUtil;
import com.belvabex.core.util.permisions.permissionenum.PermissionResultEnum;
import com.belvabex.doctor.R;
import com.belvabex.doctor.controller.user.information.idcard.view.IidCardView;
import com.belvabex.doctor.controller.user.information.introduce.model.UpLoadBean;
import com.belvabex.doctor.encrypion.RequestBean;
import com.belvabex.doctor.encrypion.RequestEncrtpt;
import com.belvabex.doctor.encrypion.ResultCode;
import com.belvabex.doctor.util.BitmapUtils;
import com.belvabex.doctor.util.JSONObjectUtil;
import com.belvabex.doctor.util.ReleasePicturePopWindow;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class IdCardPresenterCompl implements IidCardPresenter{
    private IidCardView iidCardView;
    private Activity activity;
    /**
     * Side being edited: 2 for the front (pathIdZ, later idCardA) and 3 for the back (pathIdF,
     * later idCardB). It is -1 until getPermisions runs, and any other value makes the switches
     * below do nothing.
     */
    private int type = -1;
    private String pathIdZ;
    private String pathIdF;
    /**
     * Working folder for compressed copies; getPermisions creates it with mkdir and getFilez with
     * mkdirs before writing.
     */
    private String toPath = Environment.getExternalStorageDirectory().getPath() + "/yuntongimg";
    public IdCardPresenterCompl(IidCardView iidCardView,Activity activity){
        this.iidCardView = iidCardView;
        this.activity = activity;
    }

    /**
     * sign2/sign3 are the signs returned by uploads on this screen and oldSign2/oldSign3 the ones
     * it was opened with; an empty string means none.
     */
    @Override
    public void updata(String sign2, String sign3,String oldSign2,String oldSign3) {
        JSONObjectUtil jsonObjectUtil = new JSONObjectUtil();
        String raw = "";
        // With both stored signs present this is an edit, so a side is sent only if its new sign
        // is non-empty and differs; e.g. old a/b, new c and empty sign3 sends only idCardA.
        if (!oldSign2.equals("") && !oldSign3.equals("")) {
            if (!sign2.equals("")&&!sign2.equals(oldSign2)){
                raw = jsonObjectUtil
                        .putJsonArray("idCardA")
                        .put()
                        .put("idCardA", sign2)
                        .bunild(true);
            }
            if (!sign3.equals("")&&!sign3.equals(oldSign3)){
                raw = jsonObjectUtil
                        .putJsonArray("idCardB")
                        .put()
                        .put("idCardB", sign3)
                        .bunild(true);
            }
            // Both sides changed: this body replaces the single-key raw built above, so e.g. old
            // a/b with new c/d sends both keys together.
            if (!sign2.equals("")&&!sign3.equals("")&&!sign2.equals(oldSign2)&&!sign3.equals(oldSign3)){
                    raw = jsonObjectUtil
                            .putJsonArray("idCardA")
                            .putJsonArray("idCardB")
                            .put()
                            .put("idCardA", sign2)
                            .put("idCardB", sign3)
                            .bunild(true);
            }
        } else {
            // Without both stored signs no partial change is accepted; both new signs are needed,
            // otherwise raw stays empty.
            if (!sign2.equals("") && !sign3.equals("")) {
                raw = jsonObjectUtil
                        .putJsonArray("idCardA")
                        .putJsonArray("idCardB")
                        .put()
                        .put("idCardA", sign2)
                        .put("idCardB", sign3)
                        .bunild(true);
            }
        }
        // An empty body means there is nothing to send. Missing old signs give 2003. With old
        // signs but no new or changed uploads, the screen treats it as done (1000).
        if (raw.equals("")){
            if (oldSign2.equals("") || oldSign3.equals("")){
                iidCardView.updataResult(ResultCode.NOTDATE);
            }else{
                if ((sign2.equals("") || sign2.equals(oldSign2)) && (sign3.equals("") || sign3.equals(oldSign3))){
                    iidCardView.updataResult(ResultCode.SUCCESS);
                }
            }
        }else{
            // The view hears SUCCESS only when decryption yields a bean with code SUCCESS; a null
            // bean or another code gives it no call, and errors map to ERROR and failures to
            // FAILURE.
            RestClient.sBuilder()
                    .loader(activity)
                    .url("review/edit")
                    .raw(raw)
                    .success(new ISuccess() {
                        @Override
                        public void onSuccess(ResponseVO data) {
                            RequestBean requestBean = RequestEncrtpt.decrypt(data,activity,true);
                            if (requestBean != null){
                                if (requestBean.getCode() == ResultCode.SUCCESS) {
                                    iidCardView.updataResult(ResultCode.SUCCESS);
                                }
                            }
                        }
                    })
                    .error(new IError() {
                        @Override
                        public void OnError(int code, String massage) {
                            iidCardView.updataResult(ResultCode.ERROR);
                        }
                    })
                    .failure(new IFailure() {
                        @Override
                        public void onFailure() {
                            iidCardView.updataResult(ResultCode.FAILURE);
                        }
                    })
                    .build()
                    .post();
        }
    }

    @Override
    public void getPermisions(int type) {
        // Stored before asking, because the permission callback, the popup buttons and later
        // results all branch on it.
        this.type = type;
        // Asks for the permissions registered under codes "2" and "3" in PermissionResultEnum; a
        // denial makes the view handle code 2001.
        Permissions.Houlder.permissions.getPermissions(new String[]{
                PermissionEnumUtil.getByCode("2",
                        PermissionResultEnum.class).getPermission(),
                PermissionEnumUtil.getByCode("3",
                        PermissionResultEnum.class).getPermission()
        }, activity, new PermissionListener() {
            @Override
            public void permissionSuccess() {
                // The folder must exist before getFilez writes there; mkdir creates only the last
                // level.
                File file = new File(toPath);
                if (!file.exists()) {
                    file.mkdir();
                }
                PictureChoice();
            }

            @Override
            public void permissionFail() {
                iidCardView.getPermisionsResult(2001, null);
            }
        });
    }

    /**
     * Shows a popup with three buttons. getRelesePic_PZ starts the camera through
     * BitmapUtils.systemCamera and keeps the returned path for the current side. getRelesePic_XC
     * asks the view to open the gallery (code 2, which becomes request 2000), and getRelesePic_QX
     * only dismisses.
     */
    private void PictureChoice()
    {
        final ReleasePicturePopWindow pic_Pop = new ReleasePicturePopWindow(activity);
        pic_Pop.getRelesePic_PZ().setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                switch (type) {
                    case 2:
                        // The returned path is kept here because result reads pathIdZ/pathIdF back
                        // in its non-2000 branch rather than from the Intent.
                        pathIdZ = BitmapUtils.systemCamera(activity);
                        break;
                    case 3:
                        pathIdF = BitmapUtils.systemCamera(activity);
                        break;
                    default:
                        break;
                }
                pic_Pop.dismiss();
            }
        });
        pic_Pop.getRelesePic_QX().setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                pic_Pop.dismiss();

            }
        });
        pic_Pop.getRelesePic_XC().setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                iidCardView.getPermisionsResult(2, null);
                pic_Pop.dismiss();
            }
        });
        // A freshly inflated layout serves only as the anchor view for showAtLocation at the
        // bottom centre.
        View v = LayoutInflater.from(activity).inflate(R.layout.releasepicture_popwindow_layout, null);
        pic_Pop.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

    }

    /**
     * Routes activity results. RESULT_OK with request 2000 is a gallery pick, and any other OK
     * request uses the path saved when the camera was started. resultCode 1000 is the crop screen
     * returning dstPath to upload. The controller passes its old signs as sign2/sign3, so
     * unLoadFile receives the side's stored sign, or "" when there is none.
     */
    @Override
    public void result(int requestCode, int resultCode, Intent data,String sign2,String sign3) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 2000) {
                if (data != null) {
                    //选择相册
                    Uri selectedImage = data.getData();
                    // Resolves the picked content Uri to a file path through the MediaStore DATA
                    // column of the first row.
                    String[] filePathColumns = {MediaStore.Images.Media.DATA};
                    Cursor c = activity.getContentResolver().query(selectedImage, filePathColumns, null, null, null);// 从系统表中查询指定Uri对应的照片
                    c.moveToFirst();
                    int columnIndex = c.getColumnIndex(filePathColumns[0]);
                    switch (type) {
                        case 2:
                            pathIdZ = c.getString(columnIndex);
                            // A null path skips compression, so no crop step follows for that
                            // pick.
                            if (pathIdZ != null)
                                getFilez(pathIdZ);
                            break;
                        case 3:
                            pathIdF = c.getString(columnIndex);
                            if (pathIdF != null)
                                getFilez(pathIdF);
                            break;
                        default:
                            break;
                    }
                    c.close();
                }
            } else {
                switch (type) {
                    case 2:
                        getFilez(pathIdZ);
                        break;
                    case 3:
                        getFilez(pathIdF);
                        break;
                    default:
                        break;
                }
            }
        } else if (resultCode == 1000) {
            // The crop screen puts the final image path under the dstPath extra.
            String path = data.getStringExtra("dstPath");
            File file = new File(path);
            switch (type) {
                case 2:
                    unLoadFile(file,sign2);
                    break;
                case 3:
                    unLoadFile(file,sign3);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Uploads the file to the upload endpoint, passing upLoadPath to upload() and turning null
     * into "". A decrypted response has its data string parsed as UpLoadBean and sent to the view
     * under the current type; the view uses 2 and 3 to update the matching sign and image. Errors
     * produce no callback.
     */
    public void unLoadFile(File file,String upLoadPath)
    {
        upLoadPath = upLoadPath == null ? "" : upLoadPath;
        RestClient.sBuilder()
                .loader(activity)
                .url("upload")
                .file(file)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(ResponseVO data) {
                        RequestBean requestBean = RequestEncrtpt.decrypt(data,activity,true);
                        if (requestBean != null){
                            Gson gson = new Gson();
                            UpLoadBean bean = gson.fromJson((String) requestBean.getData(), UpLoadBean.class);
                            switch (type){
                                case 1:
                                    iidCardView.imgUpdata(1,bean);
                                    break;
                                case 2:
                                    iidCardView.imgUpdata(2,bean);
                                    break;
                                case 3:
                                    iidCardView.imgUpdata(3,bean);
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                })
                .error(new IError() {
                    @Override
                    public void OnError(int code, String massage) {

                    }
                })
                .build()
                .upload(upLoadPath);
    }

    /**
     * Compresses the image with FileUtil.compressImageFromFile and writes it under the same file
     * name in toPath, e.g. a picked a.jpg becomes toPath + "/a.jpg". The new path is posted to
     * handler in a Message whose what stays 0, which stops the loader and has the view open
     * cropping (code 1000).
     */
    public void getFilez(final String path) {
        YunTongLoader.showLoading(activity);
        new Thread(new Runnable() {
            @Override
            public void run() {
                File file = new File(path);
                Bitmap bitmap = FileUtil.compressImageFromFile(path);
                File destDir = new File(toPath);
                if (!destDir.exists()) {
                    destDir.mkdirs();
                }
                saveBitmapToPath(bitmap, toPath + "/" + file.getName());// 压缩、保存
                Message msg = new Message();
                msg.obj = toPath + "/" + file.getName();
                handler.sendMessage(msg);
            }
        }).start();
    }

    /**
     * Replaces any existing file with a JPEG at quality 90. An IOException is caught without being
     * reported, and getFilez still posts the path afterwards.
     */
    private void saveBitmapToPath(Bitmap bitmap, String path) {
        try {
            File f = new File(path);
            if (f.exists()) {
                f.delete();
            }
            FileOutputStream out = new FileOutputStream(f);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            out.close();

        } catch (IOException e) {
        }

    }

    /**
     * The no-argument Handler runs on the looper of the thread that builds the presenter, which
     * brings the worker's result back there. Only what == 0 is handled, which is the default for a
     * new Message.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    iidCardView.getPermisionsResult(1000, (String) msg.obj);
                    YunTongLoader.stopLoading();
                    break;
                default:
                    break;
            }
        }
    };
}
