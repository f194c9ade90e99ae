/*
 * Runs the home tab: it gets location permission, takes one high-accuracy fix from the AMap
 * client, stores the city and coordinates in SPHelper, and then asks the presenter for the
 * top-level skill categories. init creates the presenter and both RecyclerViews before the
 * permission flow and the banner request begin, so the adapters exist before any request is sent.
 * Category results fill dataList, which backs the horizontal top list. The selected index
 * currentMainTab decides which entry's children are copied into projectTypeList for the vertical
 * list. A city picked in the picker comes back through onActivityResult and triggers the same
 * category reload, while banner results rebuild the Banner and send taps to the settlement or
 * agent screens.
 */
package com.aldatec.xydd.fragment.news;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.RectangleIndicator;
import com.aldatec.xydd.R;
import com.aldatec.xydd.agent.agent_model.bean.AgentSubBenefitBean;
import com.aldatec.xydd.base.BaseMvpFragment;
import com.aldatec.xydd.dialog.PermissionNoticeDialog;
import com.aldatec.xydd.dialog.RefusePermissionDialog;
import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.entity.HomeBannerBean;
import com.aldatec.xydd.entity.LoginEntity;
import com.aldatec.xydd.entity.MainSkillBean;
import com.aldatec.xydd.interfaces.OnDialogConfirmClickListener;
import com.aldatec.xydd.mvp.contract.PlayerMainContract;
import com.aldatec.xydd.mvp.presenter.PlayerMainPresenter;
import com.aldatec.xydd.ui.MainNewActivity;
import com.aldatec.xydd.ui.main.MainSkillDetailNewActivity;
import com.aldatec.xydd.ui.main.adapter.ProjectTopAdapter;
import com.aldatec.xydd.ui.main.adapter.ProjectTypeNewAdapter;
import com.aldatec.xydd.ui.main.bean.AddressBean;
import com.aldatec.xydd.ui.main.bean.DetailPlayerCommentBean;
import com.aldatec.xydd.ui.main.bean.PlayerBean;
import com.aldatec.xydd.ui.main.bean.PlayerDetailInfoBean;
import com.aldatec.xydd.ui.main.bean.PriceInfoBean;
import com.aldatec.xydd.ui.main.bean.SkillInfoBean;
import com.aldatec.xydd.ui.main.bean.TravelInfoBean;
import com.aldatec.xydd.ui.mine.bean.PersonalSettledBean;
import com.aldatec.xydd.ui.mine.settled.SettledAgentPersonalInfoActivity;
import com.aldatec.xydd.ui.mine.settled.SettledPersonalInfoActivity;
import com.aldatec.xydd.ui.publish.PublishSelectCityActivity;
import com.aldatec.xydd.utils.SPHelper;
import com.aldatec.xydd.widget.SafeTopPopupWindow;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

public class MainNewFragment extends BaseMvpFragment<PlayerMainPresenter> implements PlayerMainContract.View {

    /**
     * Backing list for the banner adapter. It is cleared and refilled in place on each banner
     * response, and then initBanner sets a new adapter over it.
     */
    private List<HomeBannerBean> banner_data = new ArrayList<>();

    @BindView(R.id.app_bar)
    AppBarLayout app_bar;
    @BindView(R.id.marginView)
    View marginView;

