/*
 * Connects DaoDianFragment to its inflated layout. bind looks up six views by id and stores each
 * in the matching field of the target, and for four of them it attaches a click listener that
 * forwards to target.onViewClicked. unbind clears the same six fields. DaoDianFragment's list
 * callback relies on this, treating a null list field as a sign that the view is gone.
 */
package com.belvabex.doctor.controller.scheduling.view.add.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvabex.doctor.R;

public class DaoDianFragment$$ViewBinder<T extends DaoDianFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception that carries this description when the id is absent
    // from source, so every id here must exist in the layout handed to bind.
    view = finder.findRequiredView(source, R.id.controller_daodian_num, "field 'controllerDaodianNum'");
    target.controllerDaodianNum = finder.castView(view, R.id.controller_daodian_num, "field 'controllerDaodianNum'");
    view = finder.findRequiredView(source, R.id.controller_daodian_qk, "field 'controllerDaodianQk' and method 'onViewClicked'");
    target.controllerDaodianQk = finder.castView(view, R.id.controller_daodian_qk, "field 'controllerDaodianQk'");
    // DebouncingOnClickListener drops a repeat tap that arrives before the previous one has been
    // handled, so a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.controller_daodian_add, "field 'controllerDaodianAdd' and method 'onViewClicked'");
    target.controllerDaodianAdd = finder.castView(view, R.id.controller_daodian_add, "field 'controllerDaodianAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // The list gets no listener here; DaoDianFragment.initEvent sets its item click listener
    // itself.
    view = finder.findRequiredView(source, R.id.controller_daodian_list, "field 'controllerDaodianList'");
    target.controllerDaodianList = finder.castView(view, R.id.controller_daodian_list, "field 'controllerDaodianList'");
    view = finder.findRequiredView(source, R.id.controller_daodian_lin, "field 'controllerDaodianLin' and method 'onViewClicked'");
    target.controllerDaodianLin = finder.castView(view, R.id.controller_daodian_lin, "field 'controllerDaodianLin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.controller_daodian_ok, "field 'controllerDaodianOk' and method 'onViewClicked'");
    target.controllerDaodianOk = finder.castView(view, R.id.controller_daodian_ok, "field 'controllerDaodianOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  /**
   * Must clear exactly the fields bind assigned; DaoDianFragment checks controllerDaodianList for
   * null after this runs.
   */
  @Override public void unbind(T target) {
    target.controllerDaodianNum = null;
    target.controllerDaodianQk = null;
    target.controllerDaodianAdd = null;
    target.controllerDaodianList = null;
    target.controllerDaodianLin = null;
    target.controllerDaodianOk = null;
  }
}
