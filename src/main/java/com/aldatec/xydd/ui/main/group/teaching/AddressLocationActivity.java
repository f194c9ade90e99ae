/*
 * Lets the user pick an address on a map and hands it back to the caller as the activity result.
 * Once location permission is granted, initMap sets up the map and a location client. The first
 * good fix centres the map and starts a nearby POI search. After that, each camera stop (a drag, a
 * zoom or a list tap) updates currentLat/currentLng and searches again around the new centre,
 * unless a list tap has cleared isNeedSearch. Typing in the search box runs a keyword search
 * instead, and emptying the box goes back to a nearby search. Each result replaces addressPoiList,
 * selects its first entry and refreshes the adapter, and the confirm button returns the selected
 * entry.
 */
package com.aldatec.xydd.ui.main.group.teaching;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.aldatec.xydd.R;
import com.aldatec.xydd.base.BaseMvpActivity;
import com.aldatec.xydd.dialog.PermissionNoticeDialog;
import com.aldatec.xydd.entity.AliKeyEntity;
import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.entity.FileCosBean;
import com.aldatec.xydd.entity.LoginEntity;
import com.aldatec.xydd.entity.UpgradeInfoEntity;
import com.aldatec.xydd.interfaces.OnDialogConfirmClickListener;
import com.aldatec.xydd.mvp.contract.LoginContract;
import com.aldatec.xydd.mvp.presenter.LoginPresenter;
import com.aldatec.xydd.ui.main.adapter.AddressPoiAdapter;
import com.aldatec.xydd.ui.main.bean.AddressPoiBean;
import com.aldatec.xydd.ui.message.bean.MessageBean;
import com.aldatec.xydd.ui.mine.bean.OrderBean;
import com.aldatec.xydd.ui.mine.bean.OrderDetailBean;
import com.aldatec.xydd.widget.SafeTopPopupWindow;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own map location source and POI search listener, so location fixes and
 * search results arrive in the callbacks below. LoginContract.View is implemented so the activity
 * can be attached to the LoginPresenter created in init.
 */
