/*
 * Mirrors the screen base for fragments, but tied to the view's lifecycle. Views are bound in
 * onCreateView and init runs in onViewCreated. In onDestroyView the presenter is detached and the
 * views are unbound, so a fragment kept on the back stack loses its bindings with its view and
 * binds again when a new view is made.
 */
package com.aldatec.xydd.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import autodispose2.AutoDispose;
import autodispose2.AutoDisposeConverter;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;
import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base tab/page with a presenter: inflates the layout, binds its views and runs {@link #init()}.
 */
public abstract class BaseMvpFragment<P extends BasePresenter> extends Fragment {
    protected P mPresenter;
    private Unbinder unbinder;
    private ProgressDialog progressDialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false; the fragment manager adds the returned view to the container.
        View view = inflater.inflate(setLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    protected abstract int setLayoutId();

    protected abstract void init();

    public void showProgressDialog(String message) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setCancelable(false);
        }
        progressDialog.setMessage(message);
        // Shown without checking whether the host is finishing.
        progressDialog.show();
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Scoped to getViewLifecycleOwner, which throws when the fragment has no view, so call it
        // only between onCreateView and onDestroyView.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getViewLifecycleOwner(), Lifecycle.Event.ON_DESTROY));
    }

    @Override
    public void onDestroyView() {
        dismissProgressDialog();
        // Detaching here means results that arrive while the fragment has no view find mView null.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }
}
