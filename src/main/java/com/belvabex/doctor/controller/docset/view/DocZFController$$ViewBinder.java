/*
 * Connects the fee screen's layout to its activity. bind looks up four views by resource id,
 * stores each in the matching target field, and routes clicks on the back button and the confirm
 * text to the target's onViewClicked. unbind clears the same four fields.
 */
package com.belvabex.doctor.controller.docset.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvabex.doctor.R;

public class DocZFController$$ViewBinder<T extends com.belvabex.doctor.controller.docset.view.DocZFController> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is used only in the error ButterKnife raises when this required view
    // is missing from the layout.
    view = finder.findRequiredView(source, R.id.controller_doc_zf_back, "field 'controllerDocZfBack' and method 'onViewClicked'");
    target.controllerDocZfBack = finder.castView(view, R.id.controller_doc_zf_back, "field 'controllerDocZfBack'");
    // The debouncing listener ignores repeat taps that arrive in quick succession, so
    // onViewClicked is not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two fee inputs get no listener; they are read only when the confirm view is clicked.
    view = finder.findRequiredView(source, R.id.controller_doc_zf_dd, "field 'controllerDocZfDd'");
    target.controllerDocZfDd = finder.castView(view, R.id.controller_doc_zf_dd, "field 'controllerDocZfDd'");
    view = finder.findRequiredView(source, R.id.controller_doc_zf_dj, "field 'controllerDocZfDj'");
    target.controllerDocZfDj = finder.castView(view, R.id.controller_doc_zf_dj, "field 'controllerDocZfDj'");
    view = finder.findRequiredView(source, R.id.controller_doc_zf_ok, "field 'controllerDocZfOk' and method 'onViewClicked'");
    target.controllerDocZfOk = finder.castView(view, R.id.controller_doc_zf_ok, "field 'controllerDocZfOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the activity's references to its views once it is unbound.
    target.controllerDocZfBack = null;
    target.controllerDocZfDd = null;
    target.controllerDocZfDj = null;
    target.controllerDocZfOk = null;
  }
}