    @BindView(R.id.layoutNoData)
    LinearLayout layoutNoData;
    @BindView(R.id.scrollView)
    LinearLayout scrollView;

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.recycler_top_project)
    RecyclerView recycler_top_project;
    @BindView(R.id.recycler_project_type)
    RecyclerView recycler_project_type;

    @BindView(R.id.imageTextBg)
    ImageView imageTextBg;
    @BindView(R.id.textDesc)
    TextView textDesc;

    @BindView(R.id.textCityName)
    TextView textCityName;

    private ProjectTopAdapter projectTopAdapter;   //顶部服务项目适配器
    /**
     * Top-level categories shared by the top adapter, the selection logic and the detail launch.
     * It is only changed in place, so the adapter built in init keeps seeing the same list object.
     */
    private List<MainSkillBean> dataList = new ArrayList<>();

    private ProjectTypeNewAdapter projectTypeAdapter;
    /**
     * Children of the selected category, rebuilt by refreshProjectTypeList and shared with the
     * vertical adapter, which holds the same list object.
     */
    private List<MainSkillBean.SkillFieldBean> projectTypeList = new ArrayList<>();

    //高德地图
    //声明AMapLocationClient类对象
    private AMapLocationClient mLocationClient = null;
    //声明mLocationOption对象
    private AMapLocationClientOption mLocationOption = null;

    /**
     * Index into dataList of the highlighted category. Every category load resets it to 0, and a
     * tap on the top list sets it.
     */
    private int currentMainTab = 0;

    private double currentLat;
    private double currentLng;
    /**
     * currentCity follows the choice made in the city picker, while locationCity keeps the city
     * from the last successful fix; both are sent to the picker.
     */
    private String currentCity;
    private String locationCity; //定位城市

    /**
     * Becomes true only after a successful fix. selectCity opens the picker only when it is true
     * and otherwise starts the permission flow again.
     */
    private boolean isGetLocation = false;


    /**声明定位回调监听器*/
    private AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            // Error code 0 means success. The fix is written to the fields, the label and SPHelper
            // before categories are requested, so the request is sent only after the city is
            // stored.
            if (amapLocation != null && amapLocation.getErrorCode() == 0) {
                //可在其中解析amapLocation获取相应内容。
                isGetLocation = true;
                currentLat = amapLocation.getLatitude();
                currentLng = amapLocation.getLongitude();
                amapLocation.getAddress();

                currentCity = amapLocation.getCity();
                locationCity = amapLocation.getCity();

                textCityName.setText(amapLocation.getCity());

                //默认显示的就是定位城市
                SPHelper.setCity(locationCity);
                // The located city and the selected city are both set to the fix, so a new fix
                // replaces any earlier picker choice stored in SPHelper.
                SPHelper.setSelectCity(locationCity);

                //定位成功后再存储经纬度
                SPHelper.setLng((float) currentLng);
                // Coordinates are narrowed to float for storage, which keeps about seven
                // significant digits; a latitude of 39.9087202 is stored as roughly 39.90872.
                SPHelper.setLat((float) currentLat);

                //初始化商品卡片数据
                mPresenter.get_player_main_skill_list();

            }else {
                // The city label shows the failure text in place of a city name, and isGetLocation
                // stays as it was.
                textCityName.setText("定位失败");
                //定位失败
                Toasty.warning(getActivity(),"定位失败，错误码：" + amapLocation.getErrorCode()).show();
            }
        }
    };

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_main_new;
    }

    @Override
    protected void init() {
        // The presenter is attached here, before any of the requests below can call back into this
        // view.
        mPresenter = new PlayerMainPresenter();
        mPresenter.attachView(this);

        initProjectTopRecyclerView(recycler_top_project);
        initProjectTypeRecyclerView(recycler_project_type);

        initAppBar();

        // On the granted path this ends in a location fix, which then loads categories. The banner
        // request below does not wait for it.
        initPermission();

        //获取首页头部轮播图
        mPresenter.getHomeBannerList();
    }

    private void initAppBar() {
        app_bar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // All three branches set marginView to GONE, so the view stays hidden when fully
                // collapsed (|offset| at least the scroll range), fully expanded (offset 0) and
                // anywhere between.
                if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    marginView.setVisibility(View.GONE);
                }else if(verticalOffset == 0){
                    marginView.setVisibility(View.GONE);
                }else{
                    marginView.setVisibility(View.GONE);
                }
            }
        });
    }

    @OnClick(R.id.layoutSelectCity)
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.layoutSelectCity:
                // City switching works only when the host activity's addressSwitchStatus is 1; any
                // other value makes the tap do nothing. The cast throws ClassCastException unless
                // the host is a MainNewActivity.
                if(((MainNewActivity) getActivity()).addressSwitchStatus == 1){
                    //切换城市
                    selectCity();
                }
                break;
            default:
                break;
        }
    }

    private void selectCity(){
        if(isGetLocation){
            Intent intent = new Intent(getActivity(), PublishSelectCityActivity.class);
            intent.putExtra("selectedCityName",currentCity);
            intent.putExtra("locationCity",locationCity);
            // Request code 2000 is matched in onActivityResult, which reads selectedCityName from
            // the returned intent.
            startActivityForResult(intent,2000);
        }else {
            initPermission();
        }
    }

    //首页轮播图
    private void initBanner(){
        // Called on every banner response, so each response sets a new adapter over the refilled
        // banner_data.
        banner.setAdapter(new BannerImageAdapter<HomeBannerBean>(banner_data) {
            @Override
            public void onBindView(BannerImageHolder holder, HomeBannerBean data, int position, int size) {
                // A non-empty image URL is loaded with Glide; otherwise the item's local drawable
                // imageRes is shown.
                if(!TextUtils.isEmpty(data.image)){
                    Glide.with(getContext())
                            .load(data.image)
                            .into(holder.imageView);
                }else {
                    holder.imageView.setImageResource(data.imageRes);
                }
                // Holders are recycled, so the old listener is cleared first. Without this, a
                // holder reused from an apply banner would keep its click action on an unrelated
                // image.
                holder.imageView.setOnClickListener(null);
                if(data.type == 1){

                    // Only type 1 items whose objectId is playWithApply or agentApply get a click
                    // action. equals is called on objectId, so a type 1 item needs a non-null
                    // objectId.
                    if(data.objectId.equals("playWithApply")){
                        // A non-empty token counts as logged in. The presenter then checks the
                        // basic information, and the answer arrives in
                        // onIsUserJoinBasicInformationSuccess; without a token, the host
                        // activity's login is started.
                        holder.imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //申请陪玩员
                                if(!TextUtils.isEmpty(SPHelper.getToken())){
                                    //申请陪玩员,申请前,先调用是否填写过基础信息
                                    mPresenter.isUserJoinBasicInformation();
                                }else {
                                    ((MainNewActivity)getActivity()).doOnKeyLogin(false);
                                }
                            }
                        });
                    }else if(data.objectId.equals("agentApply")){
                        // When logged in, the agent application opens the agent info screen
                        // directly, with no check against the presenter.
                        holder.imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //申请代理
                                if(!TextUtils.isEmpty(SPHelper.getToken())){
                                    Intent intent1 = new Intent(getActivity(), SettledAgentPersonalInfoActivity.class);
                                    startActivity(intent1);
                                }else {
                                    ((MainNewActivity)getActivity()).doOnKeyLogin(false);
                                }
                            }
                        });

                    }
                }

            }
        });
        // The indicator and looping are set after the adapter and before start, so the banner
        // starts with both in place.
        banner.setIndicator(new RectangleIndicator(getContext()));
        banner.isAutoLoop(true);
        banner.start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 1000, 1001 and 2000 are handled only with RESULT_OK. Code 3000 sits under the
        // else, so it runs whenever the result is anything other than RESULT_OK.
        if (resultCode == Activity.RESULT_OK) {
            //是否填写过基础信息
            if (requestCode == 1000) {
                // Code 1000 runs the basic-information check again, and its answer takes the same
                // route as the banner tap.
                mPresenter.isUserJoinBasicInformation();
            }else if(requestCode == 1001){
                // 服务商基本信息填完之后，跳转到代理商信息界面
                Intent intent = new Intent(getActivity(), SettledAgentPersonalInfoActivity.class);
                startActivity(intent);
            }else if (requestCode == 2000) {
                //切换城市
                String city = data.getStringExtra("selectedCityName");
                // The picked city becomes both the selected and the stored city. The host list and
                // the categories are then reloaded, so a pick of a new city refreshes both lists
                // for it.
                currentCity = city;
                textCityName.setText(city);
                SPHelper.setSelectCity(city);
                SPHelper.setCity(city);
                //切换城市后，服务人员列表刷新
                ((MainNewActivity)getActivity()).refreshListByCity();
                //切换城市后，刷新商品数据
                mPresenter.get_player_main_skill_list();
            }
        }else if(requestCode == 3000){
            //退出设置界面

            PermissionNoticeDialog permissionNoticeDialog = new PermissionNoticeDialog(getActivity(),R.style.commonDialog);
            // Back from the settings screen, the same notice dialog and permission request as the
            // not-yet-granted branch of initPermission run again.
            permissionNoticeDialog.setOnDialogConfirmClickListener(new OnDialogConfirmClickListener() {
                @Override
                public void onDialogConfirmClick() {
                    XXPermissions.with(getActivity())
                            .permission(Permission.ACCESS_FINE_LOCATION)
                            .request(new OnPermissionCallback() {

                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    // Location starts only when every requested permission was
                                    // granted. A partial grant sets the refusal flag instead, so
                                    // the next initPermission sends the user to settings.
                                    if (all) {
                                        initLocation();
                                    } else {
                                        SPHelper.setRefuseLocationPermission(true);
                                        Toasty.warning(getActivity(),"获取位置权限失败，请手动授予位置权限").show();
                                    }
                                    dismissTopPermissionDialog();
                                }

                                @Override
                                public void onDenied(List<String> permissions, boolean never) {
                                    // Both outcomes set the refusal flag; only the warning text
                                    // depends on never, which is true when the permission was
                                    // denied permanently.
                                    dismissTopPermissionDialog();
                                    if (never) {
                                        SPHelper.setRefuseLocationPermission(true);

                                        Toasty.warning(getActivity(),"被永久拒绝授权，请手动授予位置权限").show();
                                    }else {
                                        SPHelper.setRefuseLocationPermission(true);

                                        Toasty.warning(getActivity(),"获取位置权限失败，请手动授予位置权限").show();
                                    }
                                }
                            });
                }
            });
            // The dialog can't be dismissed by back or by an outside tap. Its texts are set after
            // show, and the top popup is shown next to it until onGranted or onDenied dismisses
            // it.
            permissionNoticeDialog.setCancelable(false);
            permissionNoticeDialog.show();
            permissionNoticeDialog.setPermission("允许APP访问你的位置？");
            permissionNoticeDialog.setPermissionDesc("用于定位，获取周边服务人员信息");
            showTopPermissionDialog();
        }
    }

    // 顶部权限提示
    private void showTopPermissionDialog() {
        // A top popup explaining why location is needed, shown over this fragment while the system
        // permission dialog is up.
        SafeTopPopupWindow.showInFragment(this, "获取位置权限\n用于定位，获取周边服务人员信息");
    }

    // 隐藏顶部权限提示
    private void dismissTopPermissionDialog() {
        SafeTopPopupWindow.dismiss();
    }

    private void initPermission(){
        // Once the refusal flag is set, the user goes to this app's settings page instead of
        // getting a permission request. Code 3000 shows the request again on return.
        if(SPHelper.getRefuseLocationPermission()){
            RefusePermissionDialog refusePermissionDialog = new RefusePermissionDialog(getActivity(),R.style.commonDialog);
            refusePermissionDialog.setOnDialogConfirmClickListener(new OnDialogConfirmClickListener() {
                @Override
                public void onDialogConfirmClick() {
                    Intent localIntent = new Intent();
                    localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    // The package URI opens this app's own details page in the system settings.
                    localIntent.setData(Uri.parse("package:" + getActivity().getPackageName()));
                    startActivityForResult(localIntent,3000);
                }
            });
            refusePermissionDialog.setCanceledOnTouchOutside(true);
            refusePermissionDialog.show();
        }else {

            // Without the permission, a notice dialog comes first and the system request follows a
            // tap on confirm; with it, location starts at once.
            if(!XXPermissions.isGrantedPermission(getActivity(), Permission.ACCESS_FINE_LOCATION)) {
                //没有授予过权限
                PermissionNoticeDialog permissionNoticeDialog = new PermissionNoticeDialog(getActivity(),R.style.commonDialog);
                permissionNoticeDialog.setOnDialogConfirmClickListener(new OnDialogConfirmClickListener() {
                    @Override
                    public void onDialogConfirmClick() {
                        XXPermissions.with(getActivity())
                                .permission(Permission.ACCESS_FINE_LOCATION)
                                .request(new OnPermissionCallback() {

                                    @Override
                                    public void onGranted(List<String> permissions, boolean all) {
                                        if (all) {
                                            initLocation();
                                        } else {
                                            SPHelper.setRefuseLocationPermission(true);
                                            Toasty.warning(getActivity(),"获取位置权限失败，请手动授予位置权限").show();
                                        }
                                        dismissTopPermissionDialog();
                                    }

                                    @Override
                                    public void onDenied(List<String> permissions, boolean never) {
                                        dismissTopPermissionDialog();
                                        if (never) {
                                            SPHelper.setRefuseLocationPermission(true);

                                            Toasty.warning(getActivity(),"被永久拒绝授权，请手动授予位置权限").show();
                                        }else {
                                            SPHelper.setRefuseLocationPermission(true);

                                            Toasty.warning(getActivity(),"获取位置权限失败，请手动授予位置权限").show();
                                        }
                                    }
                                });
                    }
                });
                permissionNoticeDialog.setCancelable(false);
                permissionNoticeDialog.show();
                permissionNoticeDialog.setPermission("允许APP访问你的位置？");
                permissionNoticeDialog.setPermissionDesc("用于定位，获取周边服务人员信息");
                showTopPermissionDialog();
            }else {
                //权限已经授予
                initLocation();
            }
        }
    }

    //初始化定位
    private void initLocation(){
        //初始化mLocationClient类
        try {
            // A failing constructor is rethrown as an unchecked exception, so the fragment crashes
            // at this point and no half-built client is used.
            mLocationClient = new AMapLocationClient(getActivity().getApplicationContext());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        //初始化mLocationOption对象
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

        //设置是否返回地址信息（默认返回地址信息）
        mLocationOption.setNeedAddress(true);
        //设置是否只定位一次,默认为false
        mLocationOption.setOnceLocation(true);
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //启动定位
        mLocationClient.setLocationOption(mLocationOption);
        // With once-location set, the listener, which is attached before start, gets a single
        // callback per startLocation call.
        mLocationClient.startLocation();
    }

    //取消定位
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The client stays null if location was never started, for example when permission was
        // refused, so the check avoids calling into it.
        if(mLocationClient != null){
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
    }

    //初始化服务分类RecyclerView（顶部）
    private void initProjectTopRecyclerView(RecyclerView recyclerView) {
        // Horizontal list over dataList with nested scrolling turned off, so it doesn't pass its
        // scrolls to its parent.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);


        // Taps on a category go to selectTopProject with the adapter position, which indexes
        // dataList directly because the adapter holds that same list.
        projectTopAdapter = new ProjectTopAdapter(getActivity(), dataList);
        projectTopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectTopProject(position);
            }
        });
        recyclerView.setAdapter(projectTopAdapter);
    }

    //点击顶部的陪玩项目
    private void selectTopProject(int position){
        // Exactly one item ends up marked; with three items, a tap on index 2 leaves isSel as
        // false, false, true.
        currentMainTab = position;
        for (int i = 0; i < dataList.size(); i++) {
            MainSkillBean mainSkillBean = dataList.get(i);
            if (i == position) {
                mainSkillBean.isSel = true;
            } else {
                mainSkillBean.isSel = false;
            }
        }
        projectTopAdapter.notifyDataSetChanged();


        //点亮后刷新二级细分服务列表
        refreshProjectTypeList();
        // The heading art and text depend on which of three keywords the category's nickName
        // contains, tested in this order. Any other name gets the same art as the first keyword,
        // and nickName must be non-null.
        if(dataList.get(currentMainTab).nickName.contains("陪诊")){
            imageTextBg.setImageResource(R.mipmap.top_menu_text_icon_1);
            textDesc.setText("精选");
        }else if(dataList.get(currentMainTab).nickName.contains("运动")){
            imageTextBg.setImageResource(R.mipmap.top_menu_text_icon_3);
            textDesc.setText("精品项目");
        }else if(dataList.get(currentMainTab).nickName.contains("生活")){
            imageTextBg.setImageResource(R.mipmap.top_menu_text_icon_2);
            textDesc.setText("精品项目");
        }else {
            imageTextBg.setImageResource(R.mipmap.top_menu_text_icon_1);
            textDesc.setText("精选");
        }
    }

    /**
     * Vertical list of the selected category's children, backed by projectTypeList.
     */
    private void initProjectTypeRecyclerView(RecyclerView recyclerView){
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setNestedScrollingEnabled(false);

        projectTypeAdapter = new ProjectTypeNewAdapter(getActivity(), projectTypeList);
        projectTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectProjectType(position);
            }
        });
        recyclerView.setAdapter(projectTypeAdapter);
    }

    private void selectProjectType(int position){
        // The tapped child and its parent category, dataList at currentMainTab, are both sent to
        // the detail screen as extras.
        MainSkillBean.SkillFieldBean skillFieldBean = projectTypeList.get(position);
        Intent intent = new Intent(getActivity(), MainSkillDetailNewActivity.class);
        intent.putExtra("skillFieldBean",skillFieldBean);
        intent.putExtra("mainSkillBean",dataList.get(currentMainTab));
        startActivity(intent);
    }


    /**
     * Loading state is shown through the host activity's progress dialog, which assumes
     * MainNewActivity is the host.
     */
    @Override
    public void showLoading() {
        ((MainNewActivity) getActivity()).showProgressDialog("加载中...");
    }

    @Override
    public void hideLoading() {
        ((MainNewActivity) getActivity()).dismissProgressDialog();
    }

    /**
     * Errors from the presenter are not shown on this screen.
     */
    @Override
    public void onError(String message) {

    }

    @Override
    public void onNetError(String message) {

    }

    //实现PlayerMainContract.View接口

    @Override
    public void onGetPlayerMainSkillListSuccess(BaseObjectEntity<List<MainSkillBean>> entity) {
        // A null entity or null data leaves the previous categories and selection untouched.
        if(entity != null){
            List<MainSkillBean> dataList = entity.data;
            if (dataList == null) return;
            this.dataList.clear();
            this.dataList.addAll(dataList);
            // The first category is highlighted and selected after every load.
            if(this.dataList.size() > 0){
                // Only index 0 is marked; the other items keep isSel as parsed, and
                // selectTopProject unmarks them on the next tap.
                this.dataList.get(0).isSel = true;
                currentMainTab = 0;
            }
            //替换对应的图标
            for (int i = 0; i < this.dataList.size(); i++) {
                MainSkillBean mainSkillBean = this.dataList.get(i);
                // Icon and caption come from the same keyword test as the heading art, and names
                // without a keyword get the first set.
                if(mainSkillBean.nickName.contains("陪诊")){
                    mainSkillBean.coverRes = R.mipmap.top_menu_icon_1;
                    mainSkillBean.desc = "非    医    疗";
                }else if(mainSkillBean.nickName.contains("运动")){
                    mainSkillBean.coverRes = R.mipmap.top_menu_icon_3;
                    mainSkillBean.desc = "智 绘 路 线";
                }else if(mainSkillBean.nickName.contains("生活")){
                    mainSkillBean.coverRes = R.mipmap.top_menu_icon_2;
                    mainSkillBean.desc = "特 色 服 务";
                }else {
                    mainSkillBean.coverRes = R.mipmap.top_menu_icon_1;
                    mainSkillBean.desc = "非    医    疗";
                }

                // Backgrounds depend on position: 0 left, 1 middle, 2 right, and 3 or more middle
                // again, so four items get left, middle, right, middle.
                if(i == 0){
                    mainSkillBean.bgRes = R.mipmap.top_menu_left_bg_new;
                }else if(i == 1){
                    mainSkillBean.bgRes = R.mipmap.top_menu_middle_bg_new;
                }else if(i == 2){
                    mainSkillBean.bgRes = R.mipmap.top_menu_right_bg_new;
                }else {
                    mainSkillBean.bgRes = R.mipmap.top_menu_middle_bg_new;
                }

            }
            // The top list is redrawn first, then the child list is rebuilt for index 0.
            projectTopAdapter.notifyDataSetChanged();
            //刷新二级分类服务
            refreshProjectTypeList();
        }
    }

    /**
     * Rebuilds projectTypeList from the selected category and switches between the list and the
     * no-data layout.
     */
    private void refreshProjectTypeList(){
        // If the index is out of range, projectTypeList is emptied and visibility is recomputed
        // from it.
        MainSkillBean mainSkillBean = getMainSkillBeanByName();
        // Clearing first keeps stale children from showing. The children list of the selected bean
        // must be non-null for addAll.
        projectTypeList.clear();
        if(mainSkillBean != null){
            List<MainSkillBean.SkillFieldBean> skillFieldBeanList = mainSkillBean.children;
            projectTypeList.addAll(skillFieldBeanList);
        }
        projectTypeAdapter.notifyDataSetChanged();

        // An empty result shows the no-data layout. With no categories loaded, for example, index
        // 0 is out of range, nothing is added, and layoutNoData becomes visible.
        if(projectTypeList.size() == 0){
            layoutNoData.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.GONE);
        }else {
            layoutNoData.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Returns the bean at currentMainTab in dataList, looked up by index.
     */
    private MainSkillBean getMainSkillBeanByName(){
        //当前选中的项目不在列表中时返回null
        if(currentMainTab < 0 || currentMainTab >= dataList.size()){
            return null;
        }
        return dataList.get(currentMainTab);
    }


    /**
     * This and the other empty callbacks below exist only because PlayerMainContract.View requires
     * them, and they take no action on this screen.
     */
    @Override
    public void onGetAllCityListSuccess(BaseObjectEntity<List<AgentSubBenefitBean.AgentCityBean>> entity) {

    }

    @Override
    public void onGetLoginPhoneSuccess(BaseObjectEntity<LoginEntity> entity) {

    }

    @Override
    public void onGetPlayerListSuccess(BaseObjectEntity<PlayerBean> entity) {

    }

    @Override
    public void onGetPlayerDetailSuccess(BaseObjectEntity<PlayerDetailInfoBean> entity) {

    }

    @Override
    public void onDoCancelCollectionSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onDoCollectionSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onGetCommentListSuccess(BaseObjectEntity<DetailPlayerCommentBean> entity) {

    }

    @Override
    public void onGetAddressListSuccess(BaseObjectEntity<AddressBean> entity) {

    }

    @Override
    public void onAddAddressSuccess(BaseObjectEntity addressBeanBaseObjectEntity) {

    }

    @Override
    public void onGetProjectPriceSuccess(BaseObjectEntity<PriceInfoBean> entity) {

    }

    @Override
    public void onGetTravelInfoSuccess(BaseObjectEntity<TravelInfoBean> datas) {

    }

    @Override
    public void onGetTravelInfoFail(String rspCode) {

    }

    @Override
    public void onDoSubmitOrderSuccess(BaseObjectEntity<String> entity) {

    }

    @Override
    public void onGetBannerListSuccess(BaseObjectEntity<List<HomeBannerBean>> entity) {
        // The banner list is replaced as a whole, and the banner is set up again over it.
        if(entity != null){
            List<HomeBannerBean> list = entity.data;
            banner_data.clear();
            banner_data.addAll(list);
            initBanner();
        }
    }

    @Override
    public void onGetAliKeyError(String message) {

    }

    @Override
    public void onGetSkillListSuccess(BaseObjectEntity<SkillInfoBean> entity) {

    }


    @Override
    public void onIsUserJoinBasicInformationSuccess(BaseObjectEntity<PersonalSettledBean> personalSettledBeanBaseObjectEntity) {
        // The entity is used without a null check. A non-empty avatar counts as already applied
        // and only shows a toast; otherwise the basic-information screen opens.
        PersonalSettledBean personalSettledBean = personalSettledBeanBaseObjectEntity.data;
        if(personalSettledBean != null && !TextUtils.isEmpty(personalSettledBean.avatar)){
            //已经申请入驻了，弹出提示处理哦
            Toast.makeText(getActivity(),"已经申请入驻过了，请切换到嗒嗒端",Toast.LENGTH_SHORT).show();
        }else {
            //没有填写过基础信息，就去填写
            Intent intent = new Intent(getActivity(), SettledPersonalInfoActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onUpdateAddressSuccess(BaseObjectEntity baseObjectEntity) {

    }


    @Override
    public void onDoUpdatePlayWithSuccess(BaseObjectEntity placeOrderResultEntityBaseObjectEntity) {

    }

    @Override
    public void onDoBindingPartnerSuccess(BaseObjectEntity baseObjectEntity) {

    }
}