public class AddressLocationActivity extends BaseMvpActivity<LoginPresenter> implements LoginContract.View, LocationSource
        , AMapLocationListener, PoiSearch.OnPoiSearchListener {
    private static final String SEARCH_TYPE = "餐饮服务|购物服务|生活服务";
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    //地址信息编辑输入框
    @BindView(R.id.editSearch)
    EditText editSearch;
    //地图控件
    @BindView(R.id.mapView)
    MapView mMapView;
    //地图中心标记
    @BindView(R.id.imageCenter)
    ImageView imageCenter;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_address_location;
    }

    /**
     * 地图对象
     */
    private AMap aMap;
    //定位需要的声明
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    //定位源对象
    private OnLocationChangedListener mListener;
    //当前经纬度
    private double currentLat;
    /**
     * Together with currentLat, holds the last camera centre or the first fix. Emptying the search
     * box searches around this point, which is 0,0 until something sets it.
     */
    private double currentLng;
    //动画执行对象
    private AnimatorSet animatorSet;
    //加载地址列表的控件
    @BindView(R.id.recycler_address)
    RecyclerView recycler_address;
    /**
     * Backing list shared with the adapter built in initPoiRecyclerView. It is changed in place
     * and never reassigned, so the adapter must be notified after every change.
     */
    private List<AddressPoiBean> addressPoiList = new ArrayList<>();
    private AddressPoiAdapter adapter;
    //选择的地址
    private AddressPoiBean selectAddressPoiBean;
    //是否已经定位成功
    private boolean isHasLocation = false;
    //拖动地图时是否需要搜索地址，点击列表时不需要搜索，直接根据地址移动地图即可
    private boolean isNeedSearch = true;

    /**
     * The map view's onCreate has to run before initPermission, because when permission is already
     * granted initMap runs at once and calls getMap.
     */
    @Override
    protected void init() {
        mPresenter = new LoginPresenter();
        mPresenter.attachView(this);
        //初始化沉浸式状态栏
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .navigationBarColor(R.color.white)
                .fitsSystemWindows(true)
                .init();
        initTitleBar();
        initEdit();
        //必须要写
        mMapView.onCreate(savedInstanceState);
        //获取位置权限后初始化地图对象
        initPermission();
        initPoiRecyclerView(recycler_address);
    }

    private void initPoiRecyclerView(RecyclerView recycler_address) {
        recycler_address.setLayoutManager(new LinearLayoutManager(this));
        recycler_address.setNestedScrollingEnabled(false);
        adapter = new AddressPoiAdapter(this, addressPoiList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectAddress(position);
            }
        });
        recycler_address.setAdapter(adapter);
    }

    /**
     * Moves the map to the tapped entry and marks it selected. For example, tapping position 2 in
     * a five-item list sets item 2 to selected and items 0, 1, 3 and 4 to unselected, then centres
     * the map at zoom 18.
     */
    private void selectAddress(int position) {
        selectAddressPoiBean = addressPoiList.get(position);
        LatLng latLng = new LatLng(selectAddressPoiBean.addressLatitude, selectAddressPoiBean.addressLongitude);
        // Cleared before moveCamera so that the resulting onCameraChangeFinish skips its search
        // once. Without this, the move would start a nearby search that replaces the list and
        // resets the selection to the first entry.
        isNeedSearch = false;
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 18));
        for (int i = 0; i < addressPoiList.size(); i++) {
            AddressPoiBean item = addressPoiList.get(i);
            if (i == position) {
                item.isSel = true;
            } else {
                item.isSel = false;
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 获取位置权限
     */
    private void initPermission() {
        // If permission is already granted, the map is built directly. Otherwise a non-cancelable
        // notice dialog and a top popup explain the request, and only the dialog's confirm starts
        // the system request. Any outcome other than a full grant closes the activity.
        if (XXPermissions.isGrantedPermission(this, Permission.ACCESS_FINE_LOCATION)) {
            initMap();
        } else {
            PermissionNoticeDialog noticeDialog = new PermissionNoticeDialog(this, R.style.commonDialog);
            noticeDialog.setOnDialogConfirmClickListener(new OnDialogConfirmClickListener() {
                @Override
                public void onDialogConfirmClick() {
                    XXPermissions.with(AddressLocationActivity.this)
                            .permission(Permission.ACCESS_FINE_LOCATION)
                            .request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean allGranted) {
                                    // The top popup is dismissed on both the granted and the
                                    // denied path before the result is acted on.
                                    dismissTopPermissionDialog();
                                    if (allGranted) {
                                        initMap();
                                    } else {
                                        Toasty.warning(AddressLocationActivity.this, "获取位置权限失败，请手动授予位置权限").show();
                                        finish();
                                    }
                                }

                                @Override
                                public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                                    dismissTopPermissionDialog();
                                    if (doNotAskAgain) {
                                        Toasty.warning(AddressLocationActivity.this, "被永久拒绝授权，请手动授予位置权限").show();
                                        finish();
                                    } else {
                                        Toasty.warning(AddressLocationActivity.this, "获取位置权限失败，请手动授予位置权限").show();
                                        finish();
                                    }
                                }
                            });
                }
            });
            noticeDialog.setCancelable(false);
            noticeDialog.show();
            noticeDialog.setPermission("允许APP访问你的位置？");
            noticeDialog.setPermissionDesc("用于定位，获取周边地址信息");
            showTopPermissionDialog();
        }
    }

    private void showTopPermissionDialog() {
        SafeTopPopupWindow.showInActivity(AddressLocationActivity.this, "获取位置权限\n用于定位，获取周边地址信息");
    }

    private void dismissTopPermissionDialog() {
        SafeTopPopupWindow.dismiss();
    }

    /**
     * 初始化地图对象
     */
    private void initMap() {
        // Makes this activity the map's location source and draws the my-location dot with a
        // custom centred icon. Colour 0 is fully transparent and the stroke width is 0, so the
        // accuracy circle is hidden. It then installs the camera listener that drives the nearby
        // search.
        aMap = mMapView.getMap();
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        //设置为普通模式
        aMap.setMapType(AMap.MAP_TYPE_NORMAL);
        //绑定定位源
        aMap.setLocationSource(this);
        //显示默认的“定位”按钮
        aMap.getUiSettings().setMyLocationButtonEnabled(true);
        //定义一个蓝点样式类
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        //连续定位时的间隔时间，单位为毫秒
        myLocationStyle.interval(2000);
        //定位蓝点精度范围的圆形边框的颜色。
        myLocationStyle.strokeColor(0);
        //描绘定位蓝点精度范围的圆形边框的宽度，单位是像素。
        myLocationStyle.strokeWidth(0f);
        //定位蓝点精度范围的圆形的填充颜色。
        myLocationStyle.radiusFillColor(0);
        //定位图标的锚点，相对于图标左上角的比例。
        myLocationStyle.anchor(0.5f, 0.5f);
        //定位蓝点的图标。
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.map_location_icon)));
        //定制定位蓝点样式
        aMap.setMyLocationStyle(myLocationStyle);
        //设置定位蓝点是否可见
        aMap.setMyLocationEnabled(true);
        //设置拖动、缩放地图结束监听
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // Runs after every drag, zoom or programmatic move. The new centre becomes the
                // reference point for empty-box searches, and the centre marker pulses.
                currentLat = cameraPosition.target.latitude;
                currentLng = cameraPosition.target.longitude;
                animTranslate();
                // One-shot skip: a list tap cleared the flag, so this move is not searched and the
                // flag is set back for the next drag.
                if (isNeedSearch) {
                    searchPoiAround(new LatLng(currentLat, currentLng));
                } else {
                    isNeedSearch = true;
                }
            }
        });
        //初始化定位引擎
        if (mlocationClient == null) {
            // Guarded because activate may already have created the client, and only one client
            // should exist.
            initLocation();
        }
    }

    /**
     * Pulses the centre marker by scaling both axes 1 to 0.5 to 1 over 300 ms, running together.
     * The set is built on the first call and reused on later calls.
     */
    public void animTranslate() {
        if (animatorSet == null) {
            animatorSet = new AnimatorSet();
            //X方向放大、缩小
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(imageCenter, "scaleX",
                    1f, 0.5f, 1f);
            scaleX.setDuration(300);
            //Y方向放大、缩小
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(imageCenter, "scaleY",
                    1f, 0.5f, 1f);
            scaleY.setDuration(300);
            //组合执行
            animatorSet.playTogether(scaleX, scaleY);
        }
        //启动执行动画
        animatorSet.start();
    }


    /**
     * 初始化定位引擎和启动
     */
    private void initLocation() {
        // Starts a high-accuracy client that reports every 2000 ms with mock locations refused.
        // onLocationChanged stops it after the first good fix, and any checked failure is rethrown
        // unchecked.
        try {
            //初始化定位
            mlocationClient = new AMapLocationClient(this);
            //设置定位回调监听
            mlocationClient.setLocationListener(this);
            //初始化定位参数
            mLocationOption = new AMapLocationClientOption();
            //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位间隔,单位毫秒
            mLocationOption.setInterval(2000);
            //打开扫描更新的时候，设置为true
            mLocationOption.setWifiActiveScan(true);
            //打开不允许模拟定位的时候，设置为false
            mLocationOption.setMockEnable(false);
            //给定位客户端对象设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            //启动定位
            mlocationClient.startLocation();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 定位回调，首次定位成功后停止定位
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Acts only on the first fix with error code 0 while the map has an active listener.
        // isHasLocation is never reset, so it blocks every later fix, even after deactivate and
        // activate create a new client.
        if (mListener != null && amapLocation != null
                && amapLocation.getErrorCode() == 0 && !isHasLocation) {
            isHasLocation = true;
            // If a list entry was tapped before the first fix, isNeedSearch is false, and the fix
            // neither moves the map nor searches, so the chosen place stays in view.
            if (isNeedSearch) {
                mListener.onLocationChanged(amapLocation);// 显示系统小蓝点
                currentLat = amapLocation.getLatitude();
                currentLng = amapLocation.getLongitude();
                LatLng latLng = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                searchPoiAround(latLng);
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 18));
            }
            // Location stops after this one fix, but the client stays alive until deactivate
            // destroys it.
            mlocationClient.stopLocation();
        }
    }

    /**
     * Asynchronous nearby search for the first page of up to 20 POIs within a 1000 m circle around
     * latLng, delivered to onPoiSearched. A new PoiSearch is created per call, so overlapping
     * searches may return in any order, and the last one to return fills the list.
     */
    private void searchPoiAround(LatLng latLng) {
        try {
            //根据经纬度搜索地址
            PoiSearch.Query query = new PoiSearch.Query("", "", "");
            query.setPageSize(20);
            query.setPageNum(1);
            PoiSearch poiSearch = new PoiSearch(this, query);

            poiSearch.setOnPoiSearchListener(this);
            PoiSearch.SearchBound searchBound = new PoiSearch.SearchBound(new LatLonPoint(latLng.latitude, latLng.longitude), 1000);
            poiSearch.setBound(searchBound);
            poiSearch.searchPOIAsyn();
        } catch (AMapException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Uses the same paging as the nearby search but sets no bound, so the results are not tied to
     * the map centre. Every edit that leaves text in the box starts one of these.
     */
    private void searchPoiByKeyWord(String keyword) {
        try {
            //根据关键字搜索地址
            PoiSearch.Query query = new PoiSearch.Query(keyword, "", "");
            query.setPageSize(20);
            query.setPageNum(1);
            PoiSearch poiSearch = new PoiSearch(this, query);
            poiSearch.setOnPoiSearchListener(this);
            poiSearch.searchPOIAsyn();
        } catch (AMapException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int resultCode) {
        // On a failure code or a null result, the previous list stays as it is and only a warning
        // toast is shown.
        if (resultCode == AMapException.CODE_AMAP_SUCCESS && poiResult != null) {
            // Cleared in place so the adapter, which holds this same list, sees the new contents.
            addressPoiList.clear();
            List<PoiItem> poiItems = poiResult.getPois();
            for (PoiItem item : poiItems) {
                AddressPoiBean bean = new AddressPoiBean();
                bean.addressLatitude = item.getLatLonPoint().getLatitude();
                bean.addressLongitude = item.getLatLonPoint().getLongitude();
                bean.economize = item.getProvinceName();
                bean.market = item.getCityName();
                bean.distinguish = item.getAdName();
                // Joins province, city, district, snippet and title with no separator. For
                // example, parts A, B, C, D and E give ABCDE.
                bean.addressName = item.getProvinceName() + item.getCityName() + item.getAdName()
                        + item.getSnippet() + item.getTitle();
                bean.title = item.getTitle();
                bean.street = item.getSnippet();
                bean.isSel = false;
                addressPoiList.add(bean);
            }
            // The first result becomes the default selection. An empty result leaves the previous
            // selectAddressPoiBean as it was.
            if (addressPoiList.size() > 0) {
                addressPoiList.get(0).isSel = true;
                selectAddressPoiBean = addressPoiList.get(0);
            }
            adapter.notifyDataSetChanged();
        } else {
            Toasty.warning(this, "未找到周边POI信息").show();
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    /**
     * 激活定位
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        // Called by the map when its my-location layer starts. Stores the listener that
        // onLocationChanged feeds, and creates the client if initMap has not.
        mListener = listener;
        if (mlocationClient == null) {
            initLocation();
        }
    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        // Stops and destroys the client and drops the listener. A later activate builds a new
        // client.
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    private void initEdit() {
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after every edit. When there is text, a keyword search runs; when the box
                // is cleared, a nearby search runs around the last camera centre.
                String searchKey = editSearch.getText().toString();
                if (!TextUtils.isEmpty(searchKey)) {
                    searchPoiByKeyWord(searchKey);
                } else {
                    searchPoiAround(new LatLng(currentLat, currentLng));
                }
            }
        });
    }

    @OnClick({
            R.id.btn_confirm
    })
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_confirm) {
            doConfirm();
        }
    }

    private void doConfirm() {
        Intent intent = new Intent();
        // This is the last tapped entry or the first result of the latest search. It is null if no
        // search has returned any items yet.
        intent.putExtra("addressPoiBean", selectAddressPoiBean);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 初始化TitleBar的事件
     */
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
    public void showLoading() {
        showProgressDialog("请求中...");
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }

    /**
     * Of the contract callbacks, only showLoading, hideLoading, onError and onNetError do
     * anything; this one and the other success callbacks are empty.
     */
    @Override
    public void onGetUpgradeInfoSuccess(BaseObjectEntity<UpgradeInfoEntity> baseObjectEntity) {

    }

    @Override
    public void onGetCosInfoSuccess(BaseObjectEntity<FileCosBean> baseObjectEntity) {

    }

    @Override
    public void onGetOrderListSuccess(BaseObjectEntity<OrderBean> baseObjectEntity) {

    }

    @Override
    public void onGetOrderInfoSuccess(BaseObjectEntity<OrderDetailBean> baseObjectEntity) {

    }

    @Override
    public void onGetLoginPhoneSuccess(BaseObjectEntity<LoginEntity> baseObjectEntity) {

    }

    @Override
    public void onLoginSuccess(BaseObjectEntity<LoginEntity> baseObjectEntity) {

    }

    @Override
    public void onSendVerifyCodeSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onGetMessageListSuccess(BaseObjectEntity<MessageBean> baseObjectEntity) {

    }

    @Override
    public void onUpdateUserInfoSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onGetLoginInfoSuccess(BaseObjectEntity<LoginEntity.AccountBean> baseObjectEntity) {

    }

    @Override
    public void onUpdatePhoneSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onGetNoticeListSuccess(BaseObjectEntity<MessageBean> baseObjectEntity) {

    }

    @Override
    public void onLogOffSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onUpdatePwdSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onDoBindingPartnerSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onSignOutSuccess(BaseObjectEntity baseObjectEntity) {

    }

    @Override
    public void onGetAddressSwitchSuccess(BaseObjectEntity<Integer> baseObjectEntity) {

    }

    @Override
    public void onError(String msg) {
        Toasty.error(this, msg, Toast.LENGTH_SHORT, true).show();
    }

    @Override
    public void onNetError(String message) {
        // The message passed in is ignored, and a fixed network-error text is shown instead.
        Toasty.error(this, "网络异常，请稍后重试", Toast.LENGTH_SHORT, true).show();
    }

    @Override
    public void onGetAliKeySuccess(BaseObjectEntity<AliKeyEntity> model) {

    }

    @Override
    public void onGetAliKeyError(String message) {

    }

    @Override
    public void onDestroy() {
        // mMapView is a bound view field, and unbind sets it to null, hence the null checks here
        // and in the other lifecycle methods.
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView.onResume ()，实现地图生命周期管理
        if (mMapView != null) {
            mMapView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView.onPause ()，实现地图生命周期管理
        if (mMapView != null) {
            mMapView.onPause();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState (outState)，实现地图生命周期管理
        if (mMapView != null) {
            mMapView.onSaveInstanceState(outState);
        }
    }
}
