/*
 * Fetches the square list by passing the caller's request body to the API from
 * RetrofitClient.getInstance() and returning its Observable untouched.
 */
package com.aldatec.xydd.mvp.model;

import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.mvp.contract.ExtraAddContract;
import com.aldatec.xydd.network.RetrofitClient;
import com.aldatec.xydd.ui.square.bean.SquareBean;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

public class ExtraAddModel implements ExtraAddContract.Model {
    @Override
    public Observable<BaseObjectEntity<SquareBean>> getSquareList(RequestBody body) {
        // Nothing here schedules threads or maps errors, so the subscriber must do both.
        return RetrofitClient.getInstance().getApi().getSquareList(body);
    }
}
