/*
 * Lets the user rate one order with one to five stars and up to five tags, then submit the rating.
 * init fills five selected stars to match the default rating of 5, then sends the tag request
 * (type 3 plus the current star count) and the order detail request one after the other without
 * waiting. Picking a new star count requests the tags again for that rating, and the reply
 * replaces the whole tag list, dropping any earlier selections. Submitting joins the selected tag
 * names with commas and posts them with the rating; on success the activity returns RESULT_OK and
 * finishes.
 */
package com.aldatec.xydd.ui.mine.order.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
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
import com.aldatec.xydd.ui.main.bean.PlayerStarBean;
import com.aldatec.xydd.ui.mine.adapter.CommentStarAdapter;
import com.aldatec.xydd.ui.mine.adapter.CommentTagAdapter;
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

/**
 * describe : 订单评论
 */
public class CommentOrderActivity extends BaseMvpActivity<OrderPresenter> implements OrderContract.View {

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
    @BindView(R.id.recycler_star)
    RecyclerView recycler_star;
    @BindView(R.id.textStarNumber)
    TextView textStarNumber;
    @BindView(R.id.recycler_tag)
    RecyclerView recycler_tag;
    @BindView(R.id.imageAnonymous)
    ImageView imageAnonymous;

    private OrderBean.OrderSubBean orderSubBean;
    private CommentStarAdapter starAdapter;
    private CommentTagAdapter tagAdapter;
    /**
     * After addStarData this holds exactly five entries, and selectStarNumber indexes positions 0
     * to 4 of it directly.
     */
    private List<PlayerStarBean> starList = new ArrayList<>();
    /**
     * Refilled in place from each tag reply; each bean's isSel flag is the only record of which
     * tags are selected.
     */
    private List<ComplaintItemBean> tagList = new ArrayList<>();
    private boolean isAnonymous = false;
    /**
     * Starts at 5 to match the five stars preselected in addStarData; once a star is tapped it
     * holds that star's position plus one.
     */
    private int starNumber = 5;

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
        orderSubBean = (OrderBean.OrderSubBean) getIntent().getSerializableExtra("orderSubBean");
        initTitleBar();
        // starAdapter is created here, and addStarData below calls notifyDataSetChanged on it, so
        // this step must come first.
        initStarRecyclerView(recycler_star);
        initTagRecyclerView(recycler_tag);
        addStarData();
        getTagData();
        getOrderDetail();
    }

    private void addStarData() {
        starList.clear();
        // All five stars start selected so the row matches the starting starNumber of 5.
        for (int i = 0; i < 5; i++) {
            PlayerStarBean bean = new PlayerStarBean();
            bean.isSel = true;
            starList.add(bean);
        }
        starAdapter.notifyDataSetChanged();
    }

    private void getTagData() {
        try {
            JSONObject json = new JSONObject();
            json.put("type", 3);
            // The tag list depends on the rating, so the current star count is part of the
            // request.
            json.put("star", starNumber);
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
            throw new RuntimeException(e);
        }
    }

    private void initStarRecyclerView(RecyclerView recycle) {
        recycle.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycle.setLayoutManager(linearLayoutManager);
        recycle.setNestedScrollingEnabled(false);
        starAdapter = new CommentStarAdapter(this, starList);
        starAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectStarNumber(position);
            }
        });
        recycle.setAdapter(starAdapter);
    }

    private void selectStarNumber(int position) {
        // Tapping position 2 sets starNumber to 3, selects stars 0 to 2, clears stars 3 and 4 and
        // shows "3.0".
        starNumber = position + 1;
        // Requests the tags for the new rating; the reply replaces tagList, so tags picked under
        // the old rating are lost.
        getTagData();
        for (int i = 0; i < 5; i++) {
            if (i <= position) {
                starList.get(i).isSel = true;
            } else {
                starList.get(i).isSel = false;
            }
        }
        starAdapter.notifyDataSetChanged();
        textStarNumber.setText(starNumber + ".0");
    }

    private void initTagRecyclerView(RecyclerView recycle) {
        recycle.setHasFixedSize(true);
        // Three tags are placed on each row.
        recycle.setLayoutManager(new GridLayoutManager(this, 3));
        recycle.setNestedScrollingEnabled(false);
        tagAdapter = new CommentTagAdapter(this, tagList);
        tagAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectTag(position);
            }
        });
        recycle.setAdapter(tagAdapter);
    }

    @OnClick({R.id.layoutAnonymous, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layoutAnonymous:
                selectAnonymous();
                break;
            case R.id.btn_confirm:
                doSubmit();
                break;
        }
    }

    private void selectTag(int position) {
        ComplaintItemBean bean = tagList.get(position);
        // Deselecting is always allowed; only selecting a new tag is checked against the limit.
        if (bean.isSel) {
            bean.isSel = false;
        } else {
            List<ComplaintItemBean> list = getSelectedTagList();
            // With five tags already selected, a tap on a sixth shows a warning and leaves it
            // unselected, so the count never goes above five.
            if (list.size() == 5) {
                Toasty.warning(this, "最多选择5个标签").show();
            } else {
                bean.isSel = true;
            }
        }
        tagAdapter.notifyDataSetChanged();
    }

    private List<ComplaintItemBean> getSelectedTagList() {
        List<ComplaintItemBean> list = new ArrayList<>();
        for (int i = 0; i < tagList.size(); i++) {
            ComplaintItemBean bean = tagList.get(i);
            if (bean.isSel) {
                list.add(bean);
            }
        }
        return list;
    }

    private void selectAnonymous() {
        if (isAnonymous) {
            // The icon is set for the state being switched to: while isAnonymous is true the
            // unchecked icon is shown, and then the flag flips to false.
            imageAnonymous.setImageResource(R.mipmap.image_no_check_icon);
        } else {
            imageAnonymous.setImageResource(R.mipmap.image_checked_icon);
        }
        isAnonymous = !isAnonymous;
    }

    private void doSubmit() {
        List<ComplaintItemBean> list = getSelectedTagList();
        // At least one tag is required; with none selected a warning is shown and no request is
        // sent.
        if (list.size() == 0) {
            Toasty.warning(this, "请选择标签").show();
            return;
        }
        // Joins the names with commas but no trailing comma: tags "A" and "B" give "A,B".
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < list.size(); i++) {
            ComplaintItemBean bean = list.get(i);
            if (i == (list.size() - 1)) {
                sb.append(bean.name);
            } else {
                sb.append(bean.name + ",");
            }
        }
        try {
            JSONObject json = new JSONObject();
            json.put("orderFormId", orderSubBean.id);
            json.put("comment", sb.toString());
            json.put("fiveStarRating", starNumber);
            // An empty string is always sent for the image field.
            json.put("commentImage", "");
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
            mPresenter.doOrderComment(body);
        } catch (JSONException e) {
            // If building the JSON fails, only the stack trace is printed and no comment is sent.
            e.printStackTrace();
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_mine_comment_order;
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
        // RESULT_OK tells the screen that started this one that the comment was accepted.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onGetOrderCancelToastSuccess(BaseObjectEntity<String> entity) {

    }

    @Override
    public void onGetOrderInfoSuccess(BaseObjectEntity<OrderDetailBean> entity) {
        if (entity != null) {
            OrderDetailBean bean = entity.data;
            if (bean != null) {
                showOrderDetail(bean);
            }
        }
    }

    private void showOrderDetail(OrderDetailBean bean) {
        Glide.with(this).load(bean.cover).placeholder(R.mipmap.img_default_banner).into(imageAvatar);
        // The name and skill type come from the intent's bean; only the cover and the description
        // come from the detail response.
        textName.setText(orderSubBean.playmateStaffInfoVo.aliasName);
        textProjectType.setText(orderSubBean.skillTypeName);
        textProjectType.setTextColor(0xFF2DB88A);
        textProjectType.setBackgroundResource(R.drawable.order_bg_all_green_4_e1f6ed);
        textOrderDesc.setText(bean.descr);
    }

    @Override
    public void onGetPlayerMainSkillListSuccess(BaseObjectEntity<List<MainSkillBean>> entity) {

    }

    @Override
    public void onGetCosInfoSuccess(BaseObjectEntity<FileCosBean> result) {

    }

    @Override
    public void onGetComplaintTypeListSuccess(BaseObjectEntity<List<ComplaintItemBean>> result) {
        if (result != null) {
            List<ComplaintItemBean> list = result.data;
            // The whole list is replaced on each reply, which also clears any tags selected before
            // it came in.
            tagList.clear();
            tagList.addAll(list);
            tagAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onGetComplianceStateSuccess(BaseObjectEntity<Boolean> result) {

    }

    @Override
    public void onDoReadingComplianceSuccess(BaseObjectEntity<String> result) {

    }
}
