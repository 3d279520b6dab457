/*
 * Connects DaoJiaFragment to its layout. bind stores three views in the target's fields and sends
 * clicks on the clear and submit views to onViewClicked through debounced listeners, and unbind
 * clears the same three fields. The clear view uses the controller_daodian_qk id while the other
 * two use controller_shangmen ids, so the layout passed in must contain all three.
 */
package com.belvabex.doctor.controller.scheduling.view.add.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvabex.doctor.R;

public class DaoJiaFragment$$ViewBinder<T extends DaoJiaFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with this description if the id is absent, so a layout lacking any
    // of these ids fails at bind time.
    view = finder.findRequiredView(source, R.id.controller_shangmen_num, "field 'controllerShangmenNum'");
    target.controllerShangmenNum = finder.castView(view, R.id.controller_shangmen_num, "field 'controllerShangmenNum'");
    view = finder.findRequiredView(source, R.id.controller_daodian_qk, "field 'controllerDaodianQk' and method 'onViewClicked'");
    target.controllerDaodianQk = finder.castView(view, R.id.controller_daodian_qk, "field 'controllerDaodianQk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.controller_shangmen_ok, "field 'controllerShangmenOk' and method 'onViewClicked'");
    target.controllerShangmenOk = finder.castView(view, R.id.controller_shangmen_ok, "field 'controllerShangmenOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  /**
   * Must clear exactly the fields bind assigned.
   */
  @Override public void unbind(T target) {
    target.controllerShangmenNum = null;
    target.controllerDaodianQk = null;
    target.controllerShangmenOk = null;
  }
}
