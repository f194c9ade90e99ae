/*
 * Shows a fixed order detail screen and lets the user pick a cancellation reason from a one-wheel
 * picker. init attaches a LoginPresenter, styles the system bars, loads a fixed avatar image and
 * fills the reason lists. The cancel button then calls selectReason, which builds a new picker
 * each time over options1Items. Confirming the picker writes the chosen index and text into
 * selectOptions1 and reason, and the next opening starts at that index. Of the LoginContract.View
 * methods, only the loading and error ones act, by showing a progress dialog or a toast.
 */
package com.aldatec.xydd.ui.mine.order.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.aldatec.xydd.R;
import com.aldatec.xydd.base.BaseMvpActivity;
import com.aldatec.xydd.entity.AliKeyEntity;
import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.entity.FileCosBean;
import com.aldatec.xydd.entity.LoginEntity;
import com.aldatec.xydd.entity.UpgradeInfoEntity;
import com.aldatec.xydd.mvp.contract.LoginContract;
import com.aldatec.xydd.mvp.presenter.LoginPresenter;
import com.aldatec.xydd.ui.message.bean.MessageBean;
import com.aldatec.xydd.ui.mine.bean.OrderBean;
import com.aldatec.xydd.ui.mine.bean.OrderDetailBean;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

public class OrderNoReceiveDetailActivity extends BaseMvpActivity<LoginPresenter> implements LoginContract.View {


    /**
     * Filled by OrderNoReceiveDetailActivity_ViewBinding, which writes these package-visible
     * fields directly, so they are null before binding and again after unbind.
     */
    @BindView(R.id.textNotice)
    TextView textNotice;
    @BindView(R.id.imageAvatar)
    ImageView imageAvatar;
    @BindView(R.id.textName)
    TextView textName;
    @BindView(R.id.textProjectType)
    TextView textProjectType;
    @BindView(R.id.textUnitPrice)
    TextView textUnitPrice;
    @BindView(R.id.textUnitNumber)
    TextView textUnitNumber;
    @BindView(R.id.textTotalPrice)
    TextView textTotalPrice;


