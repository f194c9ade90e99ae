/*
 * Shows the details of an after-sale request already submitted for one order. init attaches an
 * OrderPresenter, reads the OrderSubBean passed in the "orderSubBean" extra, sets up the picture
 * grid and asks for the complaint type list. Only after that list arrives is the order detail
 * requested by id, so the reason names are on hand when the detail is drawn. showOrderDetail then
 * fills the views from the response, plus the name and skill type taken from the intent bean. The
 * other contract callbacks have empty bodies here.
 */
package com.aldatec.xydd.ui.mine.order.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.aldatec.xydd.R;
import com.aldatec.xydd.base.BaseMvpActivity;
import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.entity.FileCosBean;
import com.aldatec.xydd.entity.MainSkillBean;
import com.aldatec.xydd.mvp.contract.OrderContract;
import com.aldatec.xydd.mvp.presenter.OrderPresenter;
import com.aldatec.xydd.play_with.PhotoScanActivity;
import com.aldatec.xydd.ui.mine.adapter.PicSmallAdapter;
import com.aldatec.xydd.ui.mine.bean.ComplaintItemBean;
import com.aldatec.xydd.ui.mine.bean.OrderBean;
import com.aldatec.xydd.ui.mine.bean.OrderDetailBean;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class AfterSaleOrderSubmitDetailActivity extends BaseMvpActivity<OrderPresenter> implements OrderContract.View {
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.imageAvatar)
    ImageView imageAvatar;
    @BindView(R.id.textName)
    TextView textName;
    @BindView(R.id.textProjectType)
    TextView textProjectType;
    @BindView(R.id.textOrderDesc)
    TextView textOrderDesc;
    @BindView(R.id.textRefundReason)
    TextView textRefundReason;
    @BindView(R.id.textReasonDesc)
    TextView textReasonDesc;
    @BindView(R.id.textReturnPrice)
    TextView textReturnPrice;
    @BindView(R.id.textNoPic)
    TextView textNoPic;
    @BindView(R.id.recycler_pic)
    RecyclerView recycler_pic;

    /**
     * Comes from the launching intent and is read by both getOrderDetail and showOrderDetail; init
     * sets it before any request goes out.
     */
    private OrderBean.OrderSubBean orderSubBean;
    private PicSmallAdapter picAdapter;
    /**
     * Shared by reference with picAdapter and handed whole to the photo viewer, so it is cleared
     * and refilled in place rather than replaced.
     */
    private ArrayList<String> picList = new ArrayList<>();
    /**
     * Stays null until the complaint type reply arrives; showOrderDetail looks up a reason name in
     * it using afterSalesType as the index.
     */
    private List<ComplaintItemBean> complaintList;

    @Override
    protected void init() {
        mPresenter = new OrderPresenter();
        mPresenter.attachView(this);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .navigationBarColor(R.color.white)
                .fitsSystemWindows(true)
                .init();
        initTitleBar();
        orderSubBean = (OrderBean.OrderSubBean) getIntent().getSerializableExtra("orderSubBean");
        // The adapter has to exist before showOrderDetail calls notifyDataSetChanged on it.
        initPicRecyclerView(recycler_pic);
        // Only the first request is started here; the order detail request is sent from
        // onGetComplaintTypeListSuccess.
        getTagData();
    }

    private void getTagData() {
        try {
            JSONObject json = new JSONObject();
            // Sent as the "type" field of the complaint type request; CommentOrderActivity sends 3
            // for its rating tags.
            json.put("type", 2);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
            mPresenter.getComplaintTypeList(body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void getOrderDetail() {
        try {
            JSONObject json = new JSONObject();
            json.put("id", orderSubBean.id);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
            mPresenter.getGamePlayerOrderInfo(body);
        } catch (JSONException e) {
            // Unlike getTagData, a JSON failure here is rethrown unchecked instead of only being
            // logged.
            throw new RuntimeException(e);
        }
    }

    private void initPicRecyclerView(RecyclerView recycle) {
        // Lays the thumbnails out in a row starting from the left edge.
        FlexboxLayoutManager manager = new FlexboxLayoutManager(this);
        manager.setFlexDirection(FlexDirection.ROW);
        manager.setJustifyContent(JustifyContent.FLEX_START);
        recycle.setLayoutManager(manager);
        picAdapter = new PicSmallAdapter(this, picList);
        picAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the viewer at the tapped thumbnail with the full URL list; picList is an
                // ArrayList, which is Serializable, so putExtra accepts it.
                Intent intent = new Intent(AfterSaleOrderSubmitDetailActivity.this, PhotoScanActivity.class);
                intent.putExtra("currentPosition", position);
                intent.putExtra("mUrlList", picList);
                startActivity(intent);
            }
        });
        recycle.setAdapter(picAdapter);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_mine_after_sale_order_submit_detail;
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
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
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
    public void onError(String errorMsg) {
        Toasty.error(this, errorMsg, Toast.LENGTH_SHORT, true).show();
    }

    @Override
    public void onNetError(String noNetMsg) {
        // The noNetMsg argument is ignored and a fixed message is shown instead.
        Toasty.error(this, "网络异常，请稍后重试", Toast.LENGTH_SHORT, true).show();
    }

    @Override
    public void onGetOrderListSuccess(BaseObjectEntity<OrderBean> entity) {

    }

    @Override
    public void onDoAfterSalesSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onDoOrderImmediatePaySuccess(BaseObjectEntity<String> entity) {

    }

    @Override
    public void onDoOrderCancelSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onDoOrderConfirmSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onDoOrderCommentSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onGetOrderCancelToastSuccess(BaseObjectEntity<String> entity) {

    }

    @Override
    public void onGetOrderInfoSuccess(BaseObjectEntity<OrderDetailBean> entity) {
        // A null response or null data leaves every view as it was.
        if (entity != null) {
            OrderDetailBean bean = entity.data;
            if (bean != null) {
                showOrderDetail(bean);
            }
        }
    }

    private void showOrderDetail(OrderDetailBean bean) {
        Glide.with(this).load(bean.cover).placeholder(R.mipmap.img_default_banner).into(imageAvatar);
        // The name and skill type come from the intent's bean and not from the detail response.
        textName.setText(orderSubBean.playmateStaffInfoVo.aliasName);
        textOrderDesc.setText(bean.descr);
        // The price is joined by string concatenation with the currency suffix; a price of 30
        // shows as "30元".
        textReturnPrice.setText(bean.actualPaymentPrice + "元");
        textProjectType.setText(orderSubBean.skillTypeName);
        // The literal is ARGB with an alpha of FF, giving an opaque green to match the green
        // background set next.
        textProjectType.setTextColor(0xFF2DB88A);
        textProjectType.setBackgroundResource(R.drawable.order_bg_all_green_4_e1f6ed);
        if (bean.playOrderFormAfter != null) {
            OrderDetailBean.OrderStateAfterSaleBean afterBean = bean.playOrderFormAfter;
            textReasonDesc.setText(afterBean.afterSalesDescr);
            String pics = afterBean.afterSalesPictures;
            // A null or empty string hides the grid and shows the no-picture label instead.
            if (!TextUtils.isEmpty(pics)) {
                recycler_pic.setVisibility(View.VISIBLE);
                textNoPic.setVisibility(View.GONE);
                // The pictures arrive as one comma-separated string; "a.jpg,b.jpg" gives two
                // entries, and String.split drops trailing empty pieces, so "a.jpg," gives one.
                String[] arr = pics.split(",");
                // Clearing first keeps a repeated detail reply from adding the same pictures
                // twice.
                picList.clear();
                for (int i = 0; i < arr.length; i++) {
                    picList.add(arr[i]);
                }
                picAdapter.notifyDataSetChanged();
            } else {
                recycler_pic.setVisibility(View.GONE);
                textNoPic.setVisibility(View.VISIBLE);
            }

            if (complaintList != null) {
                // afterSalesType is used as a zero-based position, so a type of 1 shows the name
                // of the second complaint entry.
                textRefundReason.setText(complaintList.get(afterBean.afterSalesType).name);
            }
        }
    }

    @Override
    public void onGetPlayerMainSkillListSuccess(BaseObjectEntity<List<MainSkillBean>> entity) {

    }

    @Override
    public void onGetCosInfoSuccess(BaseObjectEntity<FileCosBean> result) {

    }

    @Override
    public void onGetComplaintTypeListSuccess(BaseObjectEntity<List<ComplaintItemBean>> result) {
        // The detail request is sent whenever the reply is non-null, even if its data is null; in
        // that case the refund reason is never filled in.
        if (result != null) {
            complaintList = result.data;
            // 再查询订单详情
            getOrderDetail();
        }
    }

    @Override
    public void onGetComplianceStateSuccess(BaseObjectEntity<Boolean> result) {

    }

    @Override
    public void onDoReadingComplianceSuccess(BaseObjectEntity<String> result) {

    }
}
