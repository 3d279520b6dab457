/*
 * Shows day rows from DateUtils.get7date with their schedule entries, plus an auto-scheduling
 * toggle, and reaches the server only through the presenter. initView binds the views, builds the
 * rows and creates the presenter, which initData then asks to load. loadDataResult puts each
 * returned entry onto its matching day slot, installs a new adapter and records the
 * auto-scheduling flag. A click on the toggle asks the presenter to flip that flag. A successful
 * toggle, or an edit screen closing with result code 1, triggers another load.
 */
package com.belvabex.doctor.controller.scheduling.view.home;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvabex.doctor.R;
import com.belvabex.doctor.base.BaseActivity;
import com.belvabex.doctor.controller.scheduling.model.SchedulingBean;
import com.belvabex.doctor.controller.scheduling.model.SchedulingDataBean;
import com.belvabex.doctor.controller.scheduling.presenter.home.ISchedulingPresenter;
import com.belvabex.doctor.controller.scheduling.presenter.home.SchedulingPresenterCompl;
import com.belvabex.doctor.encrypion.ResultCode;
import com.belvabex.doctor.util.DateUtils;

import java.util.List;

public class SchedulingController extends BaseActivity implements ISchedulingView{

    @Bind(R.id.controller_scheduling_back)
    ImageButton controllerSchedulingBack;
    @Bind(R.id.controller_scheduling_list)
    ListView controllerSchedulingList;
    @Bind(R.id.controller_scheduling_img)
    ImageView controllerSchedulingImg;

    List<SchedulingBean> list; //日期列表
    
	private ISchedulingPresenter presenter;
	/**
	 * Holds -1 until the first successful load delivers the real flag; while it is -1, the toggle
	 * click and the icon update do nothing.
	 */
	private int asPaiBan = -1;

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.controller_scheduling);
        ButterKnife.bind(this);
        
        list = DateUtils.get7date();
        
        presenter = new SchedulingPresenterCompl(this, this);
    }

    @Override
    public void initData() {
        super.initData();
        presenter.loadData();
    }

    @Override
    public void initEvent() {
        super.initEvent();
    }


    @OnClick({R.id.controller_scheduling_back, R.id.controller_scheduling_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.controller_scheduling_back:
                getActivity().finish();
                break;
            case R.id.controller_scheduling_img:
             	//排班状态改变
            	if(asPaiBan != -1){
            		if(asPaiBan == 0){
            			presenter.setPaiBan(1);
            		}else{
            			presenter.setPaiBan(0);
            		}
            	}
                break;
        }
    }
        
    /**
     * Mirrors asPaiBan on the toggle icon: 0 shows paiban_guanbi, and other values show
     * paiban_kaiqi.
     */
    public void setPaiBan(){
    	if(asPaiBan != -1){
    		if(asPaiBan == 0){
    			controllerSchedulingImg.setImageResource(R.drawable.paiban_guanbi);
    		}else{
    			controllerSchedulingImg.setImageResource(R.drawable.paiban_kaiqi);
    		}
    	}
    }

	@Override
	public void loadDataResult(int code, SchedulingDataBean bean) {
		switch (code) {
		case ResultCode.SUCCESS:
			if(bean != null){
				//七天日期模型
				//bean.getList() 排班模型
				for(int i = 0;i < list.size(); i++){
					for(int j = 0; j < bean.getList().size(); j++){
						//判断如果是上午
						if(bean.getList().get(j).getBeginTime() == list.get(i).getTimeLongStart()){
							// An entry starting at the day's start time goes to the Su slot, and
							// one starting at its end time goes to the Xu slot. If two entries
							// match the same slot, the later one wins; entries that match no day
							// are dropped.
							list.get(i).setBean(bean.getList().get(j));
						}else if(bean.getList().get(j).getBeginTime() == list.get(i).getTimelongEnd()){
							list.get(i).setXbean(bean.getList().get(j));
						}
					}
				}
				
				// A new adapter is built on every load, given the auto-scheduling flag.
				controllerSchedulingList.setAdapter(new SchedulingAdapter(list, bean.getIsAutoScheduling(), getActivity()));
				asPaiBan = bean.getIsAutoScheduling();
				setPaiBan();
			}
			break;
		case ResultCode.ERROR:
			toast("链接失败!");
			break;
		case ResultCode.FAILURE:
			toast("请求超时,请检查网络!");
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (resultCode) {
		// Reloads on result code 1 whatever the request code, so any screen returning 1 to this
		// activity refreshes the list.
		case 1:
			presenter.loadData();
			break;
		default:
			break;
		}
	}

	@Override
	public void setPaiBanResult(int code) {
		switch (code) {
		case ResultCode.SUCCESS:
			// Reloads instead of updating locally, so once loadDataResult runs the icon reflects
			// the server's flag.
			presenter.loadData();
			break;
		case ResultCode.ERROR:
			toast("链接失败!");
			break;
		case ResultCode.FAILURE:
			toast("请求超时,请检查网络!");
			break;
		default:
			break;
		}
	}
	
}
