/*
 * Binds the views of a HomeFragment's layout to its fields and click handler, then clears them
 * again. bind looks up each view by id in source through the finder, casts it to the field's type
 * and stores it on the target. The two clickable views also get a listener that forwards taps to
 * target.onViewClicked. unbind sets every field that bind assigned back to null, so the two
 * methods must be edited together whenever a field is added or removed.
 */
package com.belvabex.doctor.controller.home.fragment.home;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvabex.doctor.R;

/**
 * The type bound T extends HomeFragment so the same binder works for the fragment and any subclass
 * that inherits these fields.
 */
public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required. The description string, such as "field 'fragmentHomeDoctorName'",
   * names the field in the error the finder raises when the id is missing from source. The local
   * view is reused for each step, and no step depends on an earlier one.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_home_doctor_name, "field 'fragmentHomeDoctorName'");
    target.fragmentHomeDoctorName = finder.castView(view, R.id.fragment_home_doctor_name, "field 'fragmentHomeDoctorName'");
    view = finder.findRequiredView(source, R.id.fragment_home_department, "field 'fragmentHomeDepartment'");
    target.fragmentHomeDepartment = finder.castView(view, R.id.fragment_home_department, "field 'fragmentHomeDepartment'");
    view = finder.findRequiredView(source, R.id.fragment_home_isattestation, "field 'fragmentHomeIsattestation'");
    target.fragmentHomeIsattestation = finder.castView(view, R.id.fragment_home_isattestation, "field 'fragmentHomeIsattestation'");
    view = finder.findRequiredView(source, R.id.fragment_home_today_num, "field 'fragmentHomeTodayNum'");
    target.fragmentHomeTodayNum = finder.castView(view, R.id.fragment_home_today_num, "field 'fragmentHomeTodayNum'");
    view = finder.findRequiredView(source, R.id.fragment_home_tomorrow_num, "field 'fragmentHomeTomorrowNum'");
    target.fragmentHomeTomorrowNum = finder.castView(view, R.id.fragment_home_tomorrow_num, "field 'fragmentHomeTomorrowNum'");
    view = finder.findRequiredView(source, R.id.fragment_home_addup_num, "field 'fragmentHomeAddupNum'");
    target.fragmentHomeAddupNum = finder.castView(view, R.id.fragment_home_addup_num, "field 'fragmentHomeAddupNum'");
    view = finder.findRequiredView(source, R.id.fragment_home_down_line_img, "field 'fragmentHomeDownLineImg'");
    target.fragmentHomeDownLineImg = finder.castView(view, R.id.fragment_home_down_line_img, "field 'fragmentHomeDownLineImg'");
    view = finder.findRequiredView(source, R.id.fragment_home_doctor_img, "field 'fragmentHomeDoctorImg'");
    target.fragmentHomeDoctorImg = finder.castView(view, R.id.fragment_home_doctor_img, "field 'fragmentHomeDoctorImg'");
    view = finder.findRequiredView(source, R.id.fragment_home_swir, "field 'fragmentHomeSwir'");
    target.fragmentHomeSwir = finder.castView(view, R.id.fragment_home_swir, "field 'fragmentHomeSwir'");
    // The description names both the field and the method, because this view also receives the
    // click listener attached just below.
    view = finder.findRequiredView(source, R.id.fragment_home_news, "field 'fragmentHomeNews' and method 'onViewClicked'");
    target.fragmentHomeNews = finder.castView(view, R.id.fragment_home_news, "field 'fragmentHomeNews'");
    // The debouncing listener filters rapid repeat taps before doClick runs, so one burst of taps
    // leads to a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.fragment_home_news_dian, "field 'fragmentHomeNewsDian'");
    target.fragmentHomeNewsDian = finder.castView(view, R.id.fragment_home_news_dian, "field 'fragmentHomeNewsDian'");
    view = finder.findRequiredView(source, R.id.relatve_touxiang, "field 'relatveTouxiang'");
    target.relatveTouxiang = finder.castView(view, R.id.relatve_touxiang, "field 'relatveTouxiang'");
    // This is the second clickable view. It shares onViewClicked with fragmentHomeNews, and that
    // method tells the two apart by view id.
    view = finder.findRequiredView(source, R.id.fragment_home_down_line_relative, "field 'fragmentHomeDownLineRelative' and method 'onViewClicked'");
    target.fragmentHomeDownLineRelative = finder.castView(view, R.id.fragment_home_down_line_relative, "field 'fragmentHomeDownLineRelative'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.fragment_home_line_tv, "field 'fragmentHomeLineTv'");
    target.fragmentHomeLineTv = finder.castView(view, R.id.fragment_home_line_tv, "field 'fragmentHomeLineTv'");
    view = finder.findRequiredView(source, R.id.fragment_home_doder_null, "field 'fragmentHomeDoderNull'");
    target.fragmentHomeDoderNull = finder.castView(view, R.id.fragment_home_doder_null, "field 'fragmentHomeDoderNull'");
    view = finder.findRequiredView(source, R.id.lin_order, "field 'lin_order'");
    target.lin_order = finder.castView(view, R.id.lin_order, "field 'lin_order'");
  }

  /**
   * Clears the same sixteen fields that bind assigned. This drops the fragment's references to the
   * destroyed view hierarchy. The click listeners stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.fragmentHomeDoctorName = null;
    target.fragmentHomeDepartment = null;
    target.fragmentHomeIsattestation = null;
    target.fragmentHomeTodayNum = null;
    target.fragmentHomeTomorrowNum = null;
    target.fragmentHomeAddupNum = null;
    target.fragmentHomeDownLineImg = null;
    target.fragmentHomeDoctorImg = null;
    target.fragmentHomeSwir = null;
    target.fragmentHomeNews = null;
    target.fragmentHomeNewsDian = null;
    target.relatveTouxiang = null;
    target.fragmentHomeDownLineRelative = null;
    target.fragmentHomeLineTv = null;
    target.fragmentHomeDoderNull = null;
    target.lin_order = null;
  }
}
