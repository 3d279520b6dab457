/*
 * Connects DaoDianFragment's three annotated fields to the views in its layout and routes clicks
 * on the add view to onViewClicked. bind runs once for a layout, and unbind drops the view
 * references again.
 */
package com.belvabex.doctor.controller.home.fragment.receipt.daodian;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvabex.doctor.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class DaoDianFragment$$ViewBinder<T extends DaoDianFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Butter Knife's findRequiredView throws when the id is absent, so the fragment's layout must
    // contain all three ids.
    view = finder.findRequiredView(source, R.id.fragment_jiedan_recycler, "field 'fragmentJiedanRecycler'");
    target.fragmentJiedanRecycler = finder.castView(view, R.id.fragment_jiedan_recycler, "field 'fragmentJiedanRecycler'");
    view = finder.findRequiredView(source, R.id.fragment_jiedan_add, "field 'fragmentJiedanAdd' and method 'onViewClicked'");
    target.fragmentJiedanAdd = finder.castView(view, R.id.fragment_jiedan_add, "field 'fragmentJiedanAdd'");
    // The add view is both stored in a field and given a listener. Butter Knife's debouncing
    // listener ignores a second click that arrives before the first one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.fragment_jiedan_lin, "field 'fragmentJiedanLin'");
    target.fragmentJiedanLin = finder.castView(view, R.id.fragment_jiedan_lin, "field 'fragmentJiedanLin'");
  }

  /**
   * Clears the references so the fragment no longer holds views from a layout that has gone away.
   */
  @Override public void unbind(T target) {
    target.fragmentJiedanRecycler = null;
    target.fragmentJiedanAdd = null;
    target.fragmentJiedanLin = null;
  }
}
