/*
 * Declares the agent application contract. The Model submits an application or fetches a page of
 * applications as Observables of BaseObjectEntity. The Presenter mirrors both calls with void
 * methods, and the View receives both results through success callbacks.
 */
package com.aldatec.xydd.mvp.contract;

import com.aldatec.xydd.agent.bean.AgentApplyBean;
import com.aldatec.xydd.base.BaseView;
import com.aldatec.xydd.entity.BaseObjectEntity;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

public interface AgentApplyContract {

    interface Model {

        Observable<BaseObjectEntity> doAgentApply(RequestBody params);

        /**
         * Paging is given as two plain ints, unlike the RequestBody that doAgentApply takes.
         */
        Observable<BaseObjectEntity<AgentApplyBean>> getAgentApplyList(int pageNum, int pageSize);
    }

    interface Presenter {

        void doAgentApply(RequestBody params);

        void getAgentApplyList(int pageNum, int pageSize);
    }

    interface View extends BaseView {

        void onDoAgentApplySuccess(BaseObjectEntity data);

        void onGetAgentApplyListSuccess(BaseObjectEntity<AgentApplyBean> data);
    }

}
