/*
 * Serves the partner presenter with account switching, upgrade info, login phone lookup and two
 * income queries. Each call is forwarded to the API from RetrofitClient.getInstance(), its
 * Observable is returned unchanged, and no state is kept.
 */
package com.aldatec.xydd.mvp.model;

import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.entity.LoginEntity;
import com.aldatec.xydd.entity.UpgradeInfoEntity;
import com.aldatec.xydd.mvp.contract.PartnerContract;
import com.aldatec.xydd.network.RetrofitClient;
import com.aldatec.xydd.play_with.bean.IncomeInfoBean;
import com.aldatec.xydd.play_with.bean.MyIncomeBean;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

public class PartnerModel implements PartnerContract.Model {
    @Override
    public Observable<BaseObjectEntity<LoginEntity>> switchLogin(RequestBody body) {
        // This reaches the same API method that MineModel.switchLogin calls.
        return RetrofitClient.getInstance().getApi().switchLogin(body);
    }

    @Override
    public Observable<BaseObjectEntity<UpgradeInfoEntity>> getUpgradeInfo(String upgradeType, String appType) {
        // Arguments keep their order: upgradeType first, then appType.
        return RetrofitClient.getInstance().getApi().getUpgradeInfo(upgradeType,appType);
    }

    @Override
    public Observable<BaseObjectEntity<LoginEntity>> getLoginPhone(RequestBody body) {
        return RetrofitClient.getInstance().getApi().getLoginPhone(body);
    }

    @Override
    public Observable<BaseObjectEntity<MyIncomeBean>> getMyPartnerIncome(RequestBody body) {
        // The income summary comes back as MyIncomeBean, while the list call below returns
        // IncomeInfoBean; the two use different API methods.
        return RetrofitClient.getInstance().getApi().getMyPartnerIncome(body);
    }

    @Override
    public Observable<BaseObjectEntity<IncomeInfoBean>> getPartnerMyIncomeList(RequestBody body) {
        return RetrofitClient.getInstance().getApi().getPartnerMyIncomeList(body);
    }
}
