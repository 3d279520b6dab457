/*
 * ButterKnife binder for IdCardController: bind looks up the four views, stores them in the
 * activity's fields and gives each a DebouncingOnClickListener that forwards clicks to
 * onViewClicked, and unbind clears those fields. findRequiredView fails with the quoted
 * description if an id is absent from the current layout, so bind must run after setContentView,
 * as initView does.
 */
package com.belvabex.doctor.controller.user.information.idcard.view;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvabex.doctor.R;

public class IdCardController$$ViewBinder<T extends com.belvabex.doctor.controller.user.information.idcard.view.IdCardController> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView converts each view to its field type, and the click handler passes the clicked view
    // itself so onViewClicked can switch on its id.
    view = finder.findRequiredView(source, R.id.controller_id_card_back, "field 'controllerid_cardBack' and method 'onViewClicked'");
    target.controllerid_cardBack = finder.castView(view, R.id.controller_id_card_back, "field 'controllerid_cardBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.controller_id_card_ok, "field 'controlleridCardOk' and method 'onViewClicked'");
    target.controlleridCardOk = finder.castView(view, R.id.controller_id_card_ok, "field 'controlleridCardOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.controller_id_z_img, "field 'controllerIdZImg' and method 'onViewClicked'");
    target.controllerIdZImg = finder.castView(view, R.id.controller_id_z_img, "field 'controllerIdZImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.controller_id_f_img, "field 'controllerIdFImg' and method 'onViewClicked'");
    target.controllerIdFImg = finder.castView(view, R.id.controller_id_f_img, "field 'controllerIdFImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the activity's references to its views after unbinding.
    target.controllerid_cardBack = null;
    target.controlleridCardOk = null;
    target.controllerIdZImg = null;
    target.controllerIdFImg = null;
  }
}
