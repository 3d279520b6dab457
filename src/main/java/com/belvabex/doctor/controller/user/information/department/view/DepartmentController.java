/*
 * Screen for choosing a doctor's department and up to three skills, acting as the view half for
 * DepartmentPresenterCompl. initData reads the current department and skills from the intent and
 * starts loading departments; loadDataResult then fills the department grid and, when a department
 * and skills were given, selects it and loads its skills with those pre-marked. Taps on either
 * grid go to the presenter, whose results come back through the IDepartmentView methods that
 * redraw the grids, show toasts or close the screen.
 */
package com.belvabex.doctor.controller.user.information.department.view;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvabex.doctor.R;
import com.belvabex.doctor.base.BaseActivity;
import com.belvabex.doctor.controller.user.information.comprehensive.model.DoctorMassage;
import com.belvabex.doctor.controller.user.information.department.model.BeGoodAtBean;
import com.belvabex.doctor.controller.user.information.department.model.RZKeshi;
import com.belvabex.doctor.controller.user.information.department.presenter.DepartmentPresenterCompl;
import com.belvabex.doctor.controller.user.information.department.presenter.IDepartmentPresenter;
import com.belvabex.doctor.encrypion.ResultCode;
import com.belvabex.doctor.ui.GridViewForScrollView;

import java.util.List;

/**
 * 修改所属科室Controller
 */

public class DepartmentController extends BaseActivity implements AdapterView.OnItemClickListener, IDepartmentView {


    @Bind(R.id.controller_department_back)
    ImageButton controllerDepartmentBack;
    @Bind(R.id.controller_department_ok)
    TextView controllerDepartmentOk;
    @Bind(R.id.controller_department_quan)
    TextView controllerDepartmentQuan;
    @Bind(R.id.controller_department_grid)
    GridViewForScrollView controllerDepartmentGrid;
    @Bind(R.id.controller_department_at_grid)
    GridViewForScrollView controllerDepartmentAtGrid;
    private DepartmentListAdapter departmentListAdapter;
    private IDepartmentPresenter presenter;
    private BeGoodAtAdapter beGoodAtAdapter;
    /**
     * Department from the intent: -2 when no extra was given, -1 lights the "all" button, any
     * other value is a department id.
     */
    private Integer dept;
    private List<DoctorMassage.AdeptsBean> adeptsBeans;


    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.controller_department);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        super.initData();
        try {

            // Any exception while reading the extras is ignored, leaving dept and adeptsBeans as
            // far as they were read.
            dept = getIntent().getIntExtra("dept", -2);
            adeptsBeans = (List<DoctorMassage.AdeptsBean>) getIntent().getExtras().getSerializable("adepts");
        } catch (Exception e) {
        }


        presenter = new DepartmentPresenterCompl(this, this);
        presenter.loadData();
    }

    @Override
    public void initEvent() {
        super.initEvent();
        controllerDepartmentGrid.setOnItemClickListener(this);
        controllerDepartmentAtGrid.setOnItemClickListener(this);
    }

    @OnClick({R.id.controller_department_back, R.id.controller_department_ok, R.id.controller_department_quan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.controller_department_back:
                getActivity().finish();
                break;
            case R.id.controller_department_quan:
                // -1 clears the highlighted department and lights the "all" button, then loads its
                // skills with nothing pre-marked. Before the department list arrives the tap is
                // ignored, as for the ok button.
                if (departmentListAdapter == null)
                    break;
                departmentListAdapter.setId(-1);
                departmentListAdapter.notifyDataSetChanged();
                controllerDepartmentQuan.setBackgroundResource(R.drawable.department_shape);
                controllerDepartmentQuan.setTextColor(Color.parseColor("#ffffff"));
                presenter.aploadData(null, -1);
                break;
            case R.id.controller_department_ok:
                if (departmentListAdapter != null)
                    presenter.commit(departmentListAdapter.getId());
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Both grids share this listener, so the parent's id decides whether a skill or a
        // department was tapped.
        if (parent.getId() == R.id.controller_department_at_grid) {
            presenter.apadapterClick(position);
        } else {
            presenter.adapterClick(position);
        }
    }

    @Override
    public void loadDataResult(int code, RZKeshi keshi) {
        switch (code) {
            case ResultCode.SUCCESS:
                departmentListAdapter = new DepartmentListAdapter(keshi.getDepts());
                controllerDepartmentGrid.setAdapter(departmentListAdapter);
                if (dept == -1) {
                    controllerDepartmentQuan.setBackgroundResource(R.drawable.department_shape);
                    controllerDepartmentQuan.setTextColor(Color.parseColor("#FFFFFF"));

                }
                // Pre-selection happens only when both a department and a skill list came in; e.g.
                // dept 7 with a list highlights 7 and loads its skills with the list's ids marked.
                if (dept != -2) {
                    if (adeptsBeans != null) {
                        departmentListAdapter.setId(dept);
                        departmentListAdapter.notifyDataSetChanged();
                        presenter.aploadData(adeptsBeans, dept);
                    }

                }

                break;
            case ResultCode.ERROR:
                toast("链接失败!");
                break;
            case ResultCode.FAILURE:
                toast("请求超时,请检查网络!");

                break;
        }
    }

    @Override
    public void commitResult(int code) {
        switch (code) {
            case ResultCode.SUCCESS:
                toast("保存成功！");
                // Returns result code 1 to the starting activity before the screen closes.
                setResult(1);
                getActivity().finish();

                break;
            case ResultCode.ERROR:
                toast("链接失败!");
                break;
            case ResultCode.FAILURE:
                toast("请求超时,请检查网络!");
                break;
            case ResultCode.NOTDATE:
                toast("请选择擅长领域！");
                break;
        }
    }

    @Override
    public void adapterClickResult(int id) {
        departmentListAdapter.setId(id);
        departmentListAdapter.notifyDataSetChanged();
        controllerDepartmentQuan.setBackgroundResource(R.drawable.department_shape_2);
        controllerDepartmentQuan.setTextColor(Color.parseColor("#373737"));
        // Null means no skill is pre-marked, so switching departments starts the selection over;
        // the presenter resets its count when the list loads.
        presenter.aploadData(null, id);
    }

    @Override
    public void atloadDataResult(int code, BeGoodAtBean bean) {
        log(code);
        switch (code) {
            case ResultCode.SUCCESS:
                // The adapter wraps the presenter's own bean, so toggles made by apadapterClick
                // show on the next notifyDataSetChanged.
                beGoodAtAdapter = new BeGoodAtAdapter(bean);
                controllerDepartmentAtGrid.setAdapter(beGoodAtAdapter);
                break;
            case ResultCode.ERROR:
                toast("链接失败!");
                break;
            case ResultCode.FAILURE:
                toast("请求超时,请检查网络!");
                break;
        }
    }

    @Override
    public void atadapterClickResult(int code) {
        // Code 1 comes when a fourth skill is tapped; the presenter always follows it with code 2,
        // which redraws the grid.
        if (code == 1) {
            toast("最多可以选择三个");
        } else {
            beGoodAtAdapter.notifyDataSetChanged();
        }
    }
}
