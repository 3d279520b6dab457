/*
 * Binds the withdrawal screen's layout views to the matching fields of a TiXianController and
 * sends clicks on the back button, the card-type text and the withdraw button to its single
 * onViewClicked method. The money input and the balance text get fields but no click listener.
 * bind has to run after the activity's content view is set, because each view is looked up by id
 * within the given source. unbind reverses the field assignments.
 */
package com.belvabex.doctor.controller.tixian;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvabex.doctor.R;

public class TiXianController$$ViewBinder<T extends TiXianController> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is only used in the exception message that findRequiredView throws
    // when this id is not in the layout.
    view = finder.findRequiredView(source, R.id.controller_tixian_back, "field 'controllerTixianBack' and method 'onViewClicked'");
    target.controllerTixianBack = finder.castView(view, R.id.controller_tixian_back, "field 'controllerTixianBack'");
    // Each listener forwards the clicked view itself, so onViewClicked has to tell the three
    // buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.controller_tixian_card_type, "field 'controllerTixianCardType' and method 'onViewClicked'");
    target.controllerTixianCardType = finder.castView(view, R.id.controller_tixian_card_type, "field 'controllerTixianCardType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // The money input is only read when a withdrawal is submitted, so it needs no listener.
    view = finder.findRequiredView(source, R.id.controller_tixian_card_money, "field 'controllerTixianCardMoney'");
    target.controllerTixianCardMoney = finder.castView(view, R.id.controller_tixian_card_money, "field 'controllerTixianCardMoney'");
    view = finder.findRequiredView(source, R.id.controller_tixian_tixian, "field 'controllerTixianTixian' and method 'onViewClicked'");
    target.controllerTixianTixian = finder.castView(view, R.id.controller_tixian_tixian, "field 'controllerTixianTixian'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.controller_tixian_yue, "field 'controllerTixianYue'");
    target.controllerTixianYue = finder.castView(view, R.id.controller_tixian_yue, "field 'controllerTixianYue'");
  }

  /**
   * Sets each bound field to null so the target no longer holds references to views from the old
   * layout.
   */
  @Override public void unbind(T target) {
    target.controllerTixianBack = null;
    target.controllerTixianCardType = null;
    target.controllerTixianCardMoney = null;
    target.controllerTixianTixian = null;
    target.controllerTixianYue = null;
  }
}
