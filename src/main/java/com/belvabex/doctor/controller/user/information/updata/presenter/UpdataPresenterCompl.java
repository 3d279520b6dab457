/*
 * Runs the edit flow behind an IUpdataView. It loads review info, lets the user shoot or pick a
 * photo, compresses and uploads it, and posts the intro (plus an avatar URL if given) to
 * review/edit and then review/submit. Every network call goes through RestClient with the activity
 * as loader. Each success response is decrypted with RequestEncrtpt before use, and outcomes reach
 * the view as ResultCode values. Picking a photo runs getPermisions, then PictureChoice, then
 * result when the activity returns. Compression runs on a worker thread and reaches the view
 * through handler, and camerPath is shared between the camera button and result.
 */
package com.belvabex.doctor.controller.user.information.updata.presenter;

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
import com.belvabex.doctor.controller.user.information.comprehensive.model.DoctorMassage;
import com.belvabex.doctor.controller.user.information.introduce.model.UpLoadBean;
import com.belvabex.doctor.controller.user.information.updata.view.IUpdataView;
import com.belvabex.doctor.encrypion.RequestBean;
import com.belvabex.doctor.encrypion.RequestEncrtpt;
import com.belvabex.doctor.encrypion.ResultCode;
import com.belvabex.doctor.util.BitmapUtils;
import com.belvabex.doctor.util.JSONObjectUtil;
import com.belvabex.doctor.util.ReleasePicturePopWindow;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class UpdataPresenterCompl implements IUpdataPresenter {

    /**
     * Last parsed review info, replaced on each successful loadData and passed on to the view.
     */
    private DoctorMassage massage;

    /**
     * Directory that compressed images are written into. getPermisions creates it once the
     * permissions are granted, and the path is computed when the presenter is constructed.
     */
    private      String            toPath   = Environment.getExternalStorageDirectory().getPath()+"/yuntongimg";
    private Activity   activity;
    private File       file;
    private IUpdataView iUpdataView;
    /**
     * Path of the image to compress. It is set from the camera helper when the camera button is
     * tapped, or read from the gallery query in result. result reuses it for any OK return whose
     * request code is not 2000.
     */
    private String      camerPath;
    // Hands the compressed image path back to the view on the main thread
    private Handler    handler  = new Handler() {
        // The Handler is built with no Looper argument, so it runs on the thread that created this
        // presenter; that thread must be the main thread for the view calls here.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Runs on the handler's thread, so imgYs and stopLoading happen there rather than on
            // the compression worker.
            switch (msg.what) {
                case 0:
                    iUpdataView.imgYs(ResultCode.SUCCESS, (String) msg.obj);
                    YunTongLoader.stopLoading();
                    break;

                default:
                    break;
            }

        }
    };



    public UpdataPresenterCompl(IUpdataView iUpdataView, Activity activity) {
        this.iUpdataView = iUpdataView;
        this.activity = activity;
    }

    @Override
    public void loadData() {

        String raw = new JSONObjectUtil().put("type", 0)
                .bunild(true);

        RestClient.sBuilder()
                .loader(activity)
                .url("review/info")
                .raw(raw)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(ResponseVO data) {
                        // If decrypt returns null, nothing is sent to the view. Otherwise the
                        // bean's data is read as a JSON string and parsed into DoctorMassage.
                        RequestBean bean = RequestEncrtpt.decrypt(data, activity, true);
                        if (bean != null) {

                            Gson gson = new Gson();
                            massage = gson.fromJson((String) bean.getData(), DoctorMassage.class);
                            iUpdataView.loadDataResult(ResultCode.SUCCESS, massage);
                        }
                    }
                }).error(new IError() {
            @Override
            public void OnError(int code, String msg) {
                // Both error and failure pass a null model, so loadDataResult may only read the
                // model on SUCCESS.
                iUpdataView.loadDataResult(ResultCode.ERROR, null);

            }
        }).failure(new IFailure() {
            @Override
            public void onFailure() {
                iUpdataView.loadDataResult(ResultCode.FAILURE,null);
            }
        }).build().post();
    }

    @Override
    public void getPermisions() {

        // Requests both permissions, looked up by enum codes "2" and "3", in one call. Success
        // creates the image directory and opens the photo popup; failure reports 2001 to the view.
        Permissions.Houlder.permissions.getPermissions(new String[]{PermissionEnumUtil.getByCode("2", PermissionResultEnum.class).getPermission(),
                PermissionEnumUtil.getByCode("3", PermissionResultEnum.class).getPermission()}, activity, new PermissionListener() {
            @Override
            public void permissionSuccess() {
                // mkdir makes only the last directory and leaves an existing one as is, so later
                // grants repeat it without effect.
                new File(toPath).mkdir();
                PictureChoice();
            }

            @Override
            public void permissionFail() {
                iUpdataView.getPermisionsResult(2001);
            }
        });

    }



    @Override
    public void commit(String imgUrl, String introduce) {
        // Both values must be non-null and non-empty; otherwise NOTDATE is reported and no request
        // is sent.
        if (imgUrl != null &&
                !imgUrl.equals("") &&
                introduce != null &&
                !introduce.equals("")) {

            // The body names avatar and intro through putJsonArray before setting their values;
            // the one-argument commit sends the same shape with intro alone.
            String raw = new JSONObjectUtil()
                    .putJsonArray("avatar")
                    .putJsonArray("intro")
                    .put()
                    .put("avatar", imgUrl)
                    .put("intro", introduce)
                    .bunild(true);


            RestClient.sBuilder()
                    .url("review/edit")
                    .loader(activity)
                    .raw(raw)
                    .success(new ISuccess() {
                        @Override
                        public void onSuccess(ResponseVO data) {
                            // The two requests run in sequence. review/submit is posted only after
                            // the edit decrypts to a bean with code SUCCESS, and only the submit's
                            // success reaches commitResult as SUCCESS.
                            RequestBean bean = RequestEncrtpt.decrypt(data, activity, true);
                            if (bean != null && bean.getCode() == ResultCode.SUCCESS) {

                                RestClient.sBuilder()
                                        .loader(activity)
                                        .url("review/submit")
                                        .success(new ISuccess() {
                                            @Override
                                            public void onSuccess(ResponseVO data) {
                                                RequestBean bean = RequestEncrtpt.decrypt(data, activity, true);
                                                if (bean != null && bean.getCode() == ResultCode.SUCCESS) {
                                                    iUpdataView.commitResult(ResultCode.SUCCESS);
                                                }
                                            }
                                        }).error(new IError() {
                                    @Override
                                    public void OnError(int code, String msg) {
                                        // Edit and submit report error and failure through the
                                        // same codes, so the view cannot tell which step failed.
                                        iUpdataView.commitResult(ResultCode.ERROR);
                                    }
                                }).failure(new IFailure() {
                                    @Override
                                    public void onFailure() {
                                        iUpdataView.commitResult(ResultCode.FAILURE);
                                    }
                                }).build().post();

                            }
                        }
                    }).error(new IError() {
                @Override
                public void OnError(int code, String msg) {
                    iUpdataView.commitResult(ResultCode.ERROR);
                }
            }).failure(new IFailure() {
                @Override
                public void onFailure() {
                    iUpdataView.commitResult(ResultCode.FAILURE);
                }
            }).build().post();
        } else {
            iUpdataView.commitResult(ResultCode.NOTDATE);
        }

    }

    @Override
    public void commit(String introduce) {
        // Runs the same edit-then-submit chain as the two-argument commit but without an avatar; a
        // null or empty intro reports NOTDATE.
        if (introduce != null && !introduce.equals("")) {
            String raw = new JSONObjectUtil()
                    .putJsonArray("intro")
                    .put()
                    .put("intro", introduce)
                    .bunild(true);

            RestClient.sBuilder()
                    .url("review/edit")
                    .loader(activity)
                    .raw(raw)
                    .success(new ISuccess() {
                        @Override
                        public void onSuccess(ResponseVO data) {
                            RequestBean bean = RequestEncrtpt.decrypt(data, activity, true);
                            if (bean != null && bean.getCode() == ResultCode.SUCCESS) {

                                RestClient.sBuilder()
                                        .loader(activity)
                                        .url("review/submit")
                                        .success(new ISuccess() {
                                            @Override
                                            public void onSuccess(ResponseVO data) {
                                                RequestBean bean = RequestEncrtpt.decrypt(data, activity, true);
                                                if (bean != null && bean.getCode() == ResultCode.SUCCESS) {
                                                    iUpdataView.commitResult(ResultCode.SUCCESS);
                                                }
                                            }
                                        }).error(new IError() {
                                    @Override
                                    public void OnError(int code, String msg) {
                                        iUpdataView.commitResult(ResultCode.ERROR);
                                    }
                                }).failure(new IFailure() {
                                    @Override
                                    public void onFailure() {
                                        iUpdataView.commitResult(ResultCode.FAILURE);
                                    }
                                }).build().post();

                            }
                        }
                    })
                    .error(new IError() {
                        @Override
                        public void OnError(int code, String msg) {
                            iUpdataView.commitResult(ResultCode.ERROR);
                        }
                    }).failure(new IFailure() {
                @Override
                public void onFailure() {
                    iUpdataView.commitResult(ResultCode.FAILURE);
                }
            }).build().post();


        } else {
            iUpdataView.commitResult(ResultCode.NOTDATE);
        }
    }


    @Override
    public void result(int requestCode, int resultCode, Intent data,String touxianPath) {
        // RESULT_OK with request 2000 resolves the returned URI to a file path and compresses it.
        // RESULT_OK with any other request compresses camerPath as set by the camera button.
        // Result code 1000 uploads the file named in the dstPath extra, and other result codes are
        // ignored.
        if(resultCode == Activity.RESULT_OK){
            if(requestCode == 2000){
                if(data != null){
                    Uri selectedImage = data.getData();
                    String[] filePathColumns = {MediaStore.Images.Media.DATA};
                    // The MediaStore DATA column holds the image's file path, which becomes
                    // camerPath.
                    Cursor c = this.activity.getContentResolver().query(selectedImage, filePathColumns, null, null, null);
                    c.moveToFirst();
                    int columnIndex = c.getColumnIndex(filePathColumns[0]);
                    camerPath  = c.getString(columnIndex);
                    c.close();
                    if(camerPath !=null){
                        saveBitMap(camerPath);
                    }
                }
            }
            else {
                if(camerPath !=null){
                    saveBitMap(camerPath);
                }
            }
        }
        else if(resultCode == 1000){
            // touxianPath is handed to upload unchanged, and the parsed UpLoadBean, or null on
            // error or failure, goes to imgUpdata.
            String path = data.getStringExtra("dstPath");
            file = new File(path);
            RestClient.sBuilder()
                    .loader(activity)
                    .url("upload")
                    .file(file)
                    .success(new ISuccess() {
                        @Override
                        public void onSuccess(ResponseVO data) {

                            RequestBean requestBean = RequestEncrtpt.decrypt(data, activity, true);
                            if (requestBean != null) {

                                Gson gson = new Gson();
                                UpLoadBean bean = gson.fromJson((String) requestBean.getData(), UpLoadBean.class);

                                iUpdataView.imgUpdata(ResultCode.SUCCESS, bean);

                            }
                        }
                    }).error(new IError() {
                @Override
                public void OnError(int code, String msg) {
                    iUpdataView.imgUpdata(ResultCode.ERROR, null);

                }
            }).failure(new IFailure() {
                @Override
                public void onFailure() {
                    iUpdataView.imgUpdata(ResultCode.FAILURE, null);
                }
            })
                    .build()
                    .upload(touxianPath);
        }
    }






    /**
     * Shows the photo popup at the bottom centre. getRelesePic_PZ starts the system camera through
     * BitmapUtils and keeps the returned path, getRelesePic_XC reports 2 to the view, and
     * getRelesePic_QX only dismisses. Every button closes the popup.
     */
    private void PictureChoice() {
        ReleasePicturePopWindow pic_Pop = new ReleasePicturePopWindow(activity);
        pic_Pop.getRelesePic_PZ().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The path is stored now because result later compresses it when the activity
                // returns OK with a request code other than 2000.
                camerPath = BitmapUtils.systemCamera(activity);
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
                iUpdataView.getPermisionsResult(2);
                pic_Pop.dismiss();
            }
        });

        View v = LayoutInflater.from(activity).inflate(R.layout.releasepicture_popwindow_layout, null);
        pic_Pop.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }



    /**
     * Deletes any existing file at path, then writes the bitmap there as JPEG at quality 90.
     */
    private void saveBitmapToPath(Bitmap bitmap, String path) {
        try {
            File f = new File(path);
            if (f.exists()) {
                f.delete();
            }
            FileOutputStream out = new FileOutputStream(f);
            // JPEG has no alpha channel, so transparent pixels are not kept.
            bitmap.compress(Bitmap.CompressFormat.JPEG , 90, out);
            out.flush();
            out.close();
        } catch (IOException e) {
        }
    }

    /**
     * Shows the loader, then compresses the image off the main thread and saves it under toPath
     * with the same file name. It then posts that new path to handler, which hands it to imgYs and
     * stops the loader. For example, /sdcard/DCIM/a.jpg is saved as toPath + "/a.jpg", replacing
     * any earlier copy with that name.
     */
    private void saveBitMap(final String path){
        YunTongLoader.showLoading(activity);
        new Thread(new Runnable() {
            @Override
            public void run() {
                File file = new File(path);
                Bitmap bitmap = FileUtil.compressImageFromFile(path);
                saveBitmapToPath(bitmap,toPath+"/"+file.getName());
                // what stays at its default of 0, which is the only case handleMessage acts on;
                // obj carries the saved path.
                Message message = new Message();
                message.obj = toPath+"/"+file.getName();
                handler.sendMessage(message);
            }
        }).start();
    }
}
