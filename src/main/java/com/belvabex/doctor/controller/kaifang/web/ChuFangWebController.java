/*
 * An Activity that previews a prescription in a shared WebView and then submits it as an order.
 * initData reads two JSON extras from the Intent, builds a WebBean from them and passes it to a
 * getDate script in the page. When typeStr is "1", confirming posts order/create, deletes the
 * local OrderDataBean rows that match num, and closes the prescribing screens. For any other type,
 * confirming posts order/create, then order/sreserve with the returned recipeNum, and shows the
 * reserve number as a QR code. The close button asks for confirmation before leaving the flow.
 */
package com.belvabex.doctor.controller.kaifang.web;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belvabex.core.network.RestClient;
import com.belvabex.core.network.callback.IError;
import com.belvabex.core.network.callback.IFailure;
import com.belvabex.core.network.callback.ISuccess;
import com.belvabex.core.network.encryption.VO.ResponseVO;
import com.belvabex.doctor.R;
import com.belvabex.doctor.app.MyApplication;
import com.belvabex.doctor.base.BaseActivity;
import com.belvabex.doctor.bean.ChuFangBean;
import com.belvabex.doctor.bean.OrderDataBean;
import com.belvabex.doctor.bean.OrderSerserveBean;
import com.belvabex.doctor.controller.kaifang.adddrug.AddDrugController;
import com.belvabex.doctor.controller.kaifang.bean.ChuFangOrderBean;
import com.belvabex.doctor.controller.kaifang.bean.MoneyBean;
import com.belvabex.doctor.controller.kaifang.bean.WebBean;
import com.belvabex.doctor.controller.kaifang.takemode.TakeModeController;
import com.belvabex.doctor.controller.kaifang.usermassage.KaiFangUserMassageController;
import com.belvabex.doctor.encrypion.RequestBean;
import com.belvabex.doctor.encrypion.RequestEncrtpt;
import com.belvabex.doctor.util.DateUtils;
import com.belvabex.doctor.util.JSONObjectUtil;
import com.belvabex.doctor.util.QRCodeUtil;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.litepal.crud.DataSupport;

public class ChuFangWebController extends BaseActivity {

    /**
     * Set by the generated ViewBinder when ButterKnife.bind runs, and reset to null by its unbind.
     */
    @Bind(R.id.controller_kf_web_back)
    ImageButton controllerKfWebBack;
    @Bind(R.id.controller_kf_web_close)
    TextView controllerKfWebClose;
    @Bind(R.id.controller_web_ok)
    TextView controllerWebOk;
    /**
     * Taken from MyApplication rather than created here. It is attached to webFragment in initData
     * and detached in onDestroy.
     */
    private WebView webView;
    @Bind(R.id.web_fragment)
    FrameLayout webFragment;
    /**
     * Replaced by the typeStr extra in initData. The Intent must carry that extra, because
     * type.equals is then called on the value with no null check.
     */
    private String type = "";
    /**
     * The request body for order/create, forwarded exactly as it came in the Intent.
     */
    private String raw;
    /**
     * Used as the value for the "num = ?" condition when deleting local OrderDataBean rows after a
     * type "1" order succeeds.
     */
    private String num;

    @Override
    public void initView() {
        super.initView();
        // The layout must be set before ButterKnife.bind, which looks the bound ids up in this
        // content view.
        setContentView(R.layout.controller_web_kaifang);
        ButterKnife.bind(this);
    }


