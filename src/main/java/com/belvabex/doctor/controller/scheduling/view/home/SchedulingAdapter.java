/*
 * Turns a list of day rows into list items, each with a date, a weekday and two slots, Su and Xu,
 * that can each hold a schedule entry. getView reuses a tagged ViewHolder and resets both slots to
 * the empty look. It then fills each slot whose entry is present and binds click listeners that
 * open AddController for editing. The row at position 0 gets a different background and refuses
 * edits with a toast. isAutoScheduling, fixed at construction, decides whether filled slots get a
 * type colour.
 */
package com.belvabex.doctor.controller.scheduling.view.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belvabex.doctor.R;
import com.belvabex.doctor.controller.scheduling.model.SchedulingBean;
import com.belvabex.doctor.controller.scheduling.view.add.AddController;

import java.util.List;

public class SchedulingAdapter extends BaseAdapter{

    /**
     * Backing rows, kept by reference, so the count and the items follow the caller's list.
     */
    private List<SchedulingBean> beans;
    /**
     * Only the value 0 enables the type colours on filled slots; any other value leaves filled
     * slots on the reset background.
     */
    private int isAutoScheduling;
    /**
     * Used as the inflation context and as the launcher of the edit screen, so edit results come
     * back to this activity's onActivityResult.
     */
    private Activity activity;
    
    /**
     * Keeps one Toast and only swaps its text, so repeated taps on today's row replace the message
     * instead of queuing several toasts.
     */
    public <T> void toast(T data){
		if(mToast == null){
			mToast = Toast.makeText(activity, data.toString(), Toast.LENGTH_SHORT);
		}else{
			mToast.setText(""+data.toString());
			mToast.setDuration(Toast.LENGTH_SHORT);
		}
		mToast.show();
	}
    
    public SchedulingAdapter(List<SchedulingBean> beans,int isAutoScheduling, Activity activity) {
        this.beans = beans;
        this.isAutoScheduling = isAutoScheduling;
        this.activity = activity;
    }

    /**
     * An empty list yields zero rows, so no rows are drawn.
     */
    @Override
    public int getCount() {
        return beans.size();
    }

    @Override
    public Object getItem(int position) {
        return beans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are the positions themselves, so they carry no identity across list changes.
        return position;
    }

    /**
     * Caches the row's views once per inflated row so that scrolling does not repeat the lookups;
     * its fields are filled by the generated binder.
     */
    static class ViewHolder {
        @Bind(R.id.item_scheduling_rq)
        TextView itemSchedulingRq;
        @Bind(R.id.item_scheduling_week)
        TextView itemSchedulingWeek;
        @Bind(R.id.item_scheduling_su_add_img)
        ImageView itemSchedulingSuAddImg;
        @Bind(R.id.item_scheduling_su_num)
        TextView itemSchedulingSuNum;
        @Bind(R.id.item_scheduling_su_name)
        TextView itemSchedulingSuName;
        @Bind(R.id.item_scheduling_su_lin)
        LinearLayout itemSchedulingSuLin;
        @Bind(R.id.item_scheduling_su_img)
        ImageView itemSchedulingSuImg;
        @Bind(R.id.item_scheduling_su_rela)
        RelativeLayout itemSchedulingSuRela;
        @Bind(R.id.item_scheduling_xu_add_img)
        ImageView itemSchedulingXuAddImg;
        @Bind(R.id.item_scheduling_xu_num)
        TextView itemSchedulingXuNum;
        @Bind(R.id.item_scheduling_xu_name)
        TextView itemSchedulingXuName;
        @Bind(R.id.item_scheduling_xu_lin)
        LinearLayout itemSchedulingXuLin;
        @Bind(R.id.item_scheduling_xu_img)
        ImageView itemSchedulingXuImg;
        @Bind(R.id.item_scheduling_xu_rela)
        RelativeLayout itemSchedulingXuRela;
        @Bind(R.id.item_scheduling_back)
        LinearLayout itemSchedulingBack;

        /**
         * Binding happens in the constructor, so a holder is complete as soon as it exists.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
    
    
    /**
     * Created by toast on first use and reused afterwards.
     */
    private Toast mToast;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
		
        ViewHolder vh;
        // A new row is inflated with attachToRoot false so the ListView can attach it; the holder
        // goes into the tag so later reuse skips binding.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_scheduling, parent, false);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        // A recycled row first goes back to two empty slots.
        vh.itemSchedulingSuAddImg.setVisibility(View.VISIBLE);
        vh.itemSchedulingSuImg.setVisibility(View.GONE);
        vh.itemSchedulingSuLin.setVisibility(View.GONE);
        vh.itemSchedulingSuRela.setBackgroundColor(Color.parseColor("#F7F8FA"));
        vh.itemSchedulingXuAddImg.setVisibility(View.VISIBLE);
        vh.itemSchedulingXuImg.setVisibility(View.GONE);
        vh.itemSchedulingXuLin.setVisibility(View.GONE);
        vh.itemSchedulingXuRela.setBackgroundColor(Color.parseColor("#F7F8FA"));

