package com.aldatec.xydd.ui.publish;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.aldatec.xydd.R;
import com.aldatec.xydd.agent.agent_model.bean.AgentSubBenefitBean;
import com.aldatec.xydd.base.BaseMvpActivity;
import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.interfaces.OnSubItemClickListener;
import com.aldatec.xydd.mvp.contract.CityContract;
import com.aldatec.xydd.mvp.presenter.CityPresenter;
import com.aldatec.xydd.ui.publish.adapter.CityLetterAdapter;
import com.aldatec.xydd.ui.publish.adapter.HotCityAdapter;
import com.aldatec.xydd.ui.publish.adapter.PublishParentCityAdapter;
import com.aldatec.xydd.ui.publish.bean.LetterBean;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;

/**
 * 选择城市
 * Extras: selectedCityName (the city in use, marked as selected) and locationCity (the located
 * city, offered on top). The cities come from area/list (level 2), grouped by first letter, with
 * the hot cities above and a letter index beside. The picked city goes back as
 * "selectedCityName" with RESULT_OK.
 */
public class PublishSelectCityActivity extends BaseMvpActivity<CityPresenter> implements CityContract.View {

    //热门城市，只显示服务器城市列表中有的
    private static final String[] HOT_CITY_NAMES = {"北京市", "上海市", "广州市", "深圳市", "成都市", "杭州市", "重庆市", "武汉市"};

    TitleBar mTitleBar;
    TextView textLocationCity;
    RecyclerView recyclerHotCity;
    RecyclerView recyclerLetter;
    RecyclerView recyclerView;

    private String selectedCityName;
    private String locationCity;
    private List<AgentSubBenefitBean.AgentCityBean> hotCityList = new ArrayList<>();
    private List<LetterBean> letterList = new ArrayList<>();
    private List<AgentSubBenefitBean.AgentCityParentBean> parentCityList = new ArrayList<>();
    private HotCityAdapter hotCityAdapter;
    private CityLetterAdapter letterAdapter;
    private PublishParentCityAdapter parentCityAdapter;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_publish_select_city;
    }

    @Override
    protected void init() {
        mPresenter = new CityPresenter();
        mPresenter.attachView(this);

        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .navigationBarColor(R.color.white)
                .fitsSystemWindows(true)
                .init();

        mTitleBar = findViewById(R.id.titleBar);
        textLocationCity = findViewById(R.id.textLocationCity);
        recyclerHotCity = findViewById(R.id.recyclerHotCity);
        recyclerLetter = findViewById(R.id.recyclerLetter);
        recyclerView = findViewById(R.id.recyclerView);

        selectedCityName = getIntent().getStringExtra("selectedCityName");
        locationCity = getIntent().getStringExtra("locationCity");

        initTitleBar();
        initLocationCity();
        initRecyclerView();

        mPresenter.getAllCityList(2);
    }

    private void initTitleBar() {
        mTitleBar.setTitle("选择城市");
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

    private void initLocationCity() {
        if (TextUtils.isEmpty(locationCity)) {
            textLocationCity.setText("定位失败");
        } else {
            textLocationCity.setText(locationCity);
            textLocationCity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    doSelectCity(locationCity);
                }
            });
        }
    }

    private void initRecyclerView() {
        recyclerHotCity.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerHotCity.setNestedScrollingEnabled(false);
        hotCityAdapter = new HotCityAdapter(this, hotCityList);
        hotCityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                doSelectCity(hotCityList.get(position).name);
            }
        });
        recyclerHotCity.setAdapter(hotCityAdapter);

        recyclerLetter.setLayoutManager(new LinearLayoutManager(this));
        letterAdapter = new CityLetterAdapter(this, letterList);
        letterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectLetter(position);
            }
        });
        recyclerLetter.setAdapter(letterAdapter);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        parentCityAdapter = new PublishParentCityAdapter(this, parentCityList);
        parentCityAdapter.setOnSubItemClickListener(new OnSubItemClickListener() {
            @Override
            public void onSubItemClick(int parentPosition, int position) {
                doSelectCity(parentCityList.get(parentPosition).cityList.get(position).name);
            }
        });
        recyclerView.setAdapter(parentCityAdapter);
    }

    /**
     * 字母索引：高亮该字母并滚动到该字母的城市分组
     */
    @SuppressLint("NotifyDataSetChanged")
    private void selectLetter(int position) {
        for (int i = 0; i < letterList.size(); i++) {
            letterList.get(i).isSel = i == position;
        }
        letterAdapter.notifyDataSetChanged();
        ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
    }

    private void doSelectCity(String cityName) {
        if (TextUtils.isEmpty(cityName)) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("selectedCityName", cityName);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 城市的首字母：firstLetter，没有时取拼音首字母，都没有归入#
     */
    private String getLetter(AgentSubBenefitBean.AgentCityBean bean) {
        String s = !TextUtils.isEmpty(bean.firstLetter) ? bean.firstLetter : bean.pinyin;
        if (!TextUtils.isEmpty(s)) {
            char c = s.toUpperCase(Locale.ROOT).charAt(0);
            if (c >= 'A' && c <= 'Z') {
                return String.valueOf(c);
            }
        }
        return "#";
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onGetAllCityListSuccess(BaseObjectEntity<List<AgentSubBenefitBean.AgentCityBean>> baseObjectEntity) {
        if (baseObjectEntity == null || baseObjectEntity.data == null) {
            return;
        }
        List<AgentSubBenefitBean.AgentCityBean> list = baseObjectEntity.data;
        TreeMap<String, AgentSubBenefitBean.AgentCityParentBean> groups = new TreeMap<>();
        hotCityList.clear();
        for (AgentSubBenefitBean.AgentCityBean bean : list) {
            bean.isSel = !TextUtils.isEmpty(selectedCityName) && selectedCityName.equals(bean.name);
            String letter = getLetter(bean);
            AgentSubBenefitBean.AgentCityParentBean parentBean = groups.get(letter);
            if (parentBean == null) {
                parentBean = new AgentSubBenefitBean.AgentCityParentBean();
                parentBean.letter = letter;
                groups.put(letter, parentBean);
            }
            parentBean.cityList.add(bean);
        }
        for (String name : HOT_CITY_NAMES) {
            for (AgentSubBenefitBean.AgentCityBean bean : list) {
                if (name.equals(bean.name)) {
                    hotCityList.add(bean);
                    break;
                }
            }
        }
        parentCityList.clear();
        // "#" sorts before the letters; it goes to the end
        AgentSubBenefitBean.AgentCityParentBean others = groups.remove("#");
        parentCityList.addAll(groups.values());
        if (others != null) {
            parentCityList.add(others);
        }
        letterList.clear();
        for (AgentSubBenefitBean.AgentCityParentBean parentBean : parentCityList) {
            LetterBean letterBean = new LetterBean();
            letterBean.name = parentBean.letter;
            letterList.add(letterBean);
        }
        hotCityAdapter.notifyDataSetChanged();
        letterAdapter.notifyDataSetChanged();
        parentCityAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetAuthorizedCityListSuccess(BaseObjectEntity<List<AgentSubBenefitBean.AgentAuthorizedCityBean>> baseObjectEntity) {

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
}
