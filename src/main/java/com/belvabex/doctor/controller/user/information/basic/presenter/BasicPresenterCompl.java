/*
 * Drives the profile edit screen: it checks the name, gender, avatar and intro and posts them to
 * review/edit, and it runs the avatar flow from picking a photo to uploading the crop. A tap asks
 * for two permissions, creates the toPath folder and shows a camera/album popup. The chosen image
 * path lands in camerPath, is compressed to a JPEG in toPath on a worker thread, and is handed
 * back through handler to the view, which opens the crop screen. The crop's reply returns through
 * result(), which uploads the file and passes the server's UpLoadBean to the view. Every outcome
 * reaches the screen only through IBasicView callbacks.
 */
package com.belvabex.doctor.controller.user.information.basic.presenter;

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
import com.belvabex.doctor.controller.user.information.basic.view.IBasicView;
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

/**
 * 基本信息编辑
 */
public class BasicPresenterCompl implements IBasicPresenter {

    /**
     * Receives every result code. The controller passes itself as both the view and the activity,
     * so these two fields then refer to the same object.
     */
    IBasicView iBasicView;
    Activity activity;
    /**
     * The activity is used for the loader, the content resolver, the permission request and the
     * popup.
     */
    public BasicPresenterCompl(IBasicView iBasicView, Activity activity){
        this.iBasicView = iBasicView;
        this.activity = activity;
    }

    /**
     * Validates the edit and sends it. On bad input the view's updataResult gets NOTDATE;
     * otherwise it gets SUCCESS, ERROR or FAILURE from the request. The avatar key is sent only
     * for a new picture. With old "a.jpg" and touxiang "b.jpg", all four keys are sent. With old
     * "a.jpg" and touxiang "" or "a.jpg", only name, gender and intro are sent. With no old avatar
     * and touxiang "", the edit is refused.
     */
    @Override
    public void updata(String name, int sax, String touxiang, String jianjie, String oldTouXiang) {
        JSONObjectUtil jsonObjectUtil = new JSONObjectUtil();
        String raw = "";
        // Checked before any avatar logic, so an empty name or intro is refused even when a new
        // picture was uploaded.
        if (name == null || name.equals("") || jianjie == null || jianjie.equals("")){
            iBasicView.updataResult(ResultCode.NOTDATE);
        }else {
            if (oldTouXiang != null && !oldTouXiang.equals("")){
                if (!touxiang.equals("") && !touxiang.equals(oldTouXiang)){
                    // Each key is first listed with putJsonArray before the bare put(), and the
                    // values then follow in the same order.
                    raw = jsonObjectUtil.putJsonArray("name")
                            .putJsonArray("gender")
                            .putJsonArray("avatar")
                            .putJsonArray("intro")
                            .put()
                            .put("name",name)
                            .put("gender",sax)
                            .put("avatar",touxiang)
                            .put("intro",jianjie)
                            .bunild(true);
                }else {
                    raw = jsonObjectUtil.putJsonArray("name")
                            .putJsonArray("gender")
                            .putJsonArray("intro")
                            .put()
                            .put("name",name)
                            .put("gender",sax)
                            .put("intro",jianjie)
                            .bunild(true);
                }
            }else if (!touxiang.equals("")){
                // There is no previous avatar, so the edit is accepted only when one was uploaded
                // on this screen.
                raw = jsonObjectUtil.putJsonArray("name")
                        .putJsonArray("gender")
                        .putJsonArray("avatar")
                        .putJsonArray("intro")
                        .put()
                        .put("name",name)
                        .put("gender",sax)
                        .put("avatar",touxiang)
                        .put("intro",jianjie)
                        .bunild(true);
            }else {
                iBasicView.updataResult(ResultCode.NOTDATE);
            }
            // raw stays empty only on the 2003 paths, so those never reach the network.
            if (!raw.equals("")){
                RestClient.sBuilder()
                        .url("review/edit")
                        .loader(activity)
                        .raw(raw)
                        .success(new ISuccess() {
                            @Override
                            public void onSuccess(ResponseVO data) {
                                // A reply counts as success only when it decrypts and its code is
                                // SUCCESS. Any other decrypted code triggers no callback, so the
                                // screen stays open.
                                RequestBean requestBean = RequestEncrtpt.decrypt(data, activity,true);
                                if (requestBean != null && requestBean.getCode() == ResultCode.SUCCESS){
                                    iBasicView.updataResult(ResultCode.SUCCESS);
                                }
                            }
                        })
                        .error(new IError() {
                            @Override
                            public void OnError(int code, String massage) {
                                // ERROR and FAILURE both leave the screen open, and the view shows
                                // a different toast for each.
                                iBasicView.updataResult(ResultCode.ERROR);
                            }
                        })
                        .failure(new IFailure() {
                            @Override
                            public void onFailure() {
                                iBasicView.updataResult(ResultCode.FAILURE);
                            }
                        })
                        .build()
                .post();
            }
        }
    }

    /**
     * Both permissions must be granted before the folder is made and the popup shown. A refusal
     * reports 2001, which the view turns into a toast.
     */
    @Override
    public void getPermisions() {
        Permissions.Houlder.permissions.getPermissions(new String[]{
                PermissionEnumUtil.getByCode("2",PermissionResultEnum.class).getPermission(),
                PermissionEnumUtil.getByCode("3",PermissionResultEnum.class).getPermission(),
        },activity, new PermissionListener() {
            @Override
            public void permissionSuccess() {
                // toPath must exist before saveBitmapToPath writes into it; mkdir creates only
                // this last folder level.
                File file = new File(toPath);
                if (! file.exists()){
                    file.mkdir();
                }
                PictureChoice();//执行照片选取
            }

            @Override
            public void permissionFail() {
                iBasicView.getPermisionsResult(2001);
            }
        });
    }

