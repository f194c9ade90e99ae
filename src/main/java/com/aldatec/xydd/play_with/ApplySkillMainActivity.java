/*
 * Lets the user pick service skills to apply for and submits them all in one request. On start it
 * attaches the presenter and asks it for the main skill list, and the list callback fills the
 * category list and shows the first category's skills in a two-column grid. Tapping a category
 * swaps the grid's contents, while tapping a skill toggles the isSel flag on the skill bean
 * itself, so choices survive switching categories. The title bar's right button gathers every
 * selected skill from all categories, turns them into a JSON array and passes it to the presenter.
 * A successful add closes the screen with RESULT_OK.
 */
package com.aldatec.xydd.play_with;

import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.aldatec.xydd.R;
import com.aldatec.xydd.base.BaseMvpActivity;
import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.entity.FileCosBean;
import com.aldatec.xydd.entity.MainSkillBean;
import com.aldatec.xydd.mvp.contract.PlayWithApplySkillContract;
import com.aldatec.xydd.mvp.presenter.PlayWithApplySkillPresenter;
import com.aldatec.xydd.ui.publish.adapter.PublishItemAdapter;
import com.aldatec.xydd.ui.publish.adapter.PublishItemCellAdapter;
import com.aldatec.xydd.ui.publish.bean.PublishDetailBean;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApplySkillMainActivity extends BaseMvpActivity<PlayWithApplySkillPresenter> implements PlayWithApplySkillContract.View {
    @BindView(R.id.recycler_publish_item)
    RecyclerView recycler_publish_item;
    @BindView(R.id.recycler_publish_item_cell)
    RecyclerView recycler_publish_item_cell;


    /**
     * Categories from the last list load, each owning its skill children. The adapter holds this
     * same list object, so it is only ever changed in place with clear and addAll.
     */
    private List<MainSkillBean> itemList = new ArrayList<>();
    /**
     * Holds references to the shown category's own child beans, not copies, so toggling isSel
     * through this list also changes the beans reached through itemList.
     */
    private List<MainSkillBean.SkillFieldBean> itemCellList = new ArrayList<>();
    private PublishItemAdapter itemAdapter;
    private PublishItemCellAdapter itemCellAdapter;
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    /**
     * Index into itemList of the category shown in the grid; reset to 0 on each list load and read
     * when building the projectName extra.
     */
    private int currentItemPosition = 0;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_publish_main;
    }

    @Override
    protected void init() {
        // The presenter must be attached before the list request below so that its callbacks can
        // reach this view.
        mPresenter = new PlayWithApplySkillPresenter();
        mPresenter.attachView(this);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .navigationBarColor(R.color.white)
                .fitsSystemWindows(true)
                .init();
        initTitleBar();
        // Both adapters are built here, before the request is made, because the list callback
        // calls notifyDataSetChanged on each of them.
        initPublishItemRecyclerView(recycler_publish_item);
        initPublishItemCellRecyclerView(recycler_publish_item_cell);

        mPresenter.get_player_with_main_skill_list();
    }

    private void initPublishItemRecyclerView(RecyclerView mRecyclerOrder) {
        mRecyclerOrder.setHasFixedSize(true);
        mRecyclerOrder.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerOrder.setNestedScrollingEnabled(false);
        itemAdapter = new PublishItemAdapter(this, itemList);
        itemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                currentItemPosition = position;
                selectItem(position);
            }
        });
        mRecyclerOrder.setAdapter(itemAdapter);
    }

    private void selectItem(int position) {
        // Assumes the category's children list is non-null, since addAll reads from it directly.
        final MainSkillBean itemBean = itemList.get(position);
        itemCellList.clear();
        itemCellList.addAll(itemBean.children);
        itemCellAdapter.notifyDataSetChanged();

        // Marks exactly one category as selected; with three categories and position 2 the flags
        // become false, false, true. Skill flags are left alone, so earlier picks stay selected.
        for (int i = 0; i < itemList.size(); i++) {
            MainSkillBean item = itemList.get(i);
            if (i == position) {
                item.isSel = true;
            } else {
                item.isSel = false;
            }
        }
        itemAdapter.notifyDataSetChanged();
    }

    private void initPublishItemCellRecyclerView(RecyclerView mRecyclerOrder) {
        mRecyclerOrder.setHasFixedSize(true);
        // Two-column grid for the skills of the chosen category.
        mRecyclerOrder.setLayoutManager(new GridLayoutManager(this, 2));
        mRecyclerOrder.setNestedScrollingEnabled(false);
        itemCellAdapter = new PublishItemCellAdapter(this, itemCellList);
        itemCellAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectCellItem(position);
            }
        });
        mRecyclerOrder.setAdapter(itemCellAdapter);
    }

    private void selectCellItem(int position) {
        MainSkillBean.SkillFieldBean bean = itemCellList.get(position);
        // Tapping a skill once selects it and tapping it again deselects it; any number of skills
        // can be selected.
        bean.isSel = !bean.isSel;
        itemCellAdapter.notifyDataSetChanged();
    }

    /**
     * Walks every category's children rather than only the grid, so skills picked in categories
     * that are no longer shown are still included, in category order and then skill order.
     */
    private List<MainSkillBean.SkillFieldBean> getSelectedCellItem() {
        List<MainSkillBean.SkillFieldBean> beanList = new ArrayList<>();
        for (int i = 0; i < itemList.size(); i++) {
            List<MainSkillBean.SkillFieldBean> children = itemList.get(i).children;
            for (int j = 0; j < children.size(); j++) {
                MainSkillBean.SkillFieldBean bean = children.get(j);
                if (bean.isSel) {
                    beanList.add(bean);
                }
            }
        }
        return beanList;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1000 is the one used when opening the skill detail screen; when that screen
        // returns OK, this screen passes OK to its own caller and closes.
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    /*
     * 初始化标题
     * */
    private void initTitleBar() {
        // The right-hand title text acts as the confirm button that starts the submit.
        mTitleBar.setRightTitle("确认");
        mTitleBar.setRightColor(getResources().getColor(R.color.main_green));
        mTitleBar.setRightSize(TypedValue.COMPLEX_UNIT_SP, 14);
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
                List<MainSkillBean.SkillFieldBean> itemCellBeanList = getSelectedCellItem();
                // With nothing selected, a warning toast is shown and no request is sent.
                if (itemCellBeanList.size() == 0) {
                    Toasty.warning(ApplySkillMainActivity.this, "请选择项目").show();
                    return;
                }
                doPublish(itemCellBeanList);
            }
        });

    }

    /**
     * Builds one JSON object per selected skill, holding playSkillId, empty auditingField and
     * skillField arrays, and a skuField array with a single sku entry.
     */
    private void doPublish(List<MainSkillBean.SkillFieldBean> itemCellBeanList) {
        try {
            Gson gson = new Gson();
            JSONArray jsonArray = new JSONArray();
            for (int j = 0; j < itemCellBeanList.size(); j++) {
                MainSkillBean.SkillFieldBean itemCellBean = itemCellBeanList.get(j);
                List<MainSkillBean.SkillFieldSubBean> chargeField = itemCellBean.chargeField;
                // These defaults apply when chargeField is null or empty, which gives a uniPrice
                // of "0/0分钟".
                String recommended_price = "0";
                String unitStr = "0分钟";
                if (chargeField != null && chargeField.size() > 0) {
                    // The price comes from the first child of the first dynamicsObject of the
                    // first charge field. The unit is the first option's label, or its value when
                    // the label is empty. For example, price "30" with an empty label and a value
                    // of "60" gives the uniPrice "30/60".
                    recommended_price = chargeField.get(0).dynamicsObject.get(0).children.get(0).recommended_price;
                    if (!TextUtils.isEmpty(chargeField.get(0).options.get(0).label)) {
                        unitStr = chargeField.get(0).options.get(0).label;
                    } else {
                        unitStr = chargeField.get(0).options.get(0).value;
                    }
                }
                JSONObject skillJsonObject = new JSONObject();

                skillJsonObject.put("playSkillId", itemCellBean.id);
                // Gson serialises the charge fields to a string, which is then parsed again into
                // an org.json JSONArray so it can be nested in the org.json tree; a null
                // chargeField becomes an empty array.
                String jsonStr = chargeField != null ? gson.toJsonTree(chargeField).getAsJsonArray().toString() : "[]";
                JSONArray chargeFieldJsonArray = new JSONArray(jsonStr);
                JSONArray skuJsonArray = new JSONArray();
                JSONObject skuJsonObject = new JSONObject();
                skuJsonObject.put("chargeField", chargeFieldJsonArray);
                skuJsonObject.put("uniPrice", recommended_price + "/" + unitStr);
                skuJsonObject.put("unitName", unitStr);
                skuJsonArray.put(skuJsonObject);
                skillJsonObject.put("auditingField", new JSONArray());
                skillJsonObject.put("skillField", new JSONArray());
                skillJsonObject.put("skuField", skuJsonArray);
                jsonArray.put(skillJsonObject);
            }
            // The whole array is sent as a UTF-8 JSON body. On a JSONException only the stack
            // trace is printed, so no request is made and the user sees no message.
            final RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonArray.toString());
            mPresenter.addPlayWithSkill(body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the detail input screen for the grid skill at position, passing the shown category's
     * nickName as projectName, with request code 1000 matched in onActivityResult.
     */
    private void skipToPublish(int position) {
        MainSkillBean.SkillFieldBean publishItemCellBean = itemCellList.get(position);
        Intent intent = new Intent(this, SkillDetailInputActivity.class);
        intent.putExtra("publishItemCellBean", publishItemCellBean);
        intent.putExtra("projectName", itemList.get(currentItemPosition).nickName);
        startActivityForResult(intent, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /******************************************************P层回调方法*********************************************************************/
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
        Toasty.error(this, msg, Toasty.LENGTH_SHORT, true).show();
    }

    @Override
    public void onNetError(String msg) {
        // Ignores msg and always shows the same fixed network error text.
        Toasty.error(this, "网络异常，请稍后重试", Toasty.LENGTH_SHORT, true).show();
    }

    @Override
    public void onEditPlayWithSkillSuccess(BaseObjectEntity entity) {

    }

    @Override
    public void onAddPlayWithSkillSuccess(BaseObjectEntity<String> entity) {
        // Confirms the add, then returns RESULT_OK to the caller.
        Toasty.success(this, "服务项目添加成功").show();
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onGetPlayWithMainSkillListSuccess(BaseObjectEntity<List<MainSkillBean>> entity) {
        // A null entity is ignored. Otherwise the lists are rebuilt and the first category is
        // selected, and an empty result leaves both lists empty.
        if (entity != null) {
            List<MainSkillBean> itemBeanList = entity.data;
            itemList.clear();
            itemList.addAll(itemBeanList);
            currentItemPosition = 0;
            if (!itemList.isEmpty()) {
                itemList.get(currentItemPosition).isSel = true;
            }
            itemAdapter.notifyDataSetChanged();
            itemCellList.clear();
            if (!itemList.isEmpty()) {
                itemCellList.addAll(itemList.get(currentItemPosition).children);
            }
            itemCellAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onGetCosInfoSuccess(BaseObjectEntity<FileCosBean> entity) {

    }

    @Override
    public void onGetSettledSkillDetailSuccess(BaseObjectEntity<PublishDetailBean> entity) {

    }
}