    @Override
    public void initData() {
        super.initData();
        String json_1 = getIntent().getStringExtra("json_1");
        String json = getIntent().getStringExtra("json");
        type = getIntent().getStringExtra("typeStr");
        raw = getIntent().getStringExtra("raw");
        num = getIntent().getStringExtra("num");
        // For every type other than "1", the confirm button is relabelled to mean scan-to-pay,
        // which matches the QR code flow in onViewClicked.
        if (!type.equals("1")) {
            controllerWebOk.setText("给患者扫码支付");
        }
        Gson gson = new Gson();
        // Gson parses into an untyped Map, so JSON numbers come back as Double. That is why
        // gender, age and birth time are cast to Double below.
        Map map = gson.fromJson(json, Map.class);
        MoneyBean moneyBean = gson.fromJson(json_1, MoneyBean.class);

        WebBean webBean = new WebBean();
        // The two branches read different keys. Type "1" uses name, gender and a ready-made age,
        // while the other branch uses recordName, recordGender and recordBirthTime. The two also
        // format the quantity and total slightly differently.
        if (type.equals("1")) {
            webBean.setName((String) map.get("name"));
            Double gender = (Double) map.get("gender");
            // Only gender 1 maps to 男, and every other number maps to 女. A missing key leaves a
            // null Double here, and intValue then throws.
            if (gender.intValue() == 1) {
                webBean.setSex("男");
            } else {
                webBean.setSex("女");
            }
            webBean.setDiagnose("初诊");
            webBean.setAllergy((String) map.get("patientAllergy"));
            webBean.setResult((String) map.get("patientDiagnose"));
            webBean.setPrescription((String) map.get("recipeName"));
            Double age = (Double) map.get("age");
            webBean.setAge(age.intValue() + "");
            webBean.setDosage((String) map.get("recipeType"));
            // If recipeNumber is a JSON number, it arrives as a Double, so 3 is shown as "*3.0".
            webBean.setQuantity("*" + map.get("recipeNumber"));
            webBean.setWay((String) map.get("patientTakeType"));
            webBean.setAdvice((String) map.get("patientAdvice"));
            webBean.setFees(moneyBean.getAddFees() + "");

            // The fee is rounded half-up to two places, then turned back into a double before
            // becoming a string, so trailing zeros are lost. For example, 30 becomes "30.0" and
            // 12.5 stays "12.5".
            BigDecimal bigDecimal = new BigDecimal(moneyBean.getMedicalFees());
            webBean.setMedicine(bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() + "");
            // The four fees are added as doubles and only the sum is rounded. For example, 30 + 5
            // + 10 + 8 gives "53.0". Unlike the other branch, this total has no 元 suffix.
            BigDecimal bigDecimal_1 = new BigDecimal(moneyBean.getMedicalFees() + moneyBean.getAddFees()
                    + moneyBean.getMakeFees() + moneyBean.getMailFees());
            webBean.setTotal(bigDecimal_1.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() + "");
            List<String> list = new ArrayList<>();
            // yaoList is a JSON string nested inside json, so it is parsed a second time. The
            // TypeToken supplies the generic List type that a plain Class object cannot carry.
            String yao_list = (String) map.get("yaoList");
            Type listType = new TypeToken<List<ChuFangOrderBean.DetailBean>>() {
            }.getType();
            List<ChuFangOrderBean.DetailBean> yao_es = new Gson().fromJson(yao_list, listType);
            for (int i = 0; i < yao_es.size(); i++) {
                // Each entry joins the medicine name and its count with no separator between them.
                // An empty drug list gives an empty list.
                list.add(yao_es.get(i).getMedicineName() + yao_es.get(i).getMedicineCount() + "");
            }
            webBean.setList(list);
        } else {
            webBean.setName((String) map.get("recordName"));
            Double gender = (Double) map.get("recordGender");
            if (gender.intValue() == 1) {
                webBean.setSex("男");
            } else {
                webBean.setSex("女");
            }
            webBean.setDiagnose("初诊");
            webBean.setAllergy((String) map.get("patientAllergy"));
            webBean.setResult((String) map.get("patientDiagnose"));
            webBean.setPrescription((String) map.get("recipeName"));
            // The birth timestamp arrives as a Double and is passed to DateUtils.getAge as a long.
            // 岁 is appended to the result.
            Double birthTime = (Double) map.get("recordBirthTime");
            webBean.setAge(DateUtils.getAge(birthTime.longValue()) + "岁");
            webBean.setDosage((String) map.get("recipeType"));
            // Unlike the type "1" branch, the quantity is used without a "*" prefix.
            webBean.setQuantity(map.get("recipeNumber") + "");
            webBean.setWay((String) map.get("patientTakeType"));
            webBean.setAdvice((String) map.get("patientAdvice"));
            webBean.setFees(moneyBean.getAddFees() + "");

            BigDecimal bigDecimal = new BigDecimal(moneyBean.getMedicalFees());
            webBean.setMedicine(bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() + "");
            BigDecimal bigDecimal_1 = new BigDecimal(moneyBean.getMedicalFees() + moneyBean.getAddFees()
                    + moneyBean.getMakeFees() + moneyBean.getMailFees());
            webBean.setTotal(bigDecimal_1.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() + "元");
            List<String> list = new ArrayList<>();
            String yao_list = (String) map.get("yaoList");
            Type listType = new TypeToken<List<ChuFangOrderBean.DetailBean>>() {
            }.getType();
            List<ChuFangOrderBean.DetailBean> yao_es = new Gson().fromJson(yao_list, listType);
            for (int i = 0; i < yao_es.size(); i++) {
                list.add(yao_es.get(i).getMedicineName() + yao_es.get(i).getMedicineCount() + "");
            }
            webBean.setList(list);
        }


        //实例化json
        String webJson = gson.toJson(webBean);
        // The javascript: URL runs getDate in whatever page this shared WebView has loaded, with
        // webJson inserted as an object literal. It only has an effect if that page defines
        // getDate.
        webView = MyApplication.getMyApplication().getWebView();
        webView.loadUrl("javascript:getDate(" + webJson + ")");
        // A View can have only one parent, so this addView works only if the shared WebView was
        // removed from its previous container. onDestroy does that removal for the next instance.
        webFragment.addView(webView);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching the WebView lets another screen add the same instance again, and stops the
        // Application from keeping this destroyed Activity's layout attached to it.
        webFragment.removeView(webView);
    }