        // A null Su entry keeps the reset state, showing only the add icon.
        if (beans.get(position).getBean() != null) {
            vh.itemSchedulingSuAddImg.setVisibility(View.GONE);
            //type == 1 以地点为准
            if (beans.get(position).getBean().getType() == 1) {

                vh.itemSchedulingSuImg.setVisibility(View.VISIBLE);
                vh.itemSchedulingSuLin.setVisibility(View.VISIBLE);
                // When auto-scheduling is not 0 the slot keeps the reset background, so the type
                // then shows only through the icon and the name's visibility.
                if (this.isAutoScheduling == 0) {
                    vh.itemSchedulingSuRela.setBackgroundColor(Color.parseColor("#99D9F3"));
                }

                vh.itemSchedulingSuName.setVisibility(View.VISIBLE);
                vh.itemSchedulingSuImg.setImageResource(R.drawable.paiban_daodian);
                vh.itemSchedulingSuNum.setText("已设置" + beans.get(position).getBean().getRealCount()+"人");
                // Type 1 entries show a hospital name and the count text; for example, a realCount
                // of 3 reads 已设置3人.
                vh.itemSchedulingSuName.setText(beans.get(position).getBean().getHospital().getName());
            }
            else {

                vh.itemSchedulingSuImg.setVisibility(View.VISIBLE);
                vh.itemSchedulingSuLin.setVisibility(View.VISIBLE);
                if (this.isAutoScheduling == 0) {
                    vh.itemSchedulingSuRela.setBackgroundColor(Color.parseColor("#96FAEC"));
                }
                vh.itemSchedulingSuName.setVisibility(View.GONE);
                vh.itemSchedulingSuImg.setImageResource(R.drawable.paiban_daojia);
                vh.itemSchedulingSuNum.setText("已设置" + beans.get(position).getBean().getRealCount()+"人");
            }
        }

        // Same logic as the Su slot, applied to the Xu entry; either slot can be filled without
        // the other.
        if(beans.get(position).getXbean() != null){
          vh.itemSchedulingXuAddImg.setVisibility(View.GONE);
          if(beans.get(position).getXbean().getType() == 1){

              vh.itemSchedulingXuImg.setVisibility(View.VISIBLE);
              vh.itemSchedulingXuLin.setVisibility(View.VISIBLE);
              if(this.isAutoScheduling == 0){
                  vh.itemSchedulingXuRela.setBackgroundColor(Color.parseColor("#99D9F3"));
              }
              vh.itemSchedulingXuName.setVisibility(View.VISIBLE);
              vh.itemSchedulingXuImg.setImageResource(R.drawable.paiban_daodian);
              vh.itemSchedulingXuNum.setText("已设置"+beans.get(position).getXbean().getRealCount()+"人");
              vh.itemSchedulingXuName.setText(beans.get(position).getXbean().getHospital().getName());
          }else{
              vh.itemSchedulingXuImg.setVisibility(View.VISIBLE);
              vh.itemSchedulingXuLin.setVisibility(View.VISIBLE);
              if(this.isAutoScheduling == 0){
                  vh.itemSchedulingXuRela.setBackgroundColor(Color.parseColor("#96FAEC"));
              }
              vh.itemSchedulingXuImg.setImageResource(R.drawable.paiban_daojia);
              vh.itemSchedulingXuNum.setText("已设置"+beans.get(position).getXbean().getRealCount()+"人");
              vh.itemSchedulingXuName.setVisibility(View.GONE);
          }
        }

        /**
         * 执行点击事件 首先跳转页面排班编辑页面
         * 1：上午
         * 2：下午
         */

        vh.itemSchedulingSuRela.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is final and captured on each bind, and setOnClickListener replaces the
                // old listener, so a recycled row always acts on its current day.
                if(position != 0){
                    Intent intent = new Intent(activity, AddController.class);
                    Bundle bundle = new Bundle();
                    // The whole row bean is sent, not just the slot; the "type" extra selects the
                    // slot.
                    bundle.putSerializable("data",beans.get(position));
                    intent.putExtras(bundle);
                    intent.putExtra("type","1");

                    // Request code 1 is sent, but the controller reloads on result code 1 and
                    // ignores the request code.
                    activity.startActivityForResult(intent,1);
                }else{
                    toast("今日排班不可修改");
                }
            }
        });

        vh.itemSchedulingXuRela.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(position != 0){
                    Intent intent = new Intent(activity, AddController.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data",beans.get(position));
                    intent.putExtras(bundle);
                    // Same payload as the Su click; only the type extra differs.
                    intent.putExtra("type","2");
                    activity.startActivityForResult(intent,1);
                }else{
                    toast("今日排班不可修改");
                }
            }
        });
        
        // Text is set on every bind, since a recycled row still shows the previous day's values.
        vh.itemSchedulingRq.setText(beans.get(position).getTitleTime());
        vh.itemSchedulingWeek.setText(beans.get(position).getWeak());
        //当前日期的背景颜色改成灰色
        vh.itemSchedulingBack.setBackgroundColor(Color.parseColor(position == 0 ? "#c1c2c4" : "#ffffff"));
        return convertView;
    }
}
