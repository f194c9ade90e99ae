/*
 * Shows a drawing pad for a handwritten signature and returns it as a PNG in the cache directory,
 * passed back both as a FileProvider content URI and as an absolute path. Clear and undo act on
 * the pad directly, and confirm saves the image and finishes. The presenter is attached and the
 * view contract is implemented, but no request is issued here, so apart from loading and error
 * handling the callbacks are empty.
 */
package com.aldatec.xydd.ui.mine.settled;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.aldatec.xydd.R;
import com.aldatec.xydd.base.BaseMvpActivity;
import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.entity.FileCosBean;
import com.aldatec.xydd.mvp.contract.PublishInfoContract;
import com.aldatec.xydd.mvp.presenter.PublishInfoPresenter;
import com.aldatec.xydd.ui.main.bean.AddressBean;
import com.aldatec.xydd.ui.mine.bean.PersonalSettledBean;
import com.aldatec.xydd.ui.publish.bean.PublishDetailBean;
import com.aldatec.xydd.widget.SignatureView;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.io.FileOutputStream;

public class SignatureActivity extends BaseMvpActivity<PublishInfoPresenter> implements PublishInfoContract.View {

    @BindView(R.id.signView)
    SignatureView signView;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_mine_settled_signature;
    }

    @Override
    protected void init() {
        mPresenter = new PublishInfoPresenter();
        mPresenter.attachView(this);
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.white).navigationBarDarkIcon(true).navigationBarColor(R.color.white).fitsSystemWindows(true).init();
    }

    @OnClick({R.id.btnClear, R.id.btnConfirm, R.id.btnUndo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnClear:
                signView.clear();
                break;
            case R.id.btnConfirm:
                confirmSignature();
                break;
            case R.id.btnUndo:
                signView.undo();
                break;
        }
    }

    /**
     * An empty pad finishes with RESULT_CANCELED and no data, which the caller treats as no
     * signature.
     */
    private void confirmSignature() {
        if (signView.isEmpty()) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        Bitmap bitmap = signView.exportBitmap();
        try {
            // A millisecond timestamp in the name keeps successive signatures from overwriting
            // each other in the cache.
            File file = new File(getCacheDir(),
                    "signature_" + System.currentTimeMillis() + ".png");
            try (FileOutputStream fos = new FileOutputStream(file)) {
                // PNG is lossless and ignores the quality value, so 100 only satisfies the call.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            }
            // The authority must match a FileProvider declared for this package with the suffix
            // .fileProvider; otherwise getUriForFile throws and the result becomes
            // RESULT_CANCELED.
            Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileProvider", file);
            Intent intent = new Intent()
                    .putExtra("signature_uri", uri)
                    .putExtra("signature_path", file.getAbsolutePath());
            // The read grant lets the caller open the URI, and the path is sent as well as a
            // fallback.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            setResult(RESULT_OK, intent);
        } catch (Exception e) {
            setResult(RESULT_CANCELED);
        }
        finish();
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
    public void onError(String msg) {
        Toasty.error(this, msg, Toast.LENGTH_SHORT, true).show();
    }

    @Override
    public void onNetError(String msg) {
        Toasty.error(this, "网络异常，请稍后重试", Toast.LENGTH_SHORT, true).show();
    }

    @Override
    public void onIsUserJoinBasicInformationSuccess(BaseObjectEntity<PersonalSettledBean> model) {

    }

    @Override
    public void onGetPublishDetailSuccess(BaseObjectEntity<PublishDetailBean> model) {

    }

    @Override
    public void onGetPricePublishDetailSuccess(BaseObjectEntity<PublishDetailBean> model) {

    }

    @Override
    public void onGetSettledSkillDetailSuccess(BaseObjectEntity<PublishDetailBean> model) {

    }

    @Override
    public void onDoGetPricePublishSuccess(BaseObjectEntity<PublishDetailBean> model) {

    }

    @Override
    public void onGetAddressListSuccess(BaseObjectEntity<AddressBean> model) {

    }

    @Override
    public void onDoSubmitPublishSuccess(BaseObjectEntity<String> model) {

    }

    @Override
    public void onAddSettledSkillSuccess(BaseObjectEntity<String> model) {

    }

    @Override
    public void onGetCosInfoSuccess(BaseObjectEntity<FileCosBean> model) {

    }
}
