/*
 * Implements CityContract.Model by passing calls to RetrofitClient.getInstance().getApi().
 * getAllCityList takes an int level directly and getAuthorizedCityList sends a RequestBody. Both
 * return lists of nested AgentSubBenefitBean types.
 */
package com.aldatec.xydd.mvp.model;

import com.aldatec.xydd.agent.agent_model.bean.AgentSubBenefitBean;
import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.mvp.contract.CityContract;
import com.aldatec.xydd.network.RetrofitClient;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import okhttp3.RequestBody;

public class CityModel implements CityContract.Model{
    /**
     * level is forwarded unchecked, so any int value reaches the API.
     */
    @Override
    public Observable<BaseObjectEntity<List<AgentSubBenefitBean.AgentCityBean>>> getAllCityList(int level) {
        return RetrofitClient.getInstance().getApi().getAllCityList(level);
    }

    @Override
    public Observable<BaseObjectEntity<List<AgentSubBenefitBean.AgentAuthorizedCityBean>>> getAuthorizedCityList(RequestBody body) {
        return RetrofitClient.getInstance().getApi().getAuthorizedCityList(body);
    }
}