    /**
     * Handles three kinds of return. An album pick arrives with request 2000. A camera shot is any
     * other request with RESULT_OK. The crop screen is recognised by result code 1000 and its
     * dstPath extra. The first two end in saveBitMap; the third is uploaded, and the touxiang
     * argument is passed to upload().
     */
    @Override
    public void result(int requestCode, int resultCode, Intent data, String touxiang) {
        if (resultCode == Activity.RESULT_OK){
            if (requestCode == 2000){//相册
                if (data != null) {
                    Uri selectedImage = data.getData();//获取相册返回的图片Uri
                    String[] filePathColumns = {MediaStore.Images.Media.DATA};
                    // The picked Uri is turned into a file path through the MediaStore DATA column
                    // of its first row, and that path becomes camerPath.
                    Cursor c = activity.getContentResolver().query(selectedImage, filePathColumns, null, null, null);
                    c.moveToFirst();
                    int columnIndex = c.getColumnIndex(filePathColumns[0]);
                    camerPath = c.getString(columnIndex);
                    c.close();
                    if (camerPath != null){
                        saveBitMap(camerPath);
                    }
                }
            }else {//相机
                // camerPath was set by BitmapUtils.systemCamera when the camera button was tapped,
                // so this branch depends on that earlier tap on the same presenter.
                if (camerPath != null){
                    saveBitMap(camerPath);
                }
            }
        }else if (resultCode == 1000){
            // The crop screen must supply dstPath; the file at that path is what gets uploaded.
            final String path = data.getStringExtra("dstPath");
            file = new File(path);
            RestClient.sBuilder()
                    .loader(activity)
                    .url("upload")
                    .file(file)
                    .success(new ISuccess() {
                        @Override
                        public void onSuccess(ResponseVO data) {
                            // Unlike updata, any reply that decrypts is treated as success, and
                            // its data string is parsed as an UpLoadBean for the view.
                            RequestBean requestBean = RequestEncrtpt.decrypt(data, activity,true);
                            if (requestBean != null){
                                Gson gson = new Gson();
                                UpLoadBean upLoadBean = gson.fromJson(( String )requestBean.getData(), UpLoadBean.class);
                                iBasicView.imgUpdata(ResultCode.SUCCESS,upLoadBean);
                            }
                        }
                    })
                    .error(new IError() {
                        @Override
                        public void OnError(int code, String massage) {
                            iBasicView.imgUpdata(ResultCode.ERROR,null);
                        }
                    })
                    .failure(new IFailure() {
                        @Override
                        public void onFailure() {
                            iBasicView.imgUpdata(ResultCode.FAILURE,null);
                        }
                    })
                    .build()
                    .upload(touxiang);
        }
    }

    //选择图片来源
    private void PictureChoice() {
        // Shows a popup with three buttons. Camera stores the path returned by
        // BitmapUtils.systemCamera in camerPath. Album asks the view, with code 2, to start the
        // picker. Cancel only closes the popup. The freshly inflated layout serves only as the
        // parent view for showAtLocation at bottom centre.
        final ReleasePicturePopWindow pic_Pop = new ReleasePicturePopWindow(activity);
        //拍照
        pic_Pop.getRelesePic_PZ().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                camerPath = BitmapUtils.systemCamera(activity);
                pic_Pop.dismiss();
            }
        });
        //取消
        pic_Pop.getRelesePic_QX().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pic_Pop.dismiss();
            }
        });
        //相册
        pic_Pop.getRelesePic_XC().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iBasicView.getPermisionsResult(2);
                pic_Pop.dismiss();
            }
        });
        View view = LayoutInflater.from(activity).inflate(R.layout.releasepicture_popwindow_layout, null);
        pic_Pop.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }


    /**
     * Created without a Looper argument, so it binds to the thread that built the presenter. The
     * controller builds it in initView, so handleMessage runs where views may be touched.
     * saveBitMap posts a new Message whose what defaults to 0, which matches the only case here.
     * That case reports the saved path and hides the loader that saveBitMap showed.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 0:
                    iBasicView.imgYs(ResultCode.SUCCESS,( String )msg.obj);
                    YunTongLoader.stopLoading();
                    break;
            }
        }
    };

    /**
     * Writes the bitmap as a JPEG at quality 90, removing any file already at dstPath first.
     */
    private void saveBitmapToPath(Bitmap bitmap, String dstPath){
        try {
            File file = new File(dstPath);
            if(file.exists()){
                file.delete();
            }
            FileOutputStream fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            fos.flush();
            fos.close();
        } catch (IOException e) {
        }
    }

    /**
     * Folder under external storage that holds the compressed copies; getPermisions creates it.
     */
    private String toPath = Environment.getExternalStorageDirectory().getPath() + "/yuntongimg";
    /**
     * Path of the image to compress. It is set by the camera button or by the album query, and
     * read again when the camera returns.
     */
    private String camerPath;
    /**
     * The cropped file most recently sent by result().
     */
    private File file;
    /**
     * Shows the loader, then compresses and saves off the main thread. The copy keeps the source
     * file's name, so IMG_1.jpg from any folder becomes toPath + "/IMG_1.jpg". The loader is
     * stopped by handler once the path message arrives.
     */
    private void saveBitMap(final String path) {
        YunTongLoader.showLoading(activity);
        new Thread(new Runnable() {
            @Override
            public void run() {
                File file = new File(path);
                Bitmap bitmap = FileUtil.compressImageFromFile(path);
                saveBitmapToPath(bitmap, toPath + "/" + file.getName());
                Message message = new Message();
                message.obj = toPath + "/" + file.getName();
                handler.sendMessage(message);
            }
        }).start();
    }

}
