/*
 * Runs the same start for every screen: layout, then view binding, then stack registration, then
 * init. onDestroy undoes these steps. It also owns one progress dialog, created on first use and
 * reused, and an AutoDispose converter that ends Rx chains at ON_DESTROY.
 */
package com.aldatec.xydd.base;

import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import com.aldatec.xydd.utils.ActivityStackManager;

import autodispose2.AutoDispose;
import autodispose2.AutoDisposeConverter;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;
import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base screen: sets the layout, binds its views through the ButterKnife binders, keeps the screen in
 * ActivityStackManager and runs {@link #init()}.
 */
public abstract class BaseActivity extends AppCompatActivity {
    private Unbinder unbinder;
    private ProgressDialog progressDialog;
    /**
     * The Bundle from onCreate, kept so init and later code can read restored state.
     */
    protected Bundle savedInstanceState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.savedInstanceState = savedInstanceState;
        setContentView(setLayoutId());
        // Must follow setContentView, and init runs after both, so init can use the bound fields.
        unbinder = ButterKnife.bind(this);
        ActivityStackManager.getInstance().addActivity(this);
        init();
    }

    protected abstract int setLayoutId();

    protected abstract void init();

    public void showProgressDialog(String message) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
        }
        progressDialog.setMessage(message);
        // The message is still updated, but nothing is shown once the screen is finishing.
        if (!isFinishing()) {
            progressDialog.show();
        }
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    @Override
    protected void onDestroy() {
        dismissProgressDialog();
        ActivityStackManager.getInstance().removeActivity(this);
        if (unbinder != null) {
            // Unbinding a second time throws, so this runs once per onCreate.
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
