/*
 * Binds ConsultantWithALookFragment's views and click handlers to an inflated layout, and later
 * releases them. bind looks up each required view by id in the source, casts it into the matching
 * fragment field, and attaches debouncing click listeners that call the fragment's handler
 * methods. The views that carry listeners are also stored in an InnerUnbinder, which bind returns.
 * The caller must keep that unbinder and call unbind once when the views go away, so the fragment
 * fields are nulled and the listeners detached.
 */
package com.taldetor.jzhf.ui.newhouse;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.taldetor.jzhf.R;

public class ConsultantWithALookFragment$$ViewBinder<T extends ConsultantWithALookFragment> implements ViewBinder<T> {
  /**
   * Fails with butterknife's required-view error if any id is missing or has the wrong type. The
   * layout must therefore hold all eleven field views plus the call, voice and message buttons.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mTxtPayMoreTips = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.txt_pay_more_tips, "field 'mTxtPayMoreTips'"), R.id.txt_pay_more_tips, "field 'mTxtPayMoreTips'");
    target.mTxtOutsetLocation = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.txt_outset_location, "field 'mTxtOutsetLocation'"), R.id.txt_outset_location, "field 'mTxtOutsetLocation'");
    target.mTxtDestinationLocation = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.txt_destination_location, "field 'mTxtDestinationLocation'"), R.id.txt_destination_location, "field 'mTxtDestinationLocation'");
    View view;
    // One lookup serves both the field and the click handler, which is why its description names
    // both; a missing view reports that both depend on it.
    view = finder.findRequiredView(source, R.id.btn_pay_more_or_go_next, "field 'mBtnPayMoreOrGoNext' and method 'onPayMoreOrNext'");
    target.mBtnPayMoreOrGoNext = finder.<Button>castView(view, R.id.btn_pay_more_or_go_next, "field 'mBtnPayMoreOrGoNext'");
    // Stored so unbind can detach this listener; clearing the fragment field alone would leave the
    // listener still pointing at the fragment.
    unbinder.btnPayMoreOrGoNextView = view;
    // The debouncing listener drops clicks that arrive before the main thread has re-enabled
    // clicks after the previous one, so a quick double tap runs onPayMoreOrNext only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onPayMoreOrNext();
      }
    });
    target.mImgConsultantHeader = finder.<ImageView>castView(finder.<View>findRequiredView(source, R.id.img_consultant_header, "field 'mImgConsultantHeader'"), R.id.img_consultant_header, "field 'mImgConsultantHeader'");
    target.mTxtConsultantName = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.txt_consultant_name, "field 'mTxtConsultantName'"), R.id.txt_consultant_name, "field 'mTxtConsultantName'");
    target.mTxtConsultantIntroduction = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.txt_consultant_introduction, "field 'mTxtConsultantIntroduction'"), R.id.txt_consultant_introduction, "field 'mTxtConsultantIntroduction'");
    target.mTxtTotalMoney = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.txt_total_money, "field 'mTxtTotalMoney'"), R.id.txt_total_money, "field 'mTxtTotalMoney'");
    target.mTxtUUPayMoney = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.txt_uu_pay_money, "field 'mTxtUUPayMoney'"), R.id.txt_uu_pay_money, "field 'mTxtUUPayMoney'");
    target.mTxtNeedPayMoney = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.txt_need_pay_money, "field 'mTxtNeedPayMoney'"), R.id.txt_need_pay_money, "field 'mTxtNeedPayMoney'");
    target.mTxtIntentionMoneyTips = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.txt_intention_money_tips, "field 'mTxtIntentionMoneyTips'"), R.id.txt_intention_money_tips, "field 'mTxtIntentionMoneyTips'");
    // The call, voice and message buttons have no fragment field, so the unbinder's reference is
    // the only handle for detaching their listeners.
    view = finder.findRequiredView(source, R.id.ibtn_call, "method 'callToConsultant'");
    unbinder.ibtnCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.callToConsultant();
      }
    });
    view = finder.findRequiredView(source, R.id.ibtn_voice, "method 'voiceToConsultant'");
    unbinder.ibtnVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.voiceToConsultant();
      }
    });
    view = finder.findRequiredView(source, R.id.ibtn_message, "method 'messageToConsultant'");
    unbinder.ibtnMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.messageToConsultant();
      }
    });
    return unbinder;
  }

  /**
   * Overridable hook, so a subclass binder can supply its own InnerUnbinder subclass with extra
   * cleanup.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ConsultantWithALookFragment> implements Unbinder {
    private T target;

    View btnPayMoreOrGoNextView;

    View ibtnCallView;

    View ibtnVoiceView;

    View ibtnMessageView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * One-shot: target is nulled after cleanup, so a second call throws instead of clearing twice.
     */
    @Override public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Reverses bind: each view field becomes null and each stored listener view gets a null
     * listener. The stored views themselves are not cleared here.
     */
    protected void unbind(T target) {
      target.mTxtPayMoreTips = null;
      target.mTxtOutsetLocation = null;
      target.mTxtDestinationLocation = null;
      btnPayMoreOrGoNextView.setOnClickListener(null);
      target.mBtnPayMoreOrGoNext = null;
      target.mImgConsultantHeader = null;
      target.mTxtConsultantName = null;
      target.mTxtConsultantIntroduction = null;
      target.mTxtTotalMoney = null;
      target.mTxtUUPayMoney = null;
      target.mTxtNeedPayMoney = null;
      target.mTxtIntentionMoneyTips = null;
      ibtnCallView.setOnClickListener(null);
      ibtnVoiceView.setOnClickListener(null);
      ibtnMessageView.setOnClickListener(null);
    }
  }
}