    @Override
    public void initEvent() {
        super.initEvent();
    }

    @OnClick({R.id.controller_kf_web_back, R.id.controller_kf_web_close, R.id.controller_web_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.controller_kf_web_back:
                // Going back closes only this screen and leaves the earlier prescribing screens
                // open.
                getActivity().finish();
                break;
            case R.id.controller_kf_web_close:
                showNormalDialog();
                break;
            case R.id.controller_web_ok:
                if (type.equals("1")) {
                    // Type "1" sends a single request and performs no follow-up call.
                    RestClient.sBuilder().loader(getActivity()).url("order/create").raw(raw).success(new ISuccess() {
                        @Override
                        public void onSuccess(ResponseVO data) {
                            RequestBean bean = RequestEncrtpt.decrypt(data, getActivity(), true);
                            // If decrypt returns null, neither toast appears.
                            if (bean != null) {
                                if (bean.getCode() == 0) {
                                    toast("药单发送成功");
                                    // The local rows for this prescription are removed only after
                                    // the server returns code 0, so a failed send keeps them.
                                    DataSupport.deleteAll(OrderDataBean.class, "num = ?", num);
                                    // All four screens in the prescribing flow are closed,
                                    // including this one.
                                    MyApplication.finishSingleActivityByClass(KaiFangUserMassageController.class);
                                    MyApplication.finishSingleActivityByClass(TakeModeController.class);
                                    MyApplication.finishSingleActivityByClass(AddDrugController.class);
                                    MyApplication.finishSingleActivityByClass(ChuFangWebController.class);
                                } else {
                                    toast("发送失败");
                                }
                            }
                        }
                    }).error(new IError() {
                        @Override
                        public void OnError(int code, String massage) {
                            toast("链接失败");
                        }
                    }).failure(new IFailure() {
                        @Override
                        public void onFailure() {
                            toast("请求超时，请检查网络");
                        }
                    }).build().post();
                } else {
                    // For other types, the order is created first. The reserve request is nested
                    // in its success callback, so it runs only once a recipe number exists.
                    RestClient.sBuilder().loader(getActivity()).url("order/create").raw(raw).success(new ISuccess() {
                        @Override
                        public void onSuccess(ResponseVO data) {
                            RequestBean bean = RequestEncrtpt.decrypt(data, getActivity(), true);
                            if (bean != null) {
                                if (bean.getCode() == 0) {
                                    // The decrypted data is expected to be a JSON string. Its
                                    // recipe supplies the recipeNum sent to order/sreserve.
                                    ChuFangBean chuFangBean = new Gson().fromJson((String) bean.getData(), ChuFangBean.class);
                                    JSONObjectUtil jsonObjectUtil = new JSONObjectUtil();
                                    String reserveRaw = jsonObjectUtil.put("recipeNum", chuFangBean.getRecipe().getRecipeNum())
                                            .bunild(true);
                                    RestClient.sBuilder().loader(getActivity()).url("order/sreserve").raw(reserveRaw)
                                            .success(new ISuccess() {
                                                @Override
                                                public void onSuccess(ResponseVO data) {
                                                    RequestBean bean = RequestEncrtpt.decrypt(data, getActivity(), true);
                                                    if (bean != null) {
                                                        // A code other than 0 (1000: no data) has no
                                                        // reserve number to show.
                                                        if (bean.getCode() != 0) {
                                                            toast("发送失败");
                                                            return;
                                                        }
                                                        Gson gson = new Gson();
                                                        OrderSerserveBean orderSerserveBean = gson.fromJson((String) bean.getData(),
                                                                OrderSerserveBean.class);
                                                        // This screen stays open behind the QR dialog, and
                                                        // no local rows are deleted on this path.
                                                        show(orderSerserveBean.getReserveNum());
                                                    }
                                                }
                                            }).error(new IError() {
                                        @Override
                                        public void OnError(int code, String massage) {
                                            toast("链接失败");
                                        }
                                    }).failure(new IFailure() {
                                        @Override
                                        public void onFailure() {
                                            toast("请求超时，请检查网络");
                                        }
                                    }).build().post();
                                } else {
                                    toast("发送失败");
                                }
                            }
                        }
                    }).error(new IError() {
                        @Override
                        public void OnError(int code, String massage) {
                            toast("链接失败");
                        }
                    }).failure(new IFailure() {
                        @Override
                        public void onFailure() {
                            toast("请求超时，请检查网络");
                        }
                    })
                            .build()
                            .post();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Confirming closes the user-info and take-mode screens plus this one. Unlike a successful
     * type "1" send, it leaves AddDrugController open and sends no request. Cancel only dismisses
     * the dialog.
     */
    private void showNormalDialog() {
        AlertDialog.Builder normalDialog =
                new AlertDialog.Builder(getActivity());
        normalDialog.setTitle("重要提示");
        normalDialog.setMessage("是否完成开方并且给患者完成扫码？");
        normalDialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        MyApplication.finishSingleActivityByClass(KaiFangUserMassageController.class);
                        MyApplication.finishSingleActivityByClass(TakeModeController.class);
                        getActivity().finish();
                    }
                });
        normalDialog.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        normalDialog.show();
    }

    /**
     * 生成二维码
     */
    private void show(String reserveNum) {
        // Shows a 500x500 QR code of a JSON object with type "1", reserveNum and yuntong. Tapping
        // the image or outside the dialog dismisses it.
        final Dialog dia = new Dialog(getActivity());
        // The controller_zxing_core layout must contain imgView, because the bitmap is set on it
        // without a null check.
        dia.setContentView(R.layout.controller_zxing_core);
        ImageView imageView = dia.findViewById(R.id.imgView);
        JSONObjectUtil jsonObjectUtil = new JSONObjectUtil();
        // The content is built with bunild(false), while the request bodies above use
        // bunild(true).
        String qrContent = jsonObjectUtil.put("type", "1").put("reserveNum", reserveNum)
                .put("yuntong", "zhongyi")
                .bunild(false);
        Bitmap qrCodeBitmap = QRCodeUtil.createQRCodeBitmap(qrContent, 500, 500);
        imageView.setImageBitmap(qrCodeBitmap);
        dia.setCanceledOnTouchOutside(true);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dia.dismiss();
            }
        });
        dia.show();
    }
}
