/*
 * Drives the qualifications image flow from the permission request to the final submit.
 * getPermisions asks for two permissions, makes the image folder and shows a camera, gallery and
 * cancel popup. result() turns the returned gallery entry or camera path into a local file, and
 * getFilez compresses it on a worker thread into toPath; handler then gives that path to the view
 * with code 1000. A crop result, signalled by result code 1000, is uploaded by unLoadFile, and the
 * parsed UpLoadBean goes back to the view tagged with type. updata finally builds a JSON body from
 * the new or changed signs and posts it to review/edit.
 */
package com.belvabex.doctor.controller.user.information.qualifications.presenter;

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
import com.belvabex.doctor.controller.user.information.qualifications.view.IQualificationsView;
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
 * Picks, compresses, crops and uploads the two qualification images, then submits their signs.
 * type (2 front, 3 back) says which side the current pick is for. It is set in
 * getPermisions and read by every later callback, so only one pick runs at a time.
 */
public class QualificationsPresenterCompl implements IQualificationsPresenter
{

    private Activity activity;
    private IQualificationsView iQualificationsView;

    /**
     * -1 means no side has been chosen yet; it matches no switch case, so result(), camera clicks
     * and upload replies do nothing for it.
     */
    private int type = -1;
    /**
     * Local source paths for the front (pathIdZ) and back (pathIdF) picks; they are set by the
     * camera choice or the gallery lookup and read again in result().
     */
    private String pathIdZ;
    private String pathIdF;
    /**
     * Folder on external storage that holds the compressed copies; the path is fixed when the
     * presenter is built.
     */
    private String toPath = Environment.getExternalStorageDirectory().getPath() + "/yuntongimg";

    public QualificationsPresenterCompl(IQualificationsView iQualificationsView, Activity activity)
    {
        this.iQualificationsView = iQualificationsView;
        this.activity = activity;
    }

    /**
     * Builds the review/edit body from the current signs (sign2/sign3) and the stored ones
     * (oldSign2/oldSign3). Each matching block reassigns raw, so the last block that matches
     * decides what is sent. For example, with stored a/b, new c/"" sends only certificateQuaA=c,
     * while new c/d matches all three blocks and the last one sends both.
     */
    @Override
    public void updata(String sign2, String sign3, String oldSign2, String oldSign3)
    {

        JSONObjectUtil jsonObjectUtil = new JSONObjectUtil();
        String raw = "";

        // Both stored signs present means an edit, so only a side whose new sign is non-empty and
        // differs from the stored one is sent.
        if(!oldSign2.equals("") && !oldSign3.equals(""))
        {
            if (!sign2.equals("") && !sign2.equals(oldSign2))
            {
                raw = jsonObjectUtil.putJsonArray("certificateQuaA")
                        .put()
                        .put("certificateQuaA", sign2)
                        .bunild(true);
            }

            if (!sign3.equals("") && !sign3.equals(oldSign3))
            {
                raw = jsonObjectUtil.putJsonArray("certificateQuaB")
                        .put()
                        .put("certificateQuaB", sign3)
                        .bunild(true);
            }

            // When both sides changed, this block runs last and replaces the single-field raw set
            // by the two blocks above.
            if (!sign2.equals("") && !sign3.equals("") && !sign2.equals(oldSign2) && !sign3.equals(oldSign3))
            {
                raw = jsonObjectUtil.putJsonArray("certificateQuaA")
                        .putJsonArray("certificateQuaB")
                        .put()
                        .put("certificateQuaA", sign2)
                        .put("certificateQuaB", sign3)
                        .bunild(true);

            }

        }else {

            // When either stored sign is empty, both new signs are required; if either is missing,
            // raw stays empty and the view gets NOTDATE below.
            if (!sign2.equals("") && !sign3.equals(""))
            {
                raw = jsonObjectUtil.putJsonArray("certificateQuaA")
                        .putJsonArray("certificateQuaB")
                        .put()
                        .put("certificateQuaA", sign2)
                        .put("certificateQuaB", sign3)
                        .bunild(true);

           }
        }


        // Empty raw means there is nothing to send. When editing with no new or changed image on
        // either side, this reports success without a request. A first submission that lacks an
        // image reports 2003.
        if(raw.equals(""))
        {
            if(!oldSign2.equals("") && !oldSign3.equals(""))
            {
                if((sign2.equals("") || sign2.equals(oldSign2)) && (sign3.equals("") || sign3.equals(oldSign3)))
                iQualificationsView.updataResult(ResultCode.SUCCESS);
            }else {
                iQualificationsView.updataResult(ResultCode.NOTDATE);
            }

        }else
        {

            // Posts raw to review/edit with a loader shown over the activity; each callback below
            // reports to the view on its own.
            RestClient.sBuilder()
                    .loader(activity)
                    .url("review/edit")
                    .raw(raw)
                    .success(new ISuccess() {
                        @Override
                        public void onSuccess(ResponseVO data) {
                                RequestBean requestBean = RequestEncrtpt.decrypt(data,activity,true);
                                // Only a decrypted response with code SUCCESS reaches the view; a
                                // null bean or any other code produces no updataResult call.
                                if(requestBean != null && requestBean.getCode() == ResultCode.SUCCESS)
                                {
                                    iQualificationsView.updataResult(ResultCode.SUCCESS); // 成功
                                }
                        }
                    })
                    .error(new IError() {
                        @Override
                        public void OnError(int code, String massage) {
                            // Every error code maps to ERROR, and neither the code nor the message
                            // is passed on.
                            iQualificationsView.updataResult(ResultCode.ERROR); // 网络链接错误
                        }
                    })
                    .failure(new IFailure() {
                        @Override
                        public void onFailure() {
                                iQualificationsView.updataResult(ResultCode.FAILURE); // 请求失败
                        }
                    })
                    .build()
                    .post();

        }
    }

