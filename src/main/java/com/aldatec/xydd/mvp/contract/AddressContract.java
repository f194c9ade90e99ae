/*
 * Declares the address contract: a Model that lists, adds, updates and deletes addresses as RxJava
 * Observables of BaseObjectEntity, a Presenter with void methods of the same names and arguments,
 * and a View extending BaseView that gets each result through a matching on…Success callback.
 */
package com.aldatec.xydd.mvp.contract;

import com.aldatec.xydd.base.BaseView;
import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.ui.main.bean.AddressBean;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

public interface AddressContract {

    interface Model {

        /**
         * Only the list call takes no arguments and has a typed AddressBean payload; the three
         * changes take a prepared RequestBody and return a raw BaseObjectEntity.
         */
        Observable<BaseObjectEntity<AddressBean>> get_address_list();

        Observable<BaseObjectEntity> add_address(RequestBody params);

        Observable<BaseObjectEntity> update_address(RequestBody params);

        Observable<BaseObjectEntity> delete_address(RequestBody params);
    }

    interface View extends BaseView {
        void onGetAddressListSuccess(BaseObjectEntity<AddressBean> data);

        void onAddAddressSuccess(BaseObjectEntity data);

        void onUpdateAddressSuccess(BaseObjectEntity data);

        void onDeleteAddressSuccess(BaseObjectEntity data);
    }

    interface Presenter {
        void get_address_list();

        void add_address(RequestBody params);

        void update_address(RequestBody params);

        void delete_address(RequestBody params);
    }

}
