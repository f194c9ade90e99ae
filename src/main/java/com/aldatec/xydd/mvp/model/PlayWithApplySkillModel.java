/*
 * Supports applying for or editing a companion skill by loading a settled skill's detail, adding
 * or editing the skill, getting upload credentials and listing main skills. Each call is forwarded
 * to the API from RetrofitClient.getInstance() without holding state or transforming the result.
 */
package com.aldatec.xydd.mvp.model;

import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.entity.FileCosBean;
import com.aldatec.xydd.entity.MainSkillBean;
import com.aldatec.xydd.mvp.contract.PlayWithApplySkillContract;
import com.aldatec.xydd.network.RetrofitClient;
import com.aldatec.xydd.ui.publish.bean.PublishDetailBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import okhttp3.RequestBody;

public class PlayWithApplySkillModel implements PlayWithApplySkillContract.Model {
    @Override
    public Observable<BaseObjectEntity<PublishDetailBean>> getSettledSkillDetail(RequestBody body) {
        return RetrofitClient.getInstance().getApi().getSettledSkillDetail(body);
    }

    @Override
    public Observable<BaseObjectEntity> addPlayWithSkill(RequestBody body) {
        // Adding and editing are separate API methods, and the caller chooses which one to send.
        return RetrofitClient.getInstance().getApi().addPlayWithSkill(body);
    }

    @Override
    public Observable<BaseObjectEntity> editPlayWithSkill(RequestBody body) {
        return RetrofitClient.getInstance().getApi().editPlayWithSkill(body);
    }

    @Override
    public Observable<BaseObjectEntity<FileCosBean>> getCosInfo(String ossType, String naming,int count) {
        return RetrofitClient.getInstance().getApi().getCosInfo(ossType, naming,count);
    }

    @Override
    public Observable<BaseObjectEntity<List<MainSkillBean>>> get_player_with_main_skill_list() {
        // This is distinct from OrderModel's get_player_main_skill_list, though both return lists
        // of MainSkillBean.
        return RetrofitClient.getInstance().getApi().get_player_with_main_skill_list();
    }
}
