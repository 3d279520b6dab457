/*
 * Binds the three views of the order list fragment by id onto the target's fields and sends clicks
 * on the add view to target.onViewClicked. unbind nulls the same three fields, so the fragment
 * keeps no view references after unbinding. bind must run before any of these fields is read.
 */
package com.belvabex.doctor.controller.home.fragment.receipt.daojia;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvabex.doctor.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class DaoJiaFragment$$ViewBinder<T extends DaoJiaFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is not found in source, and the description string names
    // the field in that error.
    view = (View) finder.findRequiredView(source, R.id.fragment_jiuzhen_recycler, "field 'fragmentJiuzhenRecycler'");
    target.fragmentJiuzhenRecycler = (XRecyclerView) finder.castView(view, R.id.fragment_jiuzhen_recycler, "field 'fragmentJiuzhenRecycler'");
    view = (View) finder.findRequiredView(source, R.id.fragment_jiuzhen_add, "field 'fragmentJiuzhenAdd' and method 'onViewClicked'");
    target.fragmentJiuzhenAdd = (TextView) finder.castView(view, R.id.fragment_jiuzhen_add, "field 'fragmentJiuzhenAdd'");
    // The debouncing listener drops a click that closely follows another one, so a quick double
    // tap calls onViewClicked only once.
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View view) {
            target.onViewClicked();
          }
        });
    view = (View) finder.findRequiredView(source, R.id.fragment_jiuzhen_lin, "field 'fragmentJiuzhenLin'");
    target.fragmentJiuzhenLin = (LinearLayout) finder.castView(view, R.id.fragment_jiuzhen_lin, "field 'fragmentJiuzhenLin'");
  }

  @Override
  public void unbind(T target) {
    target.fragmentJiuzhenRecycler = null;
    target.fragmentJiuzhenAdd = null;
    target.fragmentJiuzhenLin = null;
  }
}
