/*
 * Shows a fixed list of five verification FAQ entries in a RecyclerView wrapped in a
 * pull-to-refresh layout. init attaches a LoginPresenter, sets up refreshing, then hands the
 * parallel question and answer arrays to AnswerQuestionAdapter. Nothing in this class calls the
 * presenter, so the LoginContract callbacks matter only if a request is started elsewhere. Apart
 * from loading, error and network-error handling, those callbacks do nothing. Loading feedback
 * goes to the host activity's progress dialog.
 */
package com.aldatec.xydd.ui.mine.fragment;

import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.aldatec.xydd.R;
import com.aldatec.xydd.base.BaseMvpFragment;
import com.aldatec.xydd.entity.AliKeyEntity;
import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.entity.FileCosBean;
import com.aldatec.xydd.entity.LoginEntity;
import com.aldatec.xydd.entity.UpgradeInfoEntity;
import com.aldatec.xydd.mvp.contract.LoginContract;
import com.aldatec.xydd.mvp.presenter.LoginPresenter;
import com.aldatec.xydd.ui.message.bean.MessageBean;
import com.aldatec.xydd.ui.mine.AnswerQuestionActivity;
import com.aldatec.xydd.ui.mine.adapter.AnswerQuestionAdapter;
import com.aldatec.xydd.ui.mine.bean.OrderBean;
import com.aldatec.xydd.ui.mine.bean.OrderDetailBean;

import es.dmoral.toasty.Toasty;

public class VerifyFragment extends BaseMvpFragment<LoginPresenter> implements LoginContract.View{

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Paired by index with answerArr, so entry i here is answered by entry i there; keep both
     * arrays the same length and order when editing.
     */
    public String[] questionArr = new String[]{
            "1.为什么要认证？",
            "2.我在进行app认证时失败了，怎么办？",
            "3.app的认证过程需要多长时间？",
            "4.我在认证过程中遇到了错误代码，怎么办？",
            "5.我的app账户被暂停了，无法进行认证怎么办？"
    };

    /**
     * The first answer is a single string built from three lines joined with newline characters,
     * so it shows as three paragraphs.
     */
    public String[] answerArr = new String[]{
            "确保用户身份的真实性‌：通过认证，应用程序可以验证用户的身份，确保你是合法的用户。这有助于防止未经授权的访问和潜在的安全威胁。\n" +
            "保护用户数据的安全‌：认证过程通常涉及到密码、指纹识别、面部识别等多种安全措施。这些措施有助于保护你的个人信息和账户安全，防止数据泄露或被滥用。\n" +
            "一旦你通过认证，应用程序就可以根据你的个人信息和偏好，为你提供更加个性化的服务。例如，推荐你可能感兴趣的内容、优化你的使用体验等。",
            "认证失败可能是因为信息输入错误或网络问题。请确保你输入的信息与注册时一致，并检查网络连接是否稳定。如果问题仍然存在，你可以尝试重新认证或联系客服部门。",
            "认证过程的时间取决于多种因素，如网络速度、信息输入速度等。一般来说，认证过程应该是快速且简便的。",
            "错误代码通常表示某种特定的问题。你可以尝试检查网络或联系客服部门。",
            "账户被暂停可能是因为违反了app的使用规定。请联系app的客服部门了解具体原因，并寻求解决方案。"
    };

    @Override
    protected void init() {
        // attachView registers this fragment as the presenter's view, so the presenter's results
        // reach the callbacks below.
        mPresenter = new LoginPresenter();
        mPresenter.attachView(this);

        initRefresh();
        // A linear layout manager places one question and answer item per row.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(new AnswerQuestionAdapter(questionArr, answerArr));
    }

    private void initRefresh() {
        // This setter is static, so the header creator applies to SmartRefreshLayout instances
        // across the app, not only to this fragment's layout.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            //全局设置
            layout.setPrimaryColorsId(R.color.translucent, R.color._333);//全局设置主题颜色
            return new ClassicsHeader(context).setDrawableSize(20).setTextSizeTitle(13);//指定为经典Header
        });
        refreshLayout.setEnableRefresh(true);
        // The pull-to-refresh gesture stays enabled, but load-more is off because the list is
        // fixed at five entries.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(layout -> {
            // The content is static, so the refresh is closed at once with zero delay and nothing
            // is reloaded.
            layout.finishRefresh(0);
        });
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_recycler_view;
    }

    /**
     * The cast assumes the host is AnswerQuestionActivity. Attached to any other activity, it
     * throws ClassCastException, and hideLoading has the same requirement.
     */
    @Override
    public void showLoading() {
        ((AnswerQuestionActivity)getActivity()).showProgressDialog("加载中...");
    }

    @Override
    public void hideLoading() {
        ((AnswerQuestionActivity)getActivity()).dismissProgressDialog();
    }

    @Override
    public void onError(String s) {
        Toasty.error(getActivity(), s, Toast.LENGTH_SHORT, true).show();
    }

    /**
     * Required by LoginContract.View. This screen ignores upgrade info, as it does every other
     * success callback below.
     */
    @Override
    public void onGetUpgradeInfoSuccess(BaseObjectEntity<UpgradeInfoEntity> baseObjectEntity) {

    }

    /**
     * The server message is ignored, and a fixed network-error text is shown instead.
     */
    @Override
    public void onNetError(String message) {
        Toasty.error(getActivity(), "网络异常，请稍后重试", Toast.LENGTH_SHORT, true).show();
    }

    @Override
    public void onDoBindingPartnerSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onUpdatePwdSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onGetAddressSwitchSuccess(BaseObjectEntity<Integer> addressSwitchEntity) {

    }

    @Override
    public void onGetLoginInfoSuccess(BaseObjectEntity<LoginEntity.AccountBean> loginInfoEntity) {

    }

    @Override
    public void onLogOffSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onGetAliKeySuccess(BaseObjectEntity<AliKeyEntity> aliKeyEntity) {

    }

    @Override
    public void onUpdatePhoneSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onGetAliKeyError(String message) {

    }

    @Override
    public void onLoginSuccess(BaseObjectEntity<LoginEntity> loginEntityBaseObjectEntity) {

    }

    @Override
    public void onSignOutSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onUpdateUserInfoSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onGetMessageListSuccess(BaseObjectEntity<MessageBean> baseObjectEntity) {

    }

    @Override
    public void onGetOrderInfoSuccess(BaseObjectEntity<OrderDetailBean> orderDetailBeanBaseObjectEntity) {

    }

    @Override
    public void onGetCosInfoSuccess(BaseObjectEntity<FileCosBean> coSDTOBaseObjectEntity) {

    }

    @Override
    public void onGetLoginPhoneSuccess(BaseObjectEntity<LoginEntity> loginEntityBaseObjectEntity) {

    }

    @Override
    public void onGetNoticeListSuccess(BaseObjectEntity<MessageBean> baseObjectEntity) {

    }

    @Override
    public void onSendVerifyCodeSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onGetOrderListSuccess(BaseObjectEntity<OrderBean> orderBeanBaseObjectEntity) {

    }
}
