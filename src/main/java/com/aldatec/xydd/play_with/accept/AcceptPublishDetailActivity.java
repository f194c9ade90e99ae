/*
 * Shows a single published request passed in by the launching screen and lets the user grab it.
 * init builds the presenter, finds the views by id, reads the request from the intent, sets up the
 * title and two lists, and only then fills them in initData. The grab button posts the request's
 * id through the presenter, and the result returns in onDoAcceptPublishSuccess. Most callbacks of
 * the shared PlayWithMineContract.View are left empty here, because the only request this screen
 * issues is the grab.
 */
package com.aldatec.xydd.play_with.accept;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.aldatec.xydd.R;
import com.aldatec.xydd.base.BaseMvpActivity;
import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.entity.FileCosBean;
import com.aldatec.xydd.entity.LoginEntity;
import com.aldatec.xydd.entity.MainSkillBean;
import com.aldatec.xydd.mvp.contract.PlayWithMineContract;
import com.aldatec.xydd.mvp.presenter.PlayWithMinePresenter;
import com.aldatec.xydd.play_with.bean.IncomeInfoBean;
import com.aldatec.xydd.play_with.bean.MyIncomeBean;
import com.aldatec.xydd.play_with.bean.WithdrawalInfoBean;
import com.aldatec.xydd.ui.main.bean.DetailPlayerCommentBean;
import com.aldatec.xydd.ui.main.bean.PlayerDetailInfoBean;
import com.aldatec.xydd.ui.main.bean.SkillInfoBean;
import com.aldatec.xydd.ui.message.bean.MessageBean;
import com.aldatec.xydd.ui.mine.adapter.MyPublishSelectedItemAdapter;
import com.aldatec.xydd.ui.mine.bean.CareAndFansBean;
import com.aldatec.xydd.ui.mine.bean.ComplaintItemBean;
import com.aldatec.xydd.ui.mine.bean.MyPublishBean;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 抢单广场 - 发布详情
 * Shows one published request (extra myPublishBean) and lets the companion grab it
 * (app/playmate/grabOrder); on success the list behind reloads through RESULT_OK.
 */
public class AcceptPublishDetailActivity extends BaseMvpActivity<PlayWithMinePresenter> implements PlayWithMineContract.View {

    /**
     * These are looked up with findViewById in init, not by annotation, so a renamed id shows up
     * only at runtime, as a null from findViewById.
     */
    TitleBar mTitleBar;
    TextView textProjectTypeName;
    TextView textPrice;
    LinearLayout layoutSelectAddress;
    TextView textAddressName;
    TextView textAddressPhone;
    TextView textAddressDetail;
    RecyclerView recycler_selected_item;
    RecyclerView recycler_sku;
    Button btn_grab;

