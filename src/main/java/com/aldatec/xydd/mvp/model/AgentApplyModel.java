/*
 * Implements AgentApplyContract.Model by forwarding to RetrofitClient.getInstance().getApi().
 * doAgentApply sends its RequestBody and returns a raw BaseObjectEntity. getAgentApplyList passes
 * page and pageSize as plain ints with no range check.
 */
package com.aldatec.xydd.mvp.model;

import com.aldatec.xydd.agent.bean.AgentApplyBean;
import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.mvp.contract.AgentApplyContract;
import com.aldatec.xydd.network.RetrofitClient;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

public class AgentApplyModel implements AgentApplyContract.Model {
    @Override
    public Observable<BaseObjectEntity> doAgentApply(RequestBody body) {
        return RetrofitClient.getInstance().getApi().doAgentApply(body);
    }

    @Override
    public Observable<BaseObjectEntity<AgentApplyBean>> getAgentApplyList(int page, int pageSize) {
        return RetrofitClient.getInstance().getApi().getAgentApplyList(page, pageSize);
    }
}
