/*
 * Handles the two practice-certificate images. It requests permissions, offers a camera, album or
 * cancel popup, compresses the chosen image on a background thread, uploads the file, and finally
 * posts the changed values to review/edit. The type field set by getPermisions tells every later
 * step which slot the image belongs to, so getPermisions must run before result and unLoadFile.
 * The compressed copy is written under toPath and handed to the view with code 1000. result treats
 * a resultcode of 1000 with a dstPath extra as the cue to upload.
 */
package com.belvabex.doctor.controller.user.information.practice.presenter;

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
import com.belvabex.doctor.controller.user.information.introduce.model.UpLoadBean;
import com.belvabex.doctor.controller.user.information.practice.view.IPracticeView;
import com.belvabex.doctor.encrypion.RequestBean;
import com.belvabex.doctor.encrypion.RequestEncrtpt;
import com.belvabex.doctor.encrypion.ResultCode;
import com.belvabex.doctor.util.BitmapUtils;
import com.belvabex.doctor.util.JSONObjectUtil;
import com.belvabex.doctor.util.ReleasePicturePopWindow;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class PracticePresenterCompl implements IPracticePresenter {

    private IPracticeView iPracticeView;
    private Activity activity;
    /**
     * Stays -1 until getPermisions sets it. The switches in PictureChoice and result act only on 2
     * and 3, so any other value makes them do nothing.
     */
    private int type = -1;   //1.avater  2.照片正面  3.照片反面

    /**
     * Source path of the front (type 2) image, set either by the camera choice or by the album
     * query in result.
     */
    private String pathIdZ;
    /**
     * Same as pathIdZ, but for the back (type 3) image.
     */
    private String pathIdF;
    /**
     * Holds the compressed copies. It is created on permission success and again in getFilez if
     * missing.
     */
    private String toPath = Environment.getExternalStorageDirectory().getPath()
            + "/yuntongimg";

    public PracticePresenterCompl(IPracticeView iPracticeView, Activity activity)
    {
        this.iPracticeView = iPracticeView;
        this.activity = activity;
    }

    @Override
    public void updata(String sign2, String sign3, String oldSign2, String oldSign3) {

        // All four arguments must be non-null because equals is called on each; an absent image is
        // passed as an empty string.
        JSONObjectUtil jsonObjectUtil = new JSONObjectUtil();
        String raw = "";
        // With both old images present, each side that is non-empty and differs from its old value
        // builds a payload. If both differ, the third check replaces raw with one payload holding
        // both keys. Example: sign2="x", oldSign2="y", sign3="" gives only certificatePraA.
        if(!oldSign2.equals("") && !oldSign3.equals("")){
            if(!sign2.equals("") && !sign2.equals(oldSign2)){
                raw = jsonObjectUtil.putJsonArray("certificatePraA").put().put("certificatePraA",sign2).bunild(true);
            }
            if(!sign3.equals("") && !sign3.equals(oldSign3)){
                raw = jsonObjectUtil.putJsonArray("certificatePraB").put().put("certificatePraB",sign3).bunild(true);
            }
            if(!sign2.equals("") && !sign3.equals("")&& !sign2.equals(oldSign2) && !sign3.equals(oldSign3)){
                raw = jsonObjectUtil.putJsonArray("certificatePraA").putJsonArray("certificatePraB").put().put("certificatePraA",sign2).put("certificatePraB",sign3).bunild(true);
            }
        }else if (!sign2.equals("") && !sign3.equals("")){
            raw = jsonObjectUtil.putJsonArray("certificatePraA").putJsonArray("certificatePraB").put().put("certificatePraA",sign2).put("certificatePraB",sign3).bunild(true);
        }
        // With both old images present, new values that are empty or equal to the old ones count
        // as success.
        if(raw.equals("")){
            if (!oldSign2.equals("") && !oldSign3.equals("")){
                if((sign2.equals("") || sign2.equals(oldSign2)) && (sign3.equals("") || sign3.equals(oldSign3))){
                    iPracticeView.updataResult(ResultCode.SUCCESS);
                }
            }else {
                // Reached when an old image is missing and the new pair was incomplete.
                iPracticeView.updataResult(ResultCode.NOTDATE);  //无有效的更改信息
            }
        }else {

            RestClient.sBuilder()
                    .loader(activity)
                    .url("review/edit")
                    .raw(raw)
                    .success(new ISuccess() {
                        @Override
                        public void onSuccess(ResponseVO data) {
                            RequestBean requestBean = RequestEncrtpt.decrypt(data,activity,true);
                            // Only a SUCCESS code reaches the view; a null decryption or any other
                            // code produces no callback.
                            if(requestBean != null)
                            {
                                if(requestBean.getCode() == ResultCode.SUCCESS)
                                {
                                    iPracticeView.updataResult(ResultCode.SUCCESS);
                                }
                            }
                        }
                    })
                    .error(new IError() {
                        @Override
                        public void OnError(int code, String massage) {
                            // Any server error maps to ERROR, and a transport failure below maps
                            // to FAILURE.
                            iPracticeView.updataResult(ResultCode.ERROR);
                        }
                    })
                    .failure(new IFailure() {
                        @Override
                        public void onFailure() {
                            iPracticeView.updataResult(ResultCode.FAILURE);
                        }
                    })
                    .build()
                    .post();
        }

    }


    @Override
    public void getPermisions(int type) {   //1.avater  2.照片正面  3.照片反面
        this.type = type;
        // Looks up the two permissions stored under codes "2" and "3" in PermissionResultEnum.
        // These codes are enum keys, not image types. The picker opens only from
        // permissionSuccess.
        Permissions.Houlder.permissions.getPermissions(new String[]{PermissionEnumUtil.getByCode("2", PermissionResultEnum.class)
                .getPermission(), PermissionEnumUtil.getByCode("3", PermissionResultEnum.class)
                .getPermission()}, activity, new PermissionListener() {
            @Override
            public void permissionSuccess() {
                File file = new File(toPath);
                if (!file.exists())
                {
                    // mkdir creates only the last path segment; getFilez later uses mkdirs for the
                    // same directory.
                    file.mkdir();
                }
                PictureChoice();
            }

            @Override
            public void permissionFail() {
                // On refusal the view receives code 2001 with no path.
                iPracticeView.getPermisionsResult(2001,null);
            }
        });
    }

    private void PictureChoice() { //选择照片的dialog
        final ReleasePicturePopWindow pic_Pop = new ReleasePicturePopWindow(activity);
        // Each of the three buttons dismisses the popup after acting.
        pic_Pop.getRelesePic_PZ().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//拍照

                switch (type){  //1.avater  2.照片正面  3.照片反面
                    case 2:   //照片正面
                        // The returned path is kept so that the non-2000 branch of result can pass
                        // it to getFilez once the camera returns.
                        pathIdZ = BitmapUtils.systemCamera(activity);
                        break;
                    case 3:  //照片反面
                        pathIdF = BitmapUtils.systemCamera(activity);
                        break;
                }

                pic_Pop.dismiss();
            }
        });
        pic_Pop.getRelesePic_QX().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                pic_Pop.dismiss();
            }
        });
        pic_Pop.getRelesePic_XC().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code 2 asks the view to open the album; result then reads the picked image when
                // requestCode is 2000.
                iPracticeView.getPermisionsResult(2,null);
                pic_Pop.dismiss();
            }
        });
        // The inflated layout serves only as the anchor for showAtLocation, which places the popup
        // at the bottom centre.
        View v= LayoutInflater.from(activity).inflate(R.layout.releasepicture_popwindow_layout, null);
        pic_Pop.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    public void result(int requestCode, int resultcode, Intent data,String sign2,String sign3) {
        // RESULT_OK covers both pickers. Request code 2000 is the album reply carrying a content
        // Uri; any other code is treated as the camera, whose file path was saved before launch.
        if (resultcode == Activity.RESULT_OK){
            if (requestCode == 2000) {
                if (data != null) {

                    Uri selectedImage = data.getData();
                    // The MediaStore DATA column turns the content Uri into a file path.
                    String[] filePathColumns = {MediaStore.Images.Media.DATA};
                    Cursor c = activity.getContentResolver().query(selectedImage, filePathColumns, null,
                            null, null);
                    c.moveToFirst();
                    int columnIndex = c.getColumnIndex(filePathColumns[0]);
                    switch (type){  //1.avater  2.照片正面  3.照片反面
                        case 2:   //照片正面
                            pathIdZ = c.getString(columnIndex);
                            // A null path, for an entry without a DATA value, skips compression.
                            if (pathIdZ != null)
                                getFilez(pathIdZ);
                            break;
                        case 3:  //照片反面
                            pathIdF = c.getString(columnIndex);
                            if (pathIdF != null)
                                getFilez(pathIdF);
                            break;
                    }
                    c.close();
                }
            }else {
                switch (type){  //1.avater  2.照片正面  3.照片反面
                    case 2:   //照片正面
                        getFilez(pathIdZ);
                        break;
                    case 3:  //照片反面
                        getFilez(pathIdF);
                        break;
                }
            }
        }else if (resultcode == 1000)
        {
            // The dstPath extra names the file to upload, and the matching side's current sign
            // value is passed through as the upload argument.
            String path = data.getStringExtra("dstPath");
            File file = new File(path);
            switch (type){  //1.avater  2.照片正面  3.照片反面
                case 2:   //照片正面
                    unLoadFile(file,sign2);
                    break;
                case 3:  //照片反面
                    unLoadFile(file,sign3);
                    break;
            }
        }
    }

    public void unLoadFile(File file,String upLoadPath)
    {
        // A null upload value is replaced by an empty string before being passed to upload.
        String sign = upLoadPath == null ? "" : upLoadPath;
        RestClient.sBuilder()
                .loader(activity)
                .url("upload")
                .file(file)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(ResponseVO data) {
                        RequestBean requestBean = RequestEncrtpt.decrypt(data, activity, true);
                        if (requestBean != null)
                        {
                            Gson gson = new Gson();
                            // The decrypted data is a JSON string parsed into UpLoadBean. type is
                            // read when the response arrives, not when the upload starts, so it
                            // decides which slot the view updates; case 1 is the avatar.
                            UpLoadBean bean = gson.fromJson((String)requestBean.getData(),UpLoadBean.class);
                            switch (type){  //1.avater  2.照片正面  3.照片反面
                                case 1:   //头像
                                    iPracticeView.imgUpdata(1,bean);
                                    break;
                                case 2:   //照片正面
                                    iPracticeView.imgUpdata(2,bean);
                                    break;
                                case 3:  //照片反面
                                    iPracticeView.imgUpdata(3,bean);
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
                .upload(sign);
    }

    /**
     * Compression and the file write run on a new thread while the loader shows. The result goes
     * through handler, so the view is called on the thread that created the presenter.
     */
    public void getFilez(final String path) {
        YunTongLoader.showLoading(activity);
        new Thread(new Runnable() {
            @Override
            public void run() {  //进行压缩
                File file = new File(path);
                Bitmap bitmap = FileUtil.compressImageFromFile(path);
                File destDir = new File(toPath);
                if (!destDir.exists()) {
                    destDir.mkdirs();
                }
                // The copy keeps the source file name, so a later image with the same name
                // replaces it; saveBitmapToPath deletes any existing file first.
                saveBitmapToPath(bitmap, toPath + "/" + file.getName());
                // what keeps its default of 0, the only value handleMessage acts on.
                Message message = new Message();
                message.obj = toPath + "/" + file.getName();
                handler.sendMessage(message);
            }
        }).start();
    }

    private void saveBitmapToPath(Bitmap bitmap, String tempBitmapPath) { //将图片以JPEG格式保存到指定路径
        try {
            File f = new File(tempBitmapPath);
            if (f.exists()) {
                f.delete();
            }
            FileOutputStream out = new FileOutputStream(f);
            // JPEG at quality 90 out of 100.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            out.close();
        } catch (IOException e) {

        }
    }



    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // Code 1000 hands the compressed path to the view, then the loader shown in
                    // getFilez is stopped.
                    iPracticeView.getPermisionsResult(1000,(String)msg.obj);
                    YunTongLoader.stopLoading();
                    break;
            }
        }
    };
}