    /**
     * Null when the intent carries no myPublishBean extra; every method that reads it checks for
     * null first.
     */
    private MyPublishBean.MyPublishSubBean myPublishBean;
    /**
     * Both lists are handed to their adapters once and then filled in place, so they must not be
     * replaced by new list objects, or the adapters would keep showing the old ones.
     */
    private List<MainSkillBean.SkillFieldSubBean> selectedItemList = new ArrayList<>();
    private List<MainSkillBean.SkillFieldSubBean> skuList = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_play_with_accept_publish_detail;
    }

    @Override
    protected void init() {
        // Every request from this screen goes through this presenter, so it must be attached
        // before any click can reach doGrab.
        mPresenter = new PlayWithMinePresenter();
        mPresenter.attachView(this);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .navigationBarColor(R.color.white)
                .fitsSystemWindows(true)
                .init();

        mTitleBar = findViewById(R.id.titleBar);
        textProjectTypeName = findViewById(R.id.textProjectTypeName);
        textPrice = findViewById(R.id.textPrice);
        layoutSelectAddress = findViewById(R.id.layoutSelectAddress);
        textAddressName = findViewById(R.id.textAddressName);
        textAddressPhone = findViewById(R.id.textAddressPhone);
        textAddressDetail = findViewById(R.id.textAddressDetail);
        recycler_selected_item = findViewById(R.id.recycler_selected_item);
        recycler_sku = findViewById(R.id.recycler_sku);
        btn_grab = findViewById(R.id.btn_grab);
        btn_grab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doGrab();
            }
        });

        // Read before initTitleBar and initData because both depend on it.
        myPublishBean = (MyPublishBean.MyPublishSubBean) getIntent().getSerializableExtra("myPublishBean");
        initTitleBar();
        // The adapters must be set before initData, which calls getAdapter() on both lists to
        // refresh them.
        initRecyclerView(recycler_selected_item, selectedItemList);
        initRecyclerView(recycler_sku, skuList);
        initData();
    }

    private void initData() {
        // The address block stays hidden unless a well-formed location entry is found below, and
        // also when the bean is null.
        layoutSelectAddress.setVisibility(View.GONE);
        if (myPublishBean == null) {
            return;
        }
        textProjectTypeName.setText(myPublishBean.aliasName);
        // The price is shown as payablePrice's string form after the currency sign.
        textPrice.setText("￥" + myPublishBean.payablePrice);
        if (myPublishBean.skillField != null) {
            selectedItemList.addAll(myPublishBean.skillField);
        }
        List<SkillInfoBean.SkuFieldBean> skuFieldList = myPublishBean.skuField;
        // Only the first SKU group is read and any further groups are ignored; an empty or missing
        // list leaves skuList empty.
        if (skuFieldList != null && skuFieldList.size() > 0 && skuFieldList.get(0).chargeField != null) {
            skuList.addAll(skuFieldList.get(0).chargeField);
            // 位置信息：姓名/电话/地址
            for (MainSkillBean.SkillFieldSubBean subBean : skuFieldList.get(0).chargeField) {
                // An entry named 位置 carries name, phone and address joined by slashes: "A/B/C"
                // splits into three parts, which fill the three labels in order.
                if ("位置".equals(subBean.name) && subBean.value != null) {
                    String[] ss = subBean.value.split("/");
                    // Any other count leaves the block as it was: "A/B" gives two parts, and an
                    // address that contains its own slash gives four, so the block stays hidden.
                    // If several location entries qualify, the text of the last one wins.
                    if (ss.length == 3) {
                        layoutSelectAddress.setVisibility(View.VISIBLE);
                        textAddressName.setText(ss[0]);
                        textAddressPhone.setText(ss[1]);
                        textAddressDetail.setText(ss[2]);
                    }
                }
            }
        }
        // The adapters show the newly added items only after these refreshes.
        recycler_selected_item.getAdapter().notifyDataSetChanged();
        recycler_sku.getAdapter().notifyDataSetChanged();
    }

    private void initRecyclerView(RecyclerView recyclerView, List<MainSkillBean.SkillFieldSubBean> list) {
        // Each call builds a fresh adapter over the given list, so the two lists keep separate
        // adapters.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(new MyPublishSelectedItemAdapter(this, list));
    }

    private void initTitleBar() {
        mTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {
            }

            @Override
            public void onRightClick(View v) {
            }
        });
        // With a request, the title is its skillTypeName followed by the detail suffix; without
        // one, the title is only the suffix.
        mTitleBar.setTitle(myPublishBean != null ? myPublishBean.skillTypeName + "发布详情" : "发布详情");
    }

    /**
     * 抢单
     */
    private void doGrab() {
        // Without a request there is no id to send, so the tap does nothing.
        if (myPublishBean == null) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            // The body carries only the request's id, as JSON.
            jsonObject.put("id", myPublishBean.id);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
            // The outcome comes back through the view callbacks; of those, only
            // onDoAcceptPublishSuccess, onError and onNetError act on it here.
            mPresenter.doAcceptPublish(requestBody);
        } catch (JSONException e) {
            // A JSON failure is only logged, so the tap then has no visible effect.
            e.printStackTrace();
        }
    }

    @Override
    public void onDoAcceptPublishSuccess(BaseObjectEntity entity) {
        Toasty.success(this, "抢单成功", Toast.LENGTH_SHORT).show();
        // setResult must come before finish for the launching screen to receive RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showLoading() {
        showProgressDialog("请求中...");
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }

    @Override
    public void onError(String msg) {
        // Shows the server's message as given.
        Toasty.error(this, msg, Toast.LENGTH_SHORT, true).show();
    }

    @Override
    public void onNetError(String msg) {
        // The network detail in msg is dropped in favour of a fixed retry notice.
        Toasty.error(this, "网络异常，请稍后重试", Toast.LENGTH_SHORT, true).show();
    }

    /**
     * This and the empty callbacks below only satisfy the shared contract; this screen reacts to
     * none of them.
     */
    @Override
    public void onSendVerifyCodeSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onSwitchLoginSuccess(BaseObjectEntity<LoginEntity> entity) {

    }

    @Override
    public void onGetLoginPhoneSuccess(BaseObjectEntity<LoginEntity> entity) {

    }

    @Override
    public void onGetLoginInfoSuccess(BaseObjectEntity<LoginEntity.AccountBean> entity) {

    }

    @Override
    public void onGetPlayWithInfoSuccess(BaseObjectEntity<PlayerDetailInfoBean> entity) {

    }

    @Override
    public void onGetMyIncomeSuccess(BaseObjectEntity<MyIncomeBean> entity) {

    }

    @Override
    public void onGetPlayWithSkillListSuccess(BaseObjectEntity<List<PlayerDetailInfoBean.PlaySkillNewParentBean>> entity) {

    }

    @Override
    public void onGetMyIncomeListSuccess(BaseObjectEntity<IncomeInfoBean> entity) {

    }

    @Override
    public void onDoWithdrawalSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onGetMyWithdrawalListSuccess(BaseObjectEntity<WithdrawalInfoBean> entity) {

    }

    @Override
    public void onGetPlayWithMainSkillListSuccess(BaseObjectEntity<List<MainSkillBean>> entity) {

    }

    @Override
    public void onGetPlayWithMessageListSuccess(BaseObjectEntity<MessageBean> entity) {

    }

    @Override
    public void onGetPlayWithNoticeListSuccess(BaseObjectEntity<MessageBean> entity) {

    }

    @Override
    public void onGetCosInfoSuccess(BaseObjectEntity<FileCosBean> entity) {

    }

    @Override
    public void onDoFaceComparisonSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onDoBindWithdrawalAccountSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onGetAliKeyError(String msg) {

    }

    @Override
    public void onDoFaceComparisonError() {

    }

    @Override
    public void onGetCollectionListSuccess(BaseObjectEntity<CareAndFansBean> entity) {

    }

    @Override
    public void onGetComplaintTypeListSuccess(BaseObjectEntity<List<ComplaintItemBean>> entity) {

    }

    @Override
    public void onGetAcceptPublishListSuccess(BaseObjectEntity<MyPublishBean> entity) {

    }


    @Override
    public void onGetCommentListSuccess(BaseObjectEntity<DetailPlayerCommentBean> entity) {

    }

    @Override
    public void onDoOnWorkSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onDoOffWorkSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onLogOffSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onUpdatePlayWithPersonalInfoSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onUpdatePlayWithUserInfoSuccess(BaseObjectEntity entity) {

    }

}
