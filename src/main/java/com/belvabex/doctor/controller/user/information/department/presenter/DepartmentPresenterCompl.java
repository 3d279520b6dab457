/*
 * Drives the department and skill editing screen: it fetches the department list and a
 * department's skill list from the server, tracks which skills are selected, and posts the chosen
 * department and skills back. Every request goes through RestClient with the activity as loader,
 * decrypts the ResponseVO with RequestEncrtpt and reports to IDepartmentView with a ResultCode; a
 * null decrypt result sends nothing to the view. loadData must succeed before adapterClick, since
 * it fills keshi, and aploadData must succeed before apadapterClick, since it fills bean. The num
 * counter and the type flags in bean are kept in step, and commit relies on both.
 */
package com.belvabex.doctor.controller.user.information.department.presenter;

import android.app.Activity;

import com.google.gson.Gson;
import com.belvabex.core.network.RestClient;
import com.belvabex.core.network.callback.IError;
import com.belvabex.core.network.callback.IFailure;
import com.belvabex.core.network.callback.ISuccess;
import com.belvabex.core.network.encryption.VO.ResponseVO;
import com.belvabex.doctor.controller.user.information.comprehensive.model.DoctorMassage;
import com.belvabex.doctor.controller.user.information.department.model.BeGoodAtBean;
import com.belvabex.doctor.controller.user.information.department.model.RZKeshi;
import com.belvabex.doctor.controller.user.information.department.view.IDepartmentView;
import com.belvabex.doctor.encrypion.RequestBean;
import com.belvabex.doctor.encrypion.RequestEncrtpt;
import com.belvabex.doctor.encrypion.ResultCode;
import com.belvabex.doctor.util.JSONObjectUtil;

import java.util.List;

import org.json.JSONArray;

/**
 * 科室Presenter
 */

public class DepartmentPresenterCompl implements IDepartmentPresenter {

    IDepartmentView iDepartmentView;
    Activity activity;
    /**
     * Department list from the last successful loadData; adapterClick maps grid positions through
     * it.
     */
    private RZKeshi keshi;
    /**
     * Skill list from the last successful aploadData, handed to the view by reference, so the type
     * flags toggled here are what the skill grid draws and what commit sends.
     */
    private BeGoodAtBean bean;
    /**
     * Count of skills whose type flag is true; aploadData resets and recounts it, and
     * apadapterClick never raises it past 3.
     */
    private int num;

    public DepartmentPresenterCompl(IDepartmentView iDepartmentView, Activity activity) {
        this.iDepartmentView = iDepartmentView;
        this.activity = activity;

    }

