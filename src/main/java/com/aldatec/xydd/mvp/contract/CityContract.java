/*
 * Declares the contract for loading city lists between a screen, its presenter and a data source.
 * Presenter methods take the same arguments as the Model methods but return nothing, so each
 * result comes back through the View callback whose payload type matches the Model's Observable.
 */
package com.aldatec.xydd.mvp.contract;

import com.aldatec.xydd.agent.agent_model.bean.AgentSubBenefitBean;
import com.aldatec.xydd.base.BaseView;
import com.aldatec.xydd.entity.BaseObjectEntity;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import okhttp3.RequestBody;

/**
 * Description: 城市加载的相关接口契约类
 */
public interface CityContract {

    //view
    interface View extends BaseView {
        /**
         * Shared by both requests, so it carries no hint of which call failed; onNetError is a
         * separate path for network failures.
         */
        void onError(String errorMsg);

        void showLoading();

        void hideLoading();

        void onGetAllCityListSuccess(BaseObjectEntity<List<AgentSubBenefitBean.AgentCityBean>> baseObjectEntity);

        void onGetAuthorizedCityListSuccess(BaseObjectEntity<List<AgentSubBenefitBean.AgentAuthorizedCityBean>> baseObjectEntity);

        void onNetError(String msg);
    }

    //model
    interface Model {
        Observable<BaseObjectEntity<List<AgentSubBenefitBean.AgentCityBean>>> getAllCityList(int version);//获取城市列表的接口

        Observable<BaseObjectEntity<List<AgentSubBenefitBean.AgentAuthorizedCityBean>>> getAuthorizedCityList(RequestBody requestBody);//获取授权的城市列表
    }

    //presenter
    interface Presenter {
        void getAllCityList(int version);//获取城市列表的接口

        void getAuthorizedCityList(RequestBody requestBody);//获取授权的城市列表
    }

}
