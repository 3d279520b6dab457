/*
 * Finds each view that AddDrugController declares with @Bind, stores it in the matching field, and
 * sends clicks on the back key, the letter keys, the clear key, the delete key and the finish key
 * to the single onViewClicked method. bind runs once per screen, after the layout is set, because
 * every lookup must find its id in the view tree passed as source. unbind later drops the stored
 * view references. The binder writes the target's package-private fields directly, so it must stay
 * in the controller's package.
 */
package com.belvabex.doctor.controller.kaifang.adddrug;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvabex.doctor.R;

/**
 * Typed on T, so the same binder serves AddDrugController and any subclass. For an activity,
 * ButterKnife.bind finds this class by name and passes the activity as both target and source.
 */
public class AddDrugController$$ViewBinder<T extends AddDrugController> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id goes through the same steps: find the view, cast it and store it, then attach a
   * listener when the field also handles clicks. A missing id or a view of the wrong type fails at
   * once with the quoted description. A layout change that renames or retypes one of these views
   * therefore shows up at bind time, not later as a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names the field and the handler that depend on this view. It appears only in
    // the error message when the lookup fails.
    view = finder.findRequiredView(source, R.id.controller_adddrug_back, "field 'controllerAdddrugBack' and method 'onViewClicked'");
    // castView checks the runtime type against the field's declared type, here ImageButton. The
    // local view is reused for every lookup, so the listener below must be attached before view is
    // reassigned.
    target.controllerAdddrugBack = finder.castView(view, R.id.controller_adddrug_back, "field 'controllerAdddrugBack'");
    // DebouncingOnClickListener lets one click through, then ignores further clicks until a reset
    // posted to the view has run. Its flag is static, so a tap on any other debounced view at the
    // same moment is dropped too. For example, if two letter keys are hit in one frame, only the
    // first letter is added.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        // doClick is the hook the debouncer calls only for the clicks it lets through.
        @Override
        public void doClick(
          View p0
        ) {
          // Every listener forwards to the same onViewClicked, which tells the keys apart by view
          // id. A key bound here but missing from that switch would be silently ignored.
          target.onViewClicked(p0);
        }
      });
    // The name EditText gets no click handler; only its field is filled.
    view = finder.findRequiredView(source, R.id.controller_adddrug_chufang_name, "field 'controllerAdddrugChufangName'");
    target.controllerAdddrugChufangName = finder.castView(view, R.id.controller_adddrug_chufang_name, "field 'controllerAdddrugChufangName'");
    // adddrugQx clears the search. Its click goes through onViewClicked like the letter keys.
    view = finder.findRequiredView(source, R.id.adddrug_qx, "field 'adddrugQx' and method 'onViewClicked'");
    target.adddrugQx = finder.castView(view, R.id.adddrug_qx, "field 'adddrugQx'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The letter keys a to z all follow this pattern: each TextView gets its own field and, when
    // tapped, onViewClicked appends that letter to the search and highlights the key. Adding or
    // removing a key means changing the layout, the field, the @OnClick id list and this block
    // together.
    view = finder.findRequiredView(source, R.id.adddrug_a, "field 'adddrugA' and method 'onViewClicked'");
    target.adddrugA = finder.castView(view, R.id.adddrug_a, "field 'adddrugA'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.adddrug_b, "field 'adddrugB' and method 'onViewClicked'");
    target.adddrugB = finder.castView(view, R.id.adddrug_b, "field 'adddrugB'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.adddrug_c, "field 'adddrugC' and method 'onViewClicked'");
    target.adddrugC = finder.castView(view, R.id.adddrug_c, "field 'adddrugC'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.adddrug_d, "field 'adddrugD' and method 'onViewClicked'");
    target.adddrugD = finder.castView(view, R.id.adddrug_d, "field 'adddrugD'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.adddrug_e, "field 'adddrugE' and method 'onViewClicked'");
    target.adddrugE = finder.castView(view, R.id.adddrug_e, "field 'adddrugE'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.adddrug_f, "field 'adddrugF' and method 'onViewClicked'");
    target.adddrugF = finder.castView(view, R.id.adddrug_f, "field 'adddrugF'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.adddrug_g, "field 'adddrugG' and method 'onViewClicked'");
    target.adddrugG = finder.castView(view, R.id.adddrug_g, "field 'adddrugG'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.adddrug_h, "field 'adddrugH' and method 'onViewClicked'");
    target.adddrugH = finder.castView(view, R.id.adddrug_h, "field 'adddrugH'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.adddrug_i, "field 'adddrugI' and method 'onViewClicked'");
    target.adddrugI = finder.castView(view, R.id.adddrug_i, "field 'adddrugI'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.adddrug_j, "field 'adddrugJ' and method 'onViewClicked'");
    target.adddrugJ = finder.castView(view, R.id.adddrug_j, "field 'adddrugJ'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.adddrug_k, "field 'adddrugK' and method 'onViewClicked'");
    target.adddrugK = finder.castView(view, R.id.adddrug_k, "field 'adddrugK'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.adddrug_l, "field 'adddrugL' and method 'onViewClicked'");
    target.adddrugL = finder.castView(view, R.id.adddrug_l, "field 'adddrugL'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.adddrug_m, "field 'adddrugM' and method 'onViewClicked'");
    target.adddrugM = finder.castView(view, R.id.adddrug_m, "field 'adddrugM'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.adddrug_n, "field 'adddrugN' and method 'onViewClicked'");
    target.adddrugN = finder.castView(view, R.id.adddrug_n, "field 'adddrugN'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.adddrug_o, "field 'adddrugO' and method 'onViewClicked'");
    target.adddrugO = finder.castView(view, R.id.adddrug_o, "field 'adddrugO'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.adddrug_p, "field 'adddrugP' and method 'onViewClicked'");
    target.adddrugP = finder.castView(view, R.id.adddrug_p, "field 'adddrugP'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.adddrug_q, "field 'adddrugQ' and method 'onViewClicked'");
    target.adddrugQ = finder.castView(view, R.id.adddrug_q, "field 'adddrugQ'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.adddrug_r, "field 'adddrugR' and method 'onViewClicked'");
    target.adddrugR = finder.castView(view, R.id.adddrug_r, "field 'adddrugR'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.adddrug_s, "field 'adddrugS' and method 'onViewClicked'");
    target.adddrugS = finder.castView(view, R.id.adddrug_s, "field 'adddrugS'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.adddrug_t, "field 'adddrugT' and method 'onViewClicked'");
    target.adddrugT = finder.castView(view, R.id.adddrug_t, "field 'adddrugT'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.adddrug_u, "field 'adddrugU' and method 'onViewClicked'");
    target.adddrugU = finder.castView(view, R.id.adddrug_u, "field 'adddrugU'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.adddrug_v, "field 'adddrugV' and method 'onViewClicked'");
    target.adddrugV = finder.castView(view, R.id.adddrug_v, "field 'adddrugV'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.adddrug_w, "field 'adddrugW' and method 'onViewClicked'");
    target.adddrugW = finder.castView(view, R.id.adddrug_w, "field 'adddrugW'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.adddrug_x, "field 'adddrugX' and method 'onViewClicked'");
    target.adddrugX = finder.castView(view, R.id.adddrug_x, "field 'adddrugX'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.adddrug_y, "field 'adddrugY' and method 'onViewClicked'");
    target.adddrugY = finder.castView(view, R.id.adddrug_y, "field 'adddrugY'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.adddrug_z, "field 'adddrugZ' and method 'onViewClicked'");
    target.adddrugZ = finder.castView(view, R.id.adddrug_z, "field 'adddrugZ'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The chosen-drug ListView is stored without a listener. The controller sets its adapter in
    // initView after binding, so the field must be filled by then.
    view = finder.findRequiredView(source, R.id.controller_adddrug_yaodan_list, "field 'controllerAdddrugYaodanList'");
    target.controllerAdddrugYaodanList = finder.castView(view, R.id.controller_adddrug_yaodan_list, "field 'controllerAdddrugYaodanList'");
    // The finish key, whose click saves or returns the drug list in onViewClicked.
    view = finder.findRequiredView(source, R.id.controller_adddrug_ok, "field 'controllerAdddrugOk' and method 'onViewClicked'");
    target.controllerAdddrugOk = finder.castView(view, R.id.controller_adddrug_ok, "field 'controllerAdddrugOk'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The search-result RecyclerView. It is bound before initView gives it a horizontal layout
    // manager.
    view = finder.findRequiredView(source, R.id.controller_adddrug_yao_recy, "field 'controllerAdddrugYaoRecy'");
    target.controllerAdddrugYaoRecy = finder.castView(view, R.id.controller_adddrug_yao_recy, "field 'controllerAdddrugYaoRecy'");
    // The delete key is the last view bound; its click removes the newest search letter.
    view = finder.findRequiredView(source, R.id.adddrug_sc, "field 'adddrugSc' and method 'onViewClicked'");
    target.adddrugSc = finder.castView(view, R.id.adddrug_sc, "field 'adddrugSc'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Nulls every field that bind set, so the activity stops holding view references. The click
   * listeners are not removed from the views.
   */
  @Override public void unbind(T target) {
    // Fields are cleared in the same order bind fills them; a field added to bind needs a matching
    // line here.
    target.controllerAdddrugBack = null;
    target.controllerAdddrugChufangName = null;
    target.adddrugQx = null;
    target.adddrugA = null;
    target.adddrugB = null;
    target.adddrugC = null;
    target.adddrugD = null;
    target.adddrugE = null;
    target.adddrugF = null;
    target.adddrugG = null;
    target.adddrugH = null;
    target.adddrugI = null;
    target.adddrugJ = null;
    target.adddrugK = null;
    target.adddrugL = null;
    target.adddrugM = null;
    target.adddrugN = null;
    target.adddrugO = null;
    target.adddrugP = null;
    target.adddrugQ = null;
    target.adddrugR = null;
    target.adddrugS = null;
    target.adddrugT = null;
    target.adddrugU = null;
    target.adddrugV = null;
    target.adddrugW = null;
    target.adddrugX = null;
    target.adddrugY = null;
    target.adddrugZ = null;
    target.controllerAdddrugYaodanList = null;
    target.controllerAdddrugOk = null;
    target.controllerAdddrugYaoRecy = null;
    target.adddrugSc = null;
  }
}
