/*
 * Connects PracticeController to its layout: each of the four views is looked up by id, cast into
 * the matching field and given a click listener that calls onViewClicked. unbind clears those
 * fields again, but the listeners stay on the views.
 */
package com.belvabex.doctor.controller.user.information.practice.view;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvabex.doctor.R;

public class PracticeController$$ViewBinder<T extends PracticeController> implements ButterKnife.ViewBinder<T>
{
  /**
   * findRequiredView fails with the quoted description when an id is missing from the layout, so
   * every bound field is non-null once bind returns.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source)
  {
    View view;
    view = finder.findRequiredView(source, R.id.controller_practice_back, "field 'controllerPracticeBack' and method 'onViewClicked'");
    target.controllerPracticeBack = finder.castView(view, R.id.controller_practice_back, "field 'controllerPracticeBack'");
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap does not start the same action twice.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        target.onViewClicked(p0);
      }
    });
    // The same look-up, cast and listener pattern repeats for the front image, the back image and
    // the confirm text.
    view = finder.findRequiredView(source, R.id.controller_practice_z_ing, "field 'controllerPracticeZIng' and method 'onViewClicked'");
    target.controllerPracticeZIng = finder.castView(view, R.id.controller_practice_z_ing, "field 'controllerPracticeZIng'");
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.controller_practice_f_ing, "field 'controllerPracticeFIng' and method 'onViewClicked'");
    target.controllerPracticeFIng = finder.castView(view, R.id.controller_practice_f_ing, "field 'controllerPracticeFIng'");
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.controller_practice_ok, "field 'controllerPracticeOk' and method 'onViewClicked'");
    target.controllerPracticeOk = finder.castView(view, R.id.controller_practice_ok, "field 'controllerPracticeOk'");
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls the view fields so the activity stops holding them; this is meant to follow bind on the
   * same target.
   */
  @Override public void unbind(T target)
  {
    target.controllerPracticeBack = null;
    target.controllerPracticeZIng = null;
    target.controllerPracticeFIng = null;
    target.controllerPracticeOk = null;
  }
}
