/*
 * Connects a DocDJDistanceController to its layout. bind finds each of the three required views by
 * id and casts it into the matching target field. For the back button and the confirm text it also
 * sets a debouncing click listener that passes the clicked view to the target's onViewClicked,
 * which tells the two apart by id. unbind nulls the same three fields.
 */
package com.belvabex.doctor.controller.docset.view;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvabex.doctor.R;
import com.belvabex.doctor.ui.GridViewForScrollView;

public class DocDJDistanceController$$ViewBinder<T extends DocDJDistanceController> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.controller_cod_distance_back, "field 'controllerCodDistanceBack' and method 'onViewClicked'");
    target.controllerCodDistanceBack = (ImageButton) finder.castView(view, R.id.controller_cod_distance_back, "field 'controllerCodDistanceBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The grid gets no listener here; the controller registers its item clicks in initEvent.
    view = (View) finder.findRequiredView(source, R.id.controller_cod_distance_grid, "field 'controllerCodDistanceGrid'");
    target.controllerCodDistanceGrid = (GridViewForScrollView) finder.castView(view, R.id.controller_cod_distance_grid, "field 'controllerCodDistanceGrid'");
    view = (View) finder.findRequiredView(source, R.id.controller_cod_distance_ok, "field 'controllerCodDistanceOk' and method 'onViewClicked'");
    target.controllerCodDistanceOk = (TextView) finder.castView(view, R.id.controller_cod_distance_ok, "field 'controllerCodDistanceOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners set in bind stay attached to the views.
    target.controllerCodDistanceBack = null;
    target.controllerCodDistanceGrid = null;
    target.controllerCodDistanceOk = null;
  }
}
