/*
 * Draws each RZKeshi entry as a grid cell and gives the one whose id equals the adapter's id field
 * the first shape with white text, the others the second shape with dark text. The list is held by
 * reference.
 */
package com.belvabex.doctor.controller.user.information.department.view;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belvabex.doctor.R;
import com.belvabex.doctor.controller.user.information.department.model.RZKeshi;

import java.util.List;

/**
 * 科室列表, 高亮 id 等于选中科室的一项 (-1 为全科, 不高亮任何一项)
 */
public class DepartmentListAdapter extends BaseAdapter {

    private List<RZKeshi.XBean> depts;
    private int id = -1;

    public DepartmentListAdapter(List<RZKeshi.XBean> depts) {
        this.depts = depts;
    }

    public int getId() {
        return id;
    }

    /**
     * Changing the id does not redraw; callers call notifyDataSetChanged afterwards for the
     * highlight to move.
     */
    public void setId(int id) {
        this.id = id;
    }

    @Override
    public int getCount() {
        return depts.size();
    }

    @Override
    public Object getItem(int position) {
        return depts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_department_grid, parent, false);
        }
        TextView tv = (TextView) convertView.findViewById(R.id.item_department_tv);
        // Example: after setId(7), only the cell whose XBean id is 7 takes this branch.
        if (id == depts.get(position).getId()) {
            // Both branches set the background and the text colour so a recycled cell doesn't keep
            // the previous cell's look.
            tv.setBackgroundResource(R.drawable.department_shape);
            tv.setTextColor(Color.parseColor("#ffffff"));
        } else {
            tv.setBackgroundResource(R.drawable.department_shape_2);
            tv.setTextColor(Color.parseColor("#373737"));
        }
        tv.setText(depts.get(position).getDept());
        return convertView;
    }
}
