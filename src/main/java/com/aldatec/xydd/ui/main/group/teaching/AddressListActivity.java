/*
 * Shows the user's saved addresses in a pull-to-refresh list and works as a picker: tapping a row
 * returns that address to the caller under "addressBean" with RESULT_OK. init attaches an
 * AddressPresenter and requests the list. Each later reload goes through the same get_address_list
 * call, whose success callback refills addressList in place and then switches between the list and
 * the empty view. Deletes and default toggles reload once the presenter reports success. The add
 * and edit screens are started with request code 1000, and either one triggers a reload when it
 * returns RESULT_OK.
 */
package com.aldatec.xydd.ui.main.group.teaching;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.aldatec.xydd.R;
import com.aldatec.xydd.base.BaseMvpActivity;
import com.aldatec.xydd.dialog.DeleteNoticeDialog;
import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.interfaces.OnAddressOptionListener;
import com.aldatec.xydd.interfaces.OnDialogDeleteClickListener;
import com.aldatec.xydd.mvp.contract.AddressContract;
import com.aldatec.xydd.mvp.presenter.AddressPresenter;
import com.aldatec.xydd.ui.main.adapter.AddressAdapter;
import com.aldatec.xydd.ui.main.bean.AddressBean;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class AddressListActivity extends BaseMvpActivity<AddressPresenter> implements AddressContract.View
{
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_address)
    RecyclerView recycler_address;

    @BindView(R.id.layoutNoData)
    LinearLayout layoutNoData;

    private AddressAdapter addressAdapter;
    /**
     * AddressAdapter is given this same list instance, so it is cleared and refilled rather than
     * replaced. Positions from adapter callbacks therefore index straight into it.
     */
    private List<AddressBean.AddressSubBean> addressList = new ArrayList<>();

    @Override
    protected int setLayoutId()
    {
        return R.layout.activity_address_list;
    }

    @Override
    protected void init()
    {
        // The presenter must be attached before the get_address_list call at the end of init,
        // because its results are delivered back through this view.
        mPresenter = new AddressPresenter();
        mPresenter.attachView(this);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .navigationBarColor(R.color.white)
                .fitsSystemWindows(true).init();
        initTitleBar();

        initRefresh();

        initAddressRecyclerView(recycler_address);

        mPresenter.get_address_list();
    }

    private void initRefresh()
    {
        //设置默认 Header
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator()
        {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout)
            {
                // 设置主题颜色
                layout.setPrimaryColorsId(R.color.translucent, R.color._333);
                //指定为经典Header
                return new ClassicsHeader(context).setDrawableSize(20).setTextSizeTitle(13);
            }
        });

        refreshLayout.setEnableRefresh(true);
        // Only pull-down refresh is enabled, because the whole list is fetched in one request with
        // no paging.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener()
        {
            @Override
            public void onRefresh(RefreshLayout refreshlayout)
            {
                // The spinner started by this pull is stopped in onGetAddressListSuccess, onError
                // or onNetError, since each of them calls finishRefresh.
                mPresenter.get_address_list();
            }
        });
    }

    private void showNoData()
    {
        // This runs after every list load, even when the response or its data was null. In that
        // case the view reflects whatever addressList already held.
        if (addressList.size() == 0)
        {
            layoutNoData.setVisibility(View.VISIBLE);
            recycler_address.setVisibility(View.GONE);
        }
        else
        {
            layoutNoData.setVisibility(View.GONE);
            recycler_address.setVisibility(View.VISIBLE);
        }
    }

    private void initAddressRecyclerView(RecyclerView addressRecyclerView)
    {
        addressRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        addressRecyclerView.setNestedScrollingEnabled(false);
        addressAdapter = new AddressAdapter(this, addressList);
        addressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position)
            {
                // 返回选中的地址
                AddressBean.AddressSubBean addressSubBean = addressList.get(position);
                // The tapped row's bean is handed back under "addressBean" and the screen closes,
                // so choosing an address ends this activity.
                Intent intent = new Intent();
                intent.putExtra("addressBean", addressSubBean);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        addressAdapter.setOnAddressOptionListener(new OnAddressOptionListener()
        {
            @Override
            public void onAddressEdit(int position)
            {
                doEditAddress(position);
            }

            @Override
            public void onAddressSetDefault(int position)
            {
                doSetDefaultAddress(position);
            }

            @Override
            public void onAddressDelete(int position)
            {
                doDeleteAddress(position);
            }
        });
        addressRecyclerView.setAdapter(addressAdapter);
    }

    private void doEditAddress(int position)
    {
        AddressBean.AddressSubBean addressBean = addressList.get(position);
        Intent addIntent = new Intent(AddressListActivity.this, AddressEditActivity.class);
        addIntent.putExtra("addressBean", addressBean);
        // Edit and add share request code 1000, so onActivityResult reloads the list after a
        // successful return from either screen.
        startActivityForResult(addIntent, 1000);
    }

    private void doSetDefaultAddress(int position)
    {
        AddressBean.AddressSubBean addressBean = addressList.get(position);
        // The flag is flipped before sending. A row with isDefault 1 is sent as 0, and any other
        // value (0, or for example 2) is sent as 1.
        int isDefault = addressBean.isDefault;
        try
        {
            JSONObject contentObject = new JSONObject();
            contentObject.put("id", addressBean.id);
            contentObject.put("isDefault", isDefault == 1 ? 0 : 1);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    contentObject.toString());

            // The request carries only id and the new flag. The row changes on screen only after
            // onUpdateAddressSuccess reloads the list.
            mPresenter.update_address(body);
        }
        catch (JSONException e)
        {
            // If building the JSON fails, the exception is only printed: no request is sent and
            // the user gets no message.
            e.printStackTrace();
        }
    }

    private void doDeleteAddress(int position)
    {
        DeleteNoticeDialog dialog = new DeleteNoticeDialog(AddressListActivity.this, R.style.commonDialog);
        dialog.setOnDialogDeleteClickListener(new OnDialogDeleteClickListener()
        {
            @Override
            public void onDialogDeleteClick()
            {
                // The position is captured when the dialog opens, and the row is looked up only
                // once the user confirms.
                doDeleteAddressRequest(position);
            }
        });
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        dialog.setContent("确认删除该地址吗？");
    }

    private void doDeleteAddressRequest(int position)
    {
        try
        {
            JSONObject deleteObject = new JSONObject();
            AddressBean.AddressSubBean addressBean = addressList.get(position);
            deleteObject.put("id", addressBean.id);

            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    deleteObject.toString());

            // Only the id is sent. The toast and the reload follow in onDeleteAddressSuccess.
            mPresenter.delete_address(body);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.btn_add_address})
    public void onViewClicked(View view)
    {
        if (view.getId() == R.id.btn_add_address)
        {
            doAddAddress();
        }
    }

    private void doAddAddress()
    {
        Intent addIntent = new Intent(AddressListActivity.this, AddressAddActivity.class);
        startActivityForResult(addIntent, 1000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // A canceled or failed result from the add or edit screen leaves the current list as it
        // is.
        if (requestCode == 1000)
        {
            if (resultCode == RESULT_OK)
            {
                mPresenter.get_address_list();
            }
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }


    private void initTitleBar()
    {
        mTitleBar.setOnTitleBarListener(new OnTitleBarListener()
        {
            @Override
            public void onLeftClick(View v)
            {
                finish();
            }

            @Override
            public void onTitleClick(View v)
            {

            }

            @Override
            public void onRightClick(View v)
            {

            }
        });
    }

    @Override
    public void showLoading()
    {
        showProgressDialog("请求中...");
    }

    @Override
    public void hideLoading()
    {
        dismissProgressDialog();
    }

    @Override
    public void onError(String message)
    {
        // The refresh spinner is stopped on any presenter error, and the presenter's message is
        // shown. onNetError below ignores its message and shows fixed text instead.
        refreshLayout.finishRefresh();
        Toasty.error(this, message, Toast.LENGTH_SHORT, true).show();
    }

    @Override
    public void onNetError(String message)
    {
        refreshLayout.finishRefresh();
        Toasty.error(this, "网络异常，请稍后重试", Toast.LENGTH_SHORT, true).show();
    }

    @Override
    public void onGetAddressListSuccess(BaseObjectEntity<AddressBean> mObject)
    {
        // If the response or its data is null, the previous rows are kept. The spinner is still
        // stopped and the empty view is still re-evaluated.
        if (mObject != null)
        {
            AddressBean addressBeanPage = mObject.data;
            if (addressBeanPage != null)
            {
                List<AddressBean.AddressSubBean> list = addressBeanPage.rows;
                addressList.clear();
                addressList.addAll(list);
                addressAdapter.notifyDataSetChanged();
            }
        }
        refreshLayout.finishRefresh();
        showNoData();
    }

    @Override
    public void onAddAddressSuccess(BaseObjectEntity object)
    {

    }

    @Override
    public void onDeleteAddressSuccess(BaseObjectEntity object)
    {
        Toasty.success(this, "地址已删除", Toast.LENGTH_SHORT).show();
        // After a delete the whole list is re-fetched rather than removing the row locally.
        mPresenter.get_address_list();
    }

    @Override
    public void onUpdateAddressSuccess(BaseObjectEntity object)
    {
        // A default toggle becomes visible only through this reload, because the local bean is
        // never changed.
        mPresenter.get_address_list();
    }

}
