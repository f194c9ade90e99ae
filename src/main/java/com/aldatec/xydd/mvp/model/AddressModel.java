/*
 * Implements AddressContract.Model by forwarding each address call to the API object from
 * RetrofitClient.getInstance().getApi(). The RequestBody is passed through and the Observable is
 * returned without subscribing. get_address_list is typed with AddressBean, while add, delete and
 * update return a raw BaseObjectEntity.
 */
package com.aldatec.xydd.mvp.model;

import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.mvp.contract.AddressContract;
import com.aldatec.xydd.network.RetrofitClient;
import com.aldatec.xydd.ui.main.bean.AddressBean;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

public class AddressModel implements AddressContract.Model{

    @Override
    public Observable<BaseObjectEntity<AddressBean>> get_address_list() {
        return RetrofitClient.getInstance().getApi().get_address_list();
    }

    @Override
    public Observable<BaseObjectEntity> add_address(RequestBody body) {
        return RetrofitClient.getInstance().getApi().add_address(body);
    }

    @Override
    public Observable<BaseObjectEntity> delete_address(RequestBody body) {
        return RetrofitClient.getInstance().getApi().delete_address(body);
    }

    @Override
    public Observable<BaseObjectEntity> update_address(RequestBody body) {
        return RetrofitClient.getInstance().getApi().update_address(body);
    }
}