    /**
     * Replaced on every cancel click; the field lets the confirm and cancel handlers inside the
     * picker's custom layout reach the instance that is showing.
     */
    private OptionsPickerView reasonPicker;
    /**
     * Holds the reason texts that the select listener reads back by wheel index.
     */
    private List<String> reasonList = new ArrayList<>();
    private String reason;
    /**
     * A copy of reasonList in the same order that feeds the single wheel, so wheel index i means
     * reasonList.get(i).
     */
    private List<String> options1Items = new ArrayList<>();
    /**
     * The wheel index of the last confirmed reason; it starts at 0, so the first opening shows the
     * first reason.
     */
    private int selectOptions1 = 0;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_mine_order_no_receive;
    }

    @Override
    protected void init() {
        // attachView hands this activity to the presenter as its LoginContract.View before any
        // other setup runs.
        mPresenter = new LoginPresenter();
        mPresenter.attachView(this);

        // Makes the status bar transparent with light text and the navigation bar white with dark
        // icons.
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .statusBarColor(R.color.transparent)
                .navigationBarDarkIcon(true)
                .navigationBarColor(R.color.white)
                .init();

        // Loads a fixed remote image and shows the placeholder until it arrives; imageAvatar must
        // already be bound by this point.
        Glide.with(this)
                .load("https://img1.baidu.com/it/u=598427105,4097865238&fm=253&fmt=auto&app=120&f=JPEG?w=800&h=800")
                .placeholder(R.mipmap.img_default_banner)
                .into(imageAvatar);


        // Runs once per init; each call appends four more entries to both lists.
        initDefaultData();


    }

    private void initDefaultData() {


        reasonList.add("大神未回应");
        reasonList.add("大神正在接单");
        reasonList.add("我临时有事");
        reasonList.add("不想玩了");



        // Copies every reason in order, so with four reasons options1Items also holds four, and
        // index 2 means the third reason in both lists.
        for (int i = 0; i < reasonList.size(); i++) {
            //选项1
            options1Items.add(reasonList.get(i));

        }




    }


    /**
     * Both ids arrive here through the binding's debounced listeners; any other id falls through
     * the switch and is ignored.
     */
    @OnClick({R.id.layoutBack, R.id.btn_cancel_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layoutBack:
                finish();
                break;
            case R.id.btn_cancel_order:
                selectReason();
                break;

        }
    }



    /**
     * Builds and shows the picker. The choice only lands in selectOptions1 and reason, and nothing
     * is sent to the presenter here.
     */
    private void selectReason() {

        reasonPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                selectOptions1 = options1;
                // Example: confirming with the third row centred gives options1 = 2, so reason
                // becomes reasonList.get(2) and the next opening starts on row 2.
                reason = reasonList.get(options1);

            }
        })
                .setDividerColor(getResources().getColor(R.color.line))
                .setTextColorCenter(getResources().getColor(R.color.black)) //设置选中项文字颜色
                .isAlphaGradient(true)
                .setOutSideCancelable(true)
                .setItemVisibleCount(5)
                .setContentTextSize(18)
                .setTextXOffset(2,2,2)
                .setLineSpacingMultiplier(2.0f)
                .setLayoutRes(R.layout.pop_select_order_project, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // pop_select_order_project must contain txt_confirm and txt_cancel;
                        // otherwise these lookups return null and setting the listeners throws.
                        final TextView confirmView = v.findViewById(R.id.txt_confirm);
                        TextView cancelView = v.findViewById(R.id.txt_cancel);

                        confirmView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // returnData passes the wheel's current position to the
                                // OnOptionsSelectListener above before the dialog closes; cancel
                                // skips it, so selectOptions1 and reason keep their old values.
                                reasonPicker.returnData();
                                reasonPicker.dismiss();
                            }
                        });
                        cancelView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                reasonPicker.dismiss();
                            }
                        });
                    }
                }).build();


        // The items are set before setSelectOptions so the start index points into a filled wheel;
        // selectOptions1 always comes from this same four-item list.
        reasonPicker.setPicker(options1Items);


        reasonPicker.setSelectOptions(selectOptions1);
        reasonPicker.show();


        // Registered after show; a tap outside the picker, allowed by setOutSideCancelable, also
        // dismisses it without returning data.
        reasonPicker.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {


            }
        });
    }






    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void showLoading() {
        // Fixed loading text; hideLoading closes the same dialog.
        showProgressDialog("请求中...");
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }

    @Override
    public void onError(String error) {
        // Shows the presenter's message text as given, for a short time.
        Toasty.error(this, error, Toasty.LENGTH_SHORT, true).show();
    }

    @Override
    public void onNetError(String error) {
        // The error argument is not used, so the user always sees the same fixed network message.
        Toasty.error(this, "网络异常，请稍后重试", Toasty.LENGTH_SHORT, true).show();
    }

    @Override
    public void onGetLoginInfoSuccess(BaseObjectEntity<LoginEntity.AccountBean> data) {

    }

    @Override
    public void onLogOffSuccess(BaseObjectEntity data) {

    }

    @Override
    public void onLoginSuccess(BaseObjectEntity<LoginEntity> data) {

    }

    @Override
    public void onDoBindingPartnerSuccess(BaseObjectEntity data) {

    }

    @Override
    public void onUpdateUserInfoSuccess(BaseObjectEntity data) {

    }

    @Override
    public void onSendVerifyCodeSuccess(BaseObjectEntity data) {

    }

    @Override
    public void onUpdatePhoneSuccess(BaseObjectEntity data) {

    }

    @Override
    public void onUpdatePwdSuccess(BaseObjectEntity data) {

    }

    @Override
    public void onSignOutSuccess(BaseObjectEntity data) {

    }

    @Override
    public void onGetLoginPhoneSuccess(BaseObjectEntity<LoginEntity> data) {

    }

    @Override
    public void onGetAliKeySuccess(BaseObjectEntity<AliKeyEntity> data) {

    }

    @Override
    public void onGetAliKeyError(String msg) {

    }

    @Override
    public void onGetAddressSwitchSuccess(BaseObjectEntity<Integer> data) {

    }

    @Override
    public void onGetCosInfoSuccess(BaseObjectEntity<FileCosBean> data) {

    }

    @Override
    public void onGetUpgradeInfoSuccess(BaseObjectEntity<UpgradeInfoEntity> data) {

    }

    @Override
    public void onGetOrderListSuccess(BaseObjectEntity<OrderBean> data) {

    }

    @Override
    public void onGetOrderInfoSuccess(BaseObjectEntity<OrderDetailBean> data) {

    }

    @Override
    public void onGetMessageListSuccess(BaseObjectEntity<MessageBean> data) {

    }

    @Override
    public void onGetNoticeListSuccess(BaseObjectEntity<MessageBean> data) {

    }

}
