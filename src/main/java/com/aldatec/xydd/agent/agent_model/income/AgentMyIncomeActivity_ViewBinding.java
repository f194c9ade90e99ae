/*
 * Connects AgentMyIncomeActivity to its inflated layout. The constructor looks up each view by id,
 * casts it into the activity's fields and sends clicks on four views to onViewClicked through
 * debouncing listeners, and unbind undoes all of this. The one-argument constructor searches from
 * the window's decor view, so it works only after the activity's content view has been set. A
 * lookup throws when an id is missing or has the wrong type, and the description strings name the
 * field and method involved for that error.
 */
package com.aldatec.xydd.agent.agent_model.income;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.aldatec.xydd.R;

public class AgentMyIncomeActivity_ViewBinding implements Unbinder {
  private AgentMyIncomeActivity target;

  /**
   * These references exist only so that unbind can remove the click listeners; btn_do_withdrawal
   * and layoutWithdrawalIntro have no matching field in the activity.
   */
  private View textInComeInfoView;
  private View textWithdrawalInfoView;
  private View btnDoWithdrawalView;
  private View layoutWithdrawalIntroView;

  public AgentMyIncomeActivity_ViewBinding(AgentMyIncomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AgentMyIncomeActivity_ViewBinding(final AgentMyIncomeActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.textMyInCome = Utils.findRequiredViewAsType(source, R.id.textMyInCome, "field 'textMyInCome'", TextView.class);
    target.textFreezeAccount = Utils.findRequiredViewAsType(source, R.id.textFreezeAccount, "field 'textFreezeAccount'", TextView.class);
    // The plain View from findRequiredView is needed twice, once cast into the activity's field
    // and once kept here for its listener.
    view = Utils.findRequiredView(source, R.id.textInComeInfo, "field 'textInComeInfo' and method 'onViewClicked'");
    target.textInComeInfo = Utils.castView(view, R.id.textInComeInfo, "field 'textInComeInfo'", TextView.class);
    textInComeInfoView = view;
    // DebouncingOnClickListener ignores a click that comes right after another one, so a quick
    // double tap switches tabs or opens AgentWithdrawalActivity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textWithdrawalInfo, "field 'textWithdrawalInfo' and method 'onViewClicked'");
    target.textWithdrawalInfo = Utils.castView(view, R.id.textWithdrawalInfo, "field 'textWithdrawalInfo'", TextView.class);
    textWithdrawalInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layoutNoData, "field 'layoutNoData'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recycler_income_info = Utils.findRequiredViewAsType(source, R.id.recycler_income_info, "field 'recycler_income_info'", RecyclerView.class);
    target.recycler_withdrawal_info = Utils.findRequiredViewAsType(source, R.id.recycler_withdrawal_info, "field 'recycler_withdrawal_info'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_do_withdrawal, "method 'onViewClicked'");
    btnDoWithdrawalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutWithdrawalIntro, "method 'onViewClicked'");
    layoutWithdrawalIntroView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AgentMyIncomeActivity target = this.target;
    // A second unbind throws instead of doing nothing, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.textMyInCome = null;
    target.textFreezeAccount = null;
    target.textInComeInfo = null;
    target.textWithdrawalInfo = null;
    target.layoutNoData = null;
    target.refreshLayout = null;
    target.recycler_income_info = null;
    target.recycler_withdrawal_info = null;

    // Each listener is removed because it is an anonymous class that keeps a reference to the
    // activity through target.
    textInComeInfoView.setOnClickListener(null);
    textInComeInfoView = null;
    textWithdrawalInfoView.setOnClickListener(null);
    textWithdrawalInfoView = null;
    btnDoWithdrawalView.setOnClickListener(null);
    btnDoWithdrawalView = null;
    layoutWithdrawalIntroView.setOnClickListener(null);
    layoutWithdrawalIntroView = null;
  }
}
