/*
 * Copies the views of one schedule row into the adapter's ViewHolder fields, and clears them
 * again. ButterKnife reaches this class when the ViewHolder constructor calls ButterKnife.bind,
 * which looks up the holder class name plus the $$ViewBinder suffix. bind runs one required lookup
 * per field, fifteen in all, in the order the holder declares them. unbind sets the same fifteen
 * fields back to null.
 */
package com.belvabex.doctor.controller.scheduling.view.home;

import android.view.View;

import butterknife.ButterKnife;

import com.belvabex.doctor.R;

/**
 * The type bound T is the holder, so a subclass of ViewHolder can also be filled by this binder.
 */
public class SchedulingAdapter$ViewHolder$$ViewBinder<T extends SchedulingAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the inflated row view passed to the holder's constructor. Each findRequiredView
   * throws with the quoted field description when an id is absent from that layout, so a renamed
   * id in the item layout fails at the first bind instead of leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The date and weekday text views come first; the adapter fills them from getTitleTime and
    // getWeak.
    view = finder.findRequiredView(source, R.id.item_scheduling_rq, "field 'itemSchedulingRq'");
    target.itemSchedulingRq = finder.castView(view, R.id.item_scheduling_rq, "field 'itemSchedulingRq'");
    view = finder.findRequiredView(source, R.id.item_scheduling_week, "field 'itemSchedulingWeek'");
    target.itemSchedulingWeek = finder.castView(view, R.id.item_scheduling_week, "field 'itemSchedulingWeek'");
    // The next six lookups are the Su slot's views: add icon, count, name, info block, type icon
    // and the clickable background container.
    view = finder.findRequiredView(source, R.id.item_scheduling_su_add_img, "field 'itemSchedulingSuAddImg'");
    target.itemSchedulingSuAddImg = finder.castView(view, R.id.item_scheduling_su_add_img, "field 'itemSchedulingSuAddImg'");
    view = finder.findRequiredView(source, R.id.item_scheduling_su_num, "field 'itemSchedulingSuNum'");
    target.itemSchedulingSuNum = finder.castView(view, R.id.item_scheduling_su_num, "field 'itemSchedulingSuNum'");
    view = finder.findRequiredView(source, R.id.item_scheduling_su_name, "field 'itemSchedulingSuName'");
    target.itemSchedulingSuName = finder.castView(view, R.id.item_scheduling_su_name, "field 'itemSchedulingSuName'");
    view = finder.findRequiredView(source, R.id.item_scheduling_su_lin, "field 'itemSchedulingSuLin'");
    target.itemSchedulingSuLin = finder.castView(view, R.id.item_scheduling_su_lin, "field 'itemSchedulingSuLin'");
    view = finder.findRequiredView(source, R.id.item_scheduling_su_img, "field 'itemSchedulingSuImg'");
    target.itemSchedulingSuImg = finder.castView(view, R.id.item_scheduling_su_img, "field 'itemSchedulingSuImg'");
    view = finder.findRequiredView(source, R.id.item_scheduling_su_rela, "field 'itemSchedulingSuRela'");
    target.itemSchedulingSuRela = finder.castView(view, R.id.item_scheduling_su_rela, "field 'itemSchedulingSuRela'");
    // The Xu slot repeats the Su slot's six views in the same order.
    view = finder.findRequiredView(source, R.id.item_scheduling_xu_add_img, "field 'itemSchedulingXuAddImg'");
    target.itemSchedulingXuAddImg = finder.castView(view, R.id.item_scheduling_xu_add_img, "field 'itemSchedulingXuAddImg'");
    view = finder.findRequiredView(source, R.id.item_scheduling_xu_num, "field 'itemSchedulingXuNum'");
    target.itemSchedulingXuNum = finder.castView(view, R.id.item_scheduling_xu_num, "field 'itemSchedulingXuNum'");
    view = finder.findRequiredView(source, R.id.item_scheduling_xu_name, "field 'itemSchedulingXuName'");
    target.itemSchedulingXuName = finder.castView(view, R.id.item_scheduling_xu_name, "field 'itemSchedulingXuName'");
    view = finder.findRequiredView(source, R.id.item_scheduling_xu_lin, "field 'itemSchedulingXuLin'");
    target.itemSchedulingXuLin = finder.castView(view, R.id.item_scheduling_xu_lin, "field 'itemSchedulingXuLin'");
    view = finder.findRequiredView(source, R.id.item_scheduling_xu_img, "field 'itemSchedulingXuImg'");
    target.itemSchedulingXuImg = finder.castView(view, R.id.item_scheduling_xu_img, "field 'itemSchedulingXuImg'");
    view = finder.findRequiredView(source, R.id.item_scheduling_xu_rela, "field 'itemSchedulingXuRela'");
    target.itemSchedulingXuRela = finder.castView(view, R.id.item_scheduling_xu_rela, "field 'itemSchedulingXuRela'");
    // Row background container, which the adapter recolours to mark position 0.
    view = finder.findRequiredView(source, R.id.item_scheduling_back, "field 'itemSchedulingBack'");
    target.itemSchedulingBack = finder.castView(view, R.id.item_scheduling_back, "field 'itemSchedulingBack'");
  }

  /**
   * Drops the view references so the holder no longer keeps the row's views alive; its fields are
   * usable again only after another bind.
   */
  @Override public void unbind(T target) {
    target.itemSchedulingRq = null;
    target.itemSchedulingWeek = null;
    target.itemSchedulingSuAddImg = null;
    target.itemSchedulingSuNum = null;
    target.itemSchedulingSuName = null;
    target.itemSchedulingSuLin = null;
    target.itemSchedulingSuImg = null;
    target.itemSchedulingSuRela = null;
    target.itemSchedulingXuAddImg = null;
    target.itemSchedulingXuNum = null;
    target.itemSchedulingXuName = null;
    target.itemSchedulingXuLin = null;
    target.itemSchedulingXuImg = null;
    target.itemSchedulingXuRela = null;
    target.itemSchedulingBack = null;
  }
}
