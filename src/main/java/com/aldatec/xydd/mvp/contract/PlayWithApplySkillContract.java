/*
 * Declares the Model, View and Presenter types for loading main skills, adding or editing a skill,
 * reading a settled skill's detail and fetching file-storage info. Model calls return Observables
 * of BaseObjectEntity. The matching Presenter calls return void, so their outcomes surface only
 * through the View's success callbacks or the inherited onError and onNetError.
 */
package com.aldatec.xydd.mvp.contract;

import com.aldatec.xydd.base.BaseView;
import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.entity.FileCosBean;
import com.aldatec.xydd.entity.MainSkillBean;
import com.aldatec.xydd.ui.publish.bean.PublishDetailBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import okhttp3.RequestBody;

public interface PlayWithApplySkillContract {

    interface Model {
        Observable<BaseObjectEntity<List<MainSkillBean>>> get_player_with_main_skill_list();

        /**
         * Add and edit return the raw BaseObjectEntity, which carries no payload type. Passing it
         * to onAddPlayWithSkillSuccess, which expects BaseObjectEntity<String>, compiles only as
         * an unchecked conversion.
         */
        Observable<BaseObjectEntity> addPlayWithSkill(RequestBody body);

        Observable<BaseObjectEntity> editPlayWithSkill(RequestBody body);

        Observable<BaseObjectEntity<PublishDetailBean>> getSettledSkillDetail(RequestBody body);

        /**
         * getCosInfo takes a hash, a name and an int flag rather than a RequestBody, and its
         * FileCosBean result matches the parameter of onGetCosInfoSuccess.
         */
        Observable<BaseObjectEntity<FileCosBean>> getCosInfo(String hash, String name, int isPublic);
    }

    interface View extends BaseView {
        void onGetPlayWithMainSkillListSuccess(BaseObjectEntity<List<MainSkillBean>> baseObjectEntity);

        void onAddPlayWithSkillSuccess(BaseObjectEntity<String> baseObjectEntity);

        void onEditPlayWithSkillSuccess(BaseObjectEntity baseObjectEntity);

        void onGetSettledSkillDetailSuccess(BaseObjectEntity<PublishDetailBean> baseObjectEntity);

        void onGetCosInfoSuccess(BaseObjectEntity<FileCosBean> baseObjectEntity);

        @Override
        void onError(String msg);

        @Override
        void onNetError(String msg);

        @Override
        void showLoading();

        @Override
        void hideLoading();
    }


    interface Presenter {
        void get_player_with_main_skill_list();

        void addPlayWithSkill(RequestBody body);

        void editPlayWithSkill(RequestBody body);

        void getSettledSkillDetail(RequestBody body);

        void getCosInfo(String hash, String name, int isPublic);
    }
}
