/*
 * Shows one feedback record passed in through the intent: its text, a masked phone number and a
 * row-based flex grid of its pictures. init reads the record, wires the title bar and the picture
 * list, then fills the views. The picture grid must exist before the data is shown, because
 * showFeedbackData refreshes its adapter. Tapping a picture opens PhotoScanActivity, and the title
 * bar's left button closes the screen. The presenter is attached so the screen meets
 * FeedbackContract.View, though no request is issued here.
 */
package com.aldatec.xydd.ui.mine.feedback;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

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
import com.aldatec.xydd.mvp.contract.FeedbackContract;
import com.aldatec.xydd.mvp.presenter.FeedbackPresenter;
import com.aldatec.xydd.play_with.PhotoScanActivity;
import com.aldatec.xydd.ui.mine.adapter.PicAdapter;
import com.aldatec.xydd.ui.mine.bean.FeedbackRecordBean;
import com.aldatec.xydd.utils.Utils;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

/**
 * 意见反馈详情
 */
public class FeedbackDetailActivity extends BaseMvpActivity<FeedbackPresenter> implements FeedbackContract.View {


    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.textContent)
    TextView textContent;
    @BindView(R.id.textPhone)
    TextView textPhone;
    @BindView(R.id.recycler_pic)
    RecyclerView recycler_pic;

    /**
     * Record sent under the key "recordBean" by FeedbackRecordActivity. It stays null if that
     * extra is absent, and then the views keep their layout defaults.
     */
    private FeedbackRecordBean recordBean;

    /**
     * Picture URLs handed to PicAdapter. The list is refilled in place rather than replaced, so
     * the reference given to the adapter stays the one that gets updated.
     */
    private ArrayList<String> picList = new ArrayList<>();
    private PicAdapter picAdapter;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_mine_feedback_detail;
    }

    @Override
    protected void init() {
        mPresenter = new FeedbackPresenter();
        mPresenter.attachView(this);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .navigationBarColor(R.color.white)
                .fitsSystemWindows(true)
                .init();

        // getSerializableExtra returns null when no such extra is set, and showFeedbackData checks
        // for that.
        recordBean = (FeedbackRecordBean) getIntent().getSerializableExtra("recordBean");

        initTitleBar();
        // Must run before showFeedbackData, which calls notifyDataSetChanged on the picAdapter
        // created here.
        initRecyclerView(recycler_pic);
        showFeedbackData();
    }

    private void showFeedbackData() {
        if (recordBean != null) {
            textContent.setText(recordBean.title);
            textPhone.setText(Utils.hidePhoneNumber(recordBean.phone));

            // The image field holds comma-separated URLs: "a.jpg,b.jpg" gives two entries, while
            // "a.jpg," gives one because split drops trailing empty strings. A null or empty value
            // yields no pictures instead of a single empty entry.
            String[] split = recordBean.image == null || recordBean.image.isEmpty()
                    ? new String[0] : recordBean.image.split(",");

            // Cleared first so that a repeated call does not append duplicate URLs.
            picList.clear();

            for (int i = 0; i < split.length; i++) {
                picList.add(split[i]);
            }

            picAdapter.notifyDataSetChanged();

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    private void initRecyclerView(RecyclerView recyclerView) {
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
        //flex_direction属性决定主轴的方向（即项目的排列方向）。类似 LinearLayout 的 vertical 和 horizontal。
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        // Pictures are placed left to right from the start of each row.
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        recyclerView.setLayoutManager(flexboxLayoutManager);
        //初始化适配器
        picAdapter = new PicAdapter(this, picList);
        picAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(FeedbackDetailActivity.this, PhotoScanActivity.class);
                // Sends the tapped index together with the full URL list, not just the one URL.
                intent.putExtra("currentPosition", position);
                intent.putExtra("mUrlList", picList);
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(picAdapter);
    }


    private void initTitleBar() {
        mTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                FeedbackDetailActivity.this.finish();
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
    public void showLoading() {
        showProgressDialog("请求中...");
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }

    @Override
    public void onError(String msg) {
        Toasty.error(this, msg, Toast.LENGTH_SHORT, true).show();
    }

    @Override
    public void onNetError(String msg) {
        // The msg argument is ignored and a fixed network-error text is shown instead.
        Toasty.error(this, "网络异常，请稍后重试", Toast.LENGTH_SHORT, true).show();
    }

    /**
     * This screen makes no requests, so the remaining contract callbacks do nothing.
     */
    @Override
    public void onAddFeedbackSuccess(BaseObjectEntity addFeedbackBean) {

    }

    @Override
    public void onGetFeedbackListSuccess(BaseObjectEntity<List<FeedbackRecordBean>> feedbackListBean) {

    }

    @Override
    public void onGetCosInfoSuccess(BaseObjectEntity<FileCosBean> fileCosInfo) {

    }
}
