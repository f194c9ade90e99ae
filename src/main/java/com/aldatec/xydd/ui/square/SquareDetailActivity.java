/*
 * Shows one square post passed in as a serialized SquareBean.SquareItemBean extra: avatar,
 * nickname, content, a relative publish time and an auto-looping image banner. init attaches a
 * LoginPresenter with this activity as its view, styles the system bars, and then fills the views
 * and builds the banner only when the extra is present. Each banner page loads its image as a
 * bitmap, so the first page can set the banner height from its aspect ratio, and tapping any page
 * opens PhotoScanActivity at that index. Of the LoginContract.View callbacks, only showLoading,
 * hideLoading, onError and onNetError have bodies.
 */
package com.aldatec.xydd.ui.square;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.gyf.immersionbar.ImmersionBar;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.RectangleIndicator;
import com.aldatec.xydd.R;
import com.aldatec.xydd.base.BaseMvpActivity;
import com.aldatec.xydd.entity.AliKeyEntity;
import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.entity.FileCosBean;
import com.aldatec.xydd.entity.LoginEntity;
import com.aldatec.xydd.entity.UpgradeInfoEntity;
import com.aldatec.xydd.mvp.contract.LoginContract;
import com.aldatec.xydd.mvp.presenter.LoginPresenter;
import com.aldatec.xydd.play_with.PhotoScanActivity;
import com.aldatec.xydd.ui.message.bean.MessageBean;
import com.aldatec.xydd.ui.mine.bean.OrderBean;
import com.aldatec.xydd.ui.mine.bean.OrderDetailBean;
import com.aldatec.xydd.ui.square.bean.SquareBean;
import com.aldatec.xydd.utils.DateUtils;
import com.aldatec.xydd.utils.SPHelper;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;

public class SquareDetailActivity extends BaseMvpActivity<LoginPresenter> implements LoginContract.View {

    @BindView(R.id.imageAvatar)
    ImageView imageAvatar;
    @BindView(R.id.textName)
    TextView textName;
    @BindView(R.id.textCare)
    TextView textCare;
    @BindView(R.id.textTitle)
    TextView textTitle;
    @BindView(R.id.textDate)
    TextView textDate;
    @BindView(R.id.banner)
    Banner banner;

