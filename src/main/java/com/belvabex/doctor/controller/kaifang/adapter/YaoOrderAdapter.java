/*
 * Adapter for prescription medicine rows. Each row shows a 1-based index, the medicine name, its
 * count, and a line total of fee times count, rounded to two decimals. When an activity is set,
 * rows become editable: delete removes the item, and tapping the count opens a 1–99 picker that
 * writes the chosen value back into the item. countList is filled only by the no-argument
 * constructor, and the picker reads it. Editable use therefore needs that constructor followed by
 * setList and setActivity. Edits change the backing list in place and then refresh all rows.
 */
package com.belvabex.doctor.controller.kaifang.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.OptionsPickerView;
import com.belvabex.doctor.R;
import com.belvabex.doctor.controller.kaifang.bean.ChuFangOrderBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class YaoOrderAdapter extends BaseAdapter {
    /**
     * Returns the backing list itself, so callers see row deletions and count changes.
     */
    public List<ChuFangOrderBean.DetailBean> getList() {
        return list;
    }

    public void setList(List<ChuFangOrderBean.DetailBean> list) {
        this.list = list;
    }

    /**
     * Must be non-null before the adapter is attached, because getCount reads its size.
     */
    private List<ChuFangOrderBean.DetailBean> list;

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * Its presence decides whether rows are editable, and it is the context for the count picker.
     */
    private Activity activity;
    private ArrayList<String> countList;
    /**
     * Only this constructor builds the count options; the list and activity must be set
     * afterwards.
     */
    public YaoOrderAdapter(){
        initCountList();
    }
    /**
     * A read-only list (the order screens): with no activity set, rows show no delete or count
     * picker.
     */
    public YaoOrderAdapter(List<ChuFangOrderBean.DetailBean> list){
        this.list = list;
    }
    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the bean, so callers must read the bean from getList.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        // A new row is inflated only when there is no view to recycle; recycled rows reuse the
        // holder stored in their tag.
        if(convertView==null){
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.tiem_yao_list, parent, false);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        }else{
            vh = (ViewHolder)convertView.getTag();
        }
        // Row numbers start at 1, so position 0 shows "1".
        vh.itemYaoListId.setText(""+(position+1));
        vh.itemYaoListName.setText(list.get(position).getMedicineName());
        vh.itemYaoListNum.setText(""+list.get(position).getMedicineCount());
        double medicineFees = list.get(position).getMedicineFees();
        // The line total is computed as fee times count. For example, a fee of 3.333 with a count
        // of 2 gives 6.666, which rounds half-up to 6.67; a total of 7.50 displays as 7.5, because
        // doubleValue drops trailing zeros.
        double money = medicineFees*list.get(position).getMedicineCount();
        BigDecimal bigDecimal = new BigDecimal(money);
        vh.itemYaoListMoney.setText(""+bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
        // Read-only rows hide the delete view and return before listeners are attached.
        vh.itemYaoListDelete.setVisibility(activity == null ? View.GONE : View.VISIBLE);
        if (activity == null) {
            return convertView;
        }
        //删除
        vh.itemYaoListDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is captured when the row is bound; notifyDataSetChanged rebinds
                // every row, so the remaining rows get fresh positions and numbering.
                list.remove(position);
                notifyDataSetChanged();
            }
        });
        vh.itemYaoListNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new picker is built on each tap for the tapped row's position.
                initCountOptionPickerView(position);
            }
        });

        return convertView;
    }
    static class ViewHolder {
        @Bind(R.id.item_yao_list_id)
        TextView itemYaoListId;
        @Bind(R.id.item_yao_list_name)
        TextView itemYaoListName;
        @Bind(R.id.item_yao_list_num)
        TextView itemYaoListNum;
        @Bind(R.id.item_yao_list_money)
        TextView itemYaoListMoney;
        @Bind(R.id.item_yao_list_delete)
        TextView itemYaoListDelete;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
    private OptionsPickerView kSOptionsPickerView;
    private void  initCountList(){
        countList = new ArrayList<>();
        // Produces the 99 strings "1" through "99", so picker index 0 means a count of 1.
        for(int i =1;i<100;i++){
            countList.add(i+"");
        }
    }
    public void initCountOptionPickerView(final int position) {

        kSOptionsPickerView =new OptionsPickerView.Builder(activity, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The selected index maps into countList. For example, index 4 gives "5", which is
                // stored as the count 5.0; the refresh then recomputes the row total.
                list.get(position).setMedicineCount(Double.parseDouble(countList.get(options1)));
                notifyDataSetChanged();
            }
        }).setContentTextSize(24).setTitleText("选择可数/g").build();

        kSOptionsPickerView.setPicker(countList);
        kSOptionsPickerView.show();
    }
}