    @Override
    public void loadData() {
        RestClient.sBuilder()
                .loader(activity)
                .url("review/depts")
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(ResponseVO data) {
                        RequestBean bean = RequestEncrtpt.decrypt(data, activity, true);
                        if (bean != null) {
                            Gson gson = new Gson();
                            keshi = gson.fromJson((String) bean.getData(), RZKeshi.class);
                            iDepartmentView.loadDataResult(ResultCode.SUCCESS, keshi);
                        }
                    }
                })
                .error(new IError() {
                    @Override
                    public void OnError(int code, String massage) {
                        // Both the error and failure paths pass null data, so the view may read
                        // the department list only for SUCCESS.
                        iDepartmentView.loadDataResult(ResultCode.ERROR, null);

                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        iDepartmentView.loadDataResult(ResultCode.FAILURE, null);

                    }
                })
                .build()
                .post();
    }

    @Override
    public void commit(int id) {
        // Before any skill list has loaded num is still 0, so this also stops a commit before bean
        // exists; at least one selected skill is needed to go on.
        if (num == 0) {
            iDepartmentView.commitResult(ResultCode.NOTDATE);
            return;
        }
        // Collects the ids of the selected skills in list order, e.g. flags set on the items with
        // ids 5 and 8 give [5,8].
        JSONArray array = new JSONArray();
        for (int i = 0; i < bean.getAdept().size(); i++) {
            if (bean.getAdept().get(i).isType()) {

                array.put(bean.getAdept().get(i).getId());
            }
        }
        // The body holds the selected ids under "adepts" and the given department id under "dept",
        // built through JSONObjectUtil and finished by bunild(true).
        String jsonstr = new JSONObjectUtil()
                .putJsonArray("adepts")
                        // 第二个
                .putJsonArray("dept").put()
                .put("adepts", array)
                        // 第二个
                .put()
                .put("dept", id)
                .bunild(true);
        RestClient.sBuilder()
                .loader(activity)
                .url("review/edit")
                .raw(jsonstr)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(ResponseVO data) {
                        RequestBean bean = RequestEncrtpt.decrypt(data, activity, true);
                        // A decrypted reply whose code is not SUCCESS reaches no callback, so the
                        // screen stays open with no message.
                        if (bean != null && bean.getCode() == ResultCode.SUCCESS) {
                            iDepartmentView.commitResult(ResultCode.SUCCESS);
                        }
                    }
                })
                .error(new IError() {
                    @Override
                    public void OnError(int code, String massage) {
                        iDepartmentView.commitResult(ResultCode.ERROR);

                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        iDepartmentView.commitResult(ResultCode.FAILURE);

                    }
                })
                .build()
                .post();
    }

    @Override
    public void adapterClick(int position) {
        // Position indexes keshi's depts list directly, the same list the controller built its
        // department grid adapter on.
        iDepartmentView.adapterClickResult(keshi.getDepts().get(position).getId());

    }

    @Override
    public void aploadData(List<DoctorMassage.AdeptsBean> adepts, int id) {
        // Only the department id is sent; the controller passes -1 for its "all" button.
        JSONObjectUtil jsonObjectUtil = new JSONObjectUtil();
        String raw = jsonObjectUtil
                .put("dept", id)
                .bunild(true);
        RestClient.sBuilder()
                .loader(activity)
                .url("review/adepts")
                .raw(raw)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(ResponseVO data) {
                        RequestBean bean = RequestEncrtpt.decrypt(data, activity, true);
                        if (bean != null) {


                            // Reset before the new list is parsed, so the count reflects only the
                            // marks made below.
                            num = 0;
                            Gson gson = new Gson();
                            // The local RequestBean named bean hides the field, so the skill list
                            // is stored through DepartmentPresenterCompl.this.
                            DepartmentPresenterCompl.this.bean = gson.fromJson((String) bean.getData(), BeGoodAtBean.class);
                            // Marks each returned skill whose id appears in adepts and counts it;
                            // e.g. returned ids 3, 5 and 8 with adepts holding 5 and 8 give num 2
                            // with those two flagged. A duplicate id in adepts raises num twice
                            // for one item, and a null adepts leaves every flag as parsed.
                            if (adepts != null) {

                                for (int i = 0; i < DepartmentPresenterCompl.this.bean.getAdept().size(); i++) {
                                    for (int j = 0; j < adepts.size(); j++) {
                                        if (DepartmentPresenterCompl.this.bean.getAdept().get(i).getId() == adepts.get(j).getId()) {
                                            num++;
                                            DepartmentPresenterCompl.this.bean.getAdept().get(i).setType(true);
                                        }
                                    }
                                }
                            }

                            iDepartmentView.atloadDataResult(ResultCode.SUCCESS, DepartmentPresenterCompl.this.bean);

                        }
                    }
                })
                .error(new IError() {
                    @Override
                    public void OnError(int code, String massage) {
                        iDepartmentView.atloadDataResult(ResultCode.ERROR, null);

                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        iDepartmentView.atloadDataResult(ResultCode.FAILURE, null);

                    }
                })
                .build()
                .post();

    }

    @Override
    public void apadapterClick(int position) {
        // Only the index equal to position is touched, so a position outside the list changes
        // nothing.
        for (int i = 0; i < bean.getAdept().size(); i++) {
            if (i == position) {
                // A selected skill is always released; an unselected one is taken only while fewer
                // than three are selected, e.g. with num 3 tapping an unselected item leaves it as
                // is and sends code 1.
                if (bean.getAdept().get(position).isType()) {
                    num = num - 1;
                    bean.getAdept().get(position).setType(false);
                } else {
                    if (num < 3) {
                        num = num + 1;
                        bean.getAdept().get(position).setType(true);
                    } else {
                        //超过三个
                        iDepartmentView.atadapterClickResult(1);
                    }
                }
            }
        }
        // Code 2 is sent after every tap, including one that just sent code 1, so the view redraws
        // the skill grid each time.
        iDepartmentView.atadapterClickResult(2);
    }
}