    /**
     * Read once in init from the "squareItemBean" extra; it stays null when the extra is absent.
     */
    private SquareBean.SquareItemBean squareItemBean;
    /**
     * The same list feeds the banner adapter and is handed whole to PhotoScanActivity, so the page
     * indexes and the viewer's indexes line up.
     */
    private ArrayList<String> banner_data = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_square_details;
    }

    @Override
    protected void init() {
        // The presenter must be attached before any request, so that its loading and error results
        // reach the callbacks below.
        mPresenter = new LoginPresenter();
        mPresenter.attachView(this);

        // The white status and navigation bars with dark icons match the screen, and
        // fitsSystemWindows keeps the content out from under the status bar.
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.white)
                .navigationBarDarkIcon(true).navigationBarColor(R.color.white).fitsSystemWindows(true).init();

        squareItemBean = (SquareBean.SquareItemBean) getIntent().getSerializableExtra("squareItemBean");
        // Without the extra, every view keeps its layout defaults and the banner never gets an
        // adapter or starts.
        if (squareItemBean != null) {
            Glide.with(this).load(squareItemBean.avatar).placeholder(R.mipmap.img_default_banner).into(imageAvatar);
            textName.setText(squareItemBean.nickname);
            textTitle.setText(squareItemBean.content);
            // Builds text such as "发布于 " followed by whatever DateUtils.formatSmartTime returns
            // for createTime.
            textDate.setText("发布于 " + DateUtils.formatSmartTime(squareItemBean.createTime));

            // Clearing first keeps the list an exact copy of this post's images; images must not
            // be null, because ArrayList.addAll throws NullPointerException on null.
            banner_data.clear();
            banner_data.addAll(squareItemBean.images);

            // 展示轮播图
            initBanner();
        }

    }

    private void initBanner() {

        banner.setAdapter(new BannerImageAdapter<String>(banner_data) {

            @Override
            public void onBindView(BannerImageHolder holder, String data, final int position, int size) {

                // A CustomTarget receives the decoded Bitmap itself, which exposes the image's
                // pixel size before it is shown, something loading straight into the ImageView
                // would not give.
                CustomTarget<Bitmap> target = new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                        // Only the first image sizes the banner, so later pages are shown inside
                        // whatever height it set.
                        if (position == 0) {
                            // 首图
                            int w = resource.getWidth();
                            int h = resource.getHeight();

                            int screenWith = SPHelper.getScreenWidth();
                            // Scales the image to the full screen width and keeps its aspect
                            // ratio: a 720x960 image on a 1080-pixel screen gives 1080 / 720 × 960
                            // = 1440 pixels of height.
                            int viewH = (int) ((float) screenWith / w * h);

                            // Changing the existing params and setting them back makes the banner
                            // lay out again at the new height.
                            ViewGroup.LayoutParams lp = banner.getLayoutParams();
                            lp.height = viewH;

                            banner.setLayoutParams(lp);
                            banner.invalidate();
                        }

                        // The bitmap is placed by hand, because this target replaces Glide's own
                        // ImageView handling.
                        holder.imageView.setImageBitmap(resource);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }
                };
                // Binding the request to the activity ties it to the activity's lifecycle, and the
                // placeholder shows until onResourceReady runs.
                Glide.with(SquareDetailActivity.this).asBitmap().load(data).placeholder(R.mipmap.img_default_banner).into(target);

                // Opens the full-screen viewer at the tapped page; the URL list goes as a
                // Serializable extra, since ArrayList matches that putExtra overload.
                holder.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent intent = new Intent(SquareDetailActivity.this, PhotoScanActivity.class);
                        intent.putExtra("currentPosition", position);
                        intent.putExtra("mUrlList", banner_data);
                        startActivity(intent);
                    }
                });
            }
        });
        banner.setIndicator(new RectangleIndicator(this));

        // 自动滑动
        banner.isAutoLoop(true);
        // Called last, after the adapter, indicator and looping flag are all set.
        banner.start();
    }

    /**
     * Both views are bound to this handler, but only layoutBack has a case, and it closes the
     * screen.
     */
    @OnClick({R.id.layoutBack, R.id.textCare})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layoutBack:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showLoading() {
        // Shows a progress dialog with the fixed text "请求中..." until hideLoading dismisses it.
        showProgressDialog("请求中...");
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }

    @Override
    public void onError(String msg) {
        // Shows the message passed in from the presenter.
        Toasty.error(SquareDetailActivity.this, msg, Toast.LENGTH_SHORT, true).show();
    }

    @Override
    public void onNetError(String msg) {
        // Ignores msg and always shows the same network-failure text.
        Toasty.error(SquareDetailActivity.this, "网络异常，请稍后重试", Toast.LENGTH_SHORT, true).show();
    }

    /**
     * This and the following contract callbacks have empty bodies, so their responses make no
     * change on this screen.
     */
    @Override
    public void onGetUpgradeInfoSuccess(BaseObjectEntity<UpgradeInfoEntity> response) {

    }

    @Override
    public void onSendVerifyCodeSuccess(BaseObjectEntity response) {

    }

    @Override
    public void onGetLoginInfoSuccess(BaseObjectEntity<LoginEntity.AccountBean> response) {

    }

    @Override
    public void onLoginSuccess(BaseObjectEntity<LoginEntity> response) {

    }

    @Override
    public void onUpdateUserInfoSuccess(BaseObjectEntity response) {

    }

    @Override
    public void onGetCosInfoSuccess(BaseObjectEntity<FileCosBean> response) {

    }

    @Override
    public void onDoBindingPartnerSuccess(BaseObjectEntity response) {

    }

    @Override
    public void onUpdatePhoneSuccess(BaseObjectEntity response) {

    }

    @Override
    public void onUpdatePwdSuccess(BaseObjectEntity response) {

    }

    @Override
    public void onGetOrderListSuccess(BaseObjectEntity<OrderBean> response) {

    }

    @Override
    public void onGetMessageListSuccess(BaseObjectEntity<MessageBean> response) {

    }

    @Override
    public void onGetOrderInfoSuccess(BaseObjectEntity<OrderDetailBean> response) {

    }

    @Override
    public void onLogOffSuccess(BaseObjectEntity response) {

    }

    @Override
    public void onGetAliKeySuccess(BaseObjectEntity<AliKeyEntity> response) {

    }

    @Override
    public void onGetAliKeyError(String msg) {

    }

    @Override
    public void onSignOutSuccess(BaseObjectEntity response) {

    }

    @Override
    public void onGetNoticeListSuccess(BaseObjectEntity<MessageBean> response) {

    }

    @Override
    public void onGetAddressSwitchSuccess(BaseObjectEntity<Integer> response) {

    }

    @Override
    public void onGetLoginPhoneSuccess(BaseObjectEntity<LoginEntity> response) {

    }

}