    @Override
    public void getPermisions(int type)
    {
        // Stored before the asynchronous permission request so that the popup, result() and the
        // upload callback all know which side is being replaced.
        this.type = type;

        // Requests both permissions, looked up by codes "2" and "3", through the shared
        // Permissions holder; only success continues the pick.
        Permissions.Houlder.permissions.getPermissions(new String[]{PermissionEnumUtil.getByCode("2", PermissionResultEnum.class).getPermission(), PermissionEnumUtil.getByCode("3", PermissionResultEnum.class).getPermission()}, activity, new PermissionListener()
        {
            @Override
            public void permissionSuccess()
            {

                File file = new File(toPath);
                if (!file.exists())
                {
                    // mkdir creates only the last folder level; getFilez calls mkdirs again before
                    // it writes.
                    file.mkdir();
                }

                PictureChoice();
            }

            @Override
            public void permissionFail()
            {
                // A denial is reported as code 2001 with no path.
                iQualificationsView.getPermisionsResult(2001, null);
            }
        });
    }


    /***
     * 选择弹窗
     * **/
    private void PictureChoice()
    {


        // The popup's three buttons are camera, cancel and gallery, and each one dismisses the
        // popup after acting.
        ReleasePicturePopWindow pic_Pop = new ReleasePicturePopWindow(activity);

// 相机功能
        pic_Pop.getRelesePic_PZ().setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The path returned by the camera helper is stored for the current side; result()
                // reads it back for any OK result whose request code is not 2000.
                switch (type)
                {


                    case 2:

                        pathIdZ = BitmapUtils.systemCamera(activity);
                        break;
                    case 3:

                        pathIdF = BitmapUtils.systemCamera(activity);
                        break;
                }
                pic_Pop.dismiss();
            }

        });

        // Cancel leaves type set until the next getPermisions call replaces it.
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
                // Launching the gallery is left to the view, which receives code 2 and a null
                // path.
                iQualificationsView.getPermisionsResult(2, null);
                pic_Pop.dismiss();
            }
        });

        // The freshly inflated layout is passed only as the parent argument of showAtLocation,
        // which places the popup at the bottom, centred horizontally.
        View v = LayoutInflater.from(activity).inflate(R.layout.releasepicture_popwindow_layout, null);
        pic_Pop.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

    }

    /**
     * Handles three cases: an OK gallery pick (request 2000), any other OK result, which is
     * treated as a camera capture, and a crop result. The first two end in getFilez; the last
     * uploads the crop for the current side along with that side's current sign.
     */
    @Override
    public void result(int requestCode, int resultCode, Intent data, String sign2, String sign3)
    {

        if (resultCode == Activity.RESULT_OK)
        {

            if (requestCode == 2000)
            {

                if (data != null)
                {
                    Uri selectedImage = data.getData();

                    String[] filePathColumns = {MediaStore.Images.Media.DATA};

                    // Looks up the file path of the picked URI in the MediaStore DATA column and
                    // reads the first row.
                    Cursor c = activity.getContentResolver().query(selectedImage, filePathColumns, null, null, null);
                    c.moveToFirst();

                    int columnIndex = c.getColumnIndex(filePathColumns[0]);
                    switch (type)
                    {
                        case 2:
                            pathIdZ = c.getString(columnIndex);
                            // A null path, such as an entry with no DATA value, ends the flow here
                            // with no callback.
                            if (pathIdZ != null)
                                getFilez(pathIdZ);
                            break;
                        case 3:
                            pathIdF = c.getString(columnIndex);
                            if (pathIdF != null)
                                getFilez(pathIdF);

                            break;
                    }

                    c.close();
                }
            } else
            {

                // No intent data is needed here, because the camera path was saved when the camera
                // was launched.
                switch (type)
                {
                case 2:
                    getFilez(pathIdZ);
                    break;
                case 3:
                    getFilez(pathIdF);

                    break;
            }
            }


        } else if (resultCode == 1000)
        {
            String path = data.getStringExtra("dstPath");

            File file = new File(path);

            switch (type)
            {

                case 2:
                    // The side's current sign is passed on as the upload argument, and unLoadFile
                    // turns null into an empty string.
                    unLoadFile(file, sign2);
                    break;
                case 3:
                    unLoadFile(file, sign3);
                    break;

            }


        }

    }


    /**
     * A no-argument Handler binds to the looper of the thread that builds the presenter, so
     * getFilez's worker posts its result back to that thread.
     */
    private Handler handler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            switch (msg.what)
            {
                // A new Message has what set to 0, which is what getFilez sends.
                case 0:
                    // Passes the compressed copy's path as code 1000 and stops the loader that
                    // getFilez showed.
                    iQualificationsView.getPermisionsResult(1000, (String) msg.obj);
                    YunTongLoader.stopLoading();
                    break;
            }

        }
    };


    /**
     * 上传文件
     ***/
    public void unLoadFile(File file, String upLoadPath)
    {
        String sign = upLoadPath == null ? "" : upLoadPath;

        // Uploads the file to upload with sign as the upload argument; the response data is a JSON
        // string that is parsed into UpLoadBean.
        RestClient.sBuilder()
                .loader(activity)
                .url("upload")
                .file(file)
                .success(new ISuccess()
                {
                    @Override
                    public void onSuccess(ResponseVO data)
                    {
                        RequestBean requestBean = RequestEncrtpt.decrypt(data, activity, true);
                        if (requestBean != null)
                        {
                            Gson gson = new Gson();
                            UpLoadBean bean = gson.fromJson((String) requestBean.getData(), UpLoadBean.class);

                            // type is read when the response arrives, not when the upload
                            // started.
                            switch (type)
                            {

                                case 1:
                                    iQualificationsView.imgUpdata(1, bean);
                                    break;
                                case 2:
                                    iQualificationsView.imgUpdata(2, bean);
                                    break;
                                case 3:
                                    iQualificationsView.imgUpdata(3, bean);
                                    break;
                            }
                        }
                    }
                })
                .error(new IError()
                {
                    @Override
                    public void OnError(int code, String massage)
                    {

                    }
                })
                .build()
                .upload(sign);
    }


    /***
     * 子线程图片处理
     * ****/
    public void getFilez(final String path)
    {
        // The loader is shown on the calling thread before the worker starts, and handler stops it
        // once the compressed path arrives.
        YunTongLoader.showLoading(activity);
        new Thread(new Runnable()
        {
            @Override
            public void run()
            {


                // Used only for its name: the copy keeps the source file name inside toPath, so
                // …/pic/a.jpg becomes toPath + "/a.jpg".
                File file = new File(path);

                Bitmap bitmap = FileUtil.compressImageFromFile(path);

                File file1 = new File(toPath);
                if (!file1.exists())
                {
                    file1.mkdirs();
                }

                // A copy with the same name from an earlier pick is replaced, because
                // saveBitmapToPath deletes an existing file first.
                saveBitmapToPath(bitmap, toPath + "/" + file.getName());

                // what is left at 0 so that handler's case 0 picks the message up, and obj carries
                // the saved path.
                Message message = new Message();
                message.obj = toPath + "/" + file.getName();
                handler.sendMessage(message);


            }
        }).start();
    }

    private void saveBitmapToPath(Bitmap bitmap, String path)
    {

        try
        {
            File f = new File(path);

            // Any earlier file at this path is removed before the new one is written.
            if (f.exists())
            {
                f.delete();
            }
            FileOutputStream out = new FileOutputStream(f);
            // Writes the bitmap as a JPEG at quality 90 out of 100.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            out.close();

        } catch (IOException e)
        {

        }
    }
}
