/*
 * Declares the mall contract: obtaining a mall token, listing home goods, goods categories,
 * recommended and new goods, and fetching goods detail. Unlike the other contracts here,
 * parameters are plain strings rather than a RequestBody, so callers pass each query field
 * separately. Each Presenter method has the same name and arguments as a Model method and returns
 * nothing; results come back through typed View success callbacks.
 */
package com.aldatec.xydd.mvp.contract;

import com.aldatec.xydd.base.BaseView;
import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.ui.main.bean.GoodsClassifyBean;
import com.aldatec.xydd.ui.main.bean.HomeGoodsBean;
import com.aldatec.xydd.ui.main.bean.HomeGoodsDetailBean;
import com.aldatec.xydd.ui.main.bean.MallTokenBean;
import com.aldatec.xydd.ui.main.bean.RecommendGoodsInfoBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface MallContract {

    interface View extends BaseView {
        void showLoading();

        void hideLoading();

        void onError(String str);

        void onNetError(String msg);

        void onGetMallTokenSuccess(BaseObjectEntity<MallTokenBean> tokenBeanBaseObjectEntity);

        void onGetHomeGoodsListSuccess(BaseObjectEntity<List<HomeGoodsBean>> goodsBeanBaseObjectEntity);

        void onGetGoodsClassifyListSuccess(BaseObjectEntity<List<GoodsClassifyBean>> goodsClassifyBeanBaseObjectEntity);

        void onGetHomeGoodsRecommendListSuccess(BaseObjectEntity<RecommendGoodsInfoBean> recommendGoodsInfoBeanBaseObjectEntity);

        void onGetHomeGoodsNewListSuccess(BaseObjectEntity<RecommendGoodsInfoBean> recommendGoodsInfoBeanBaseObjectEntity);

        void onGetHomeGoodsDetailSuccess(BaseObjectEntity<HomeGoodsDetailBean> homeGoodsDetailBeanBaseObjectEntity);
    }

    interface Model {
        Observable<BaseObjectEntity<MallTokenBean>> get_mall_token(String username, String mobile, String app_id);

        /**
         * The token arrives as an explicit argument rather than from any state in this contract;
         * loadMore and limit are strings too, so numeric paging values are passed as text.
         */
        Observable<BaseObjectEntity<List<HomeGoodsBean>>> get_home_goods_list(String token, String class_one, String keywords, String loadMore, String limit, String sort);

        Observable<BaseObjectEntity<List<GoodsClassifyBean>>> get_goods_classify_list(String parent_id);

        /**
         * Shares its signature and RecommendGoodsInfoBean result with get_home_goods_new_list; the
         * two separate View callbacks are what tell the responses apart.
         */
        Observable<BaseObjectEntity<RecommendGoodsInfoBean>> get_home_goods_recommend_list(String keywords, String url_);

        Observable<BaseObjectEntity<RecommendGoodsInfoBean>> get_home_goods_new_list(String keywords, String url_);

        Observable<BaseObjectEntity<HomeGoodsDetailBean>> get_home_goods_detail(String str, String id);
    }

    interface Presenter {
        void get_mall_token(String username, String mobile, String app_id);

        void get_home_goods_list(String token, String class_one, String keywords, String loadMore, String limit, String sort);

        void get_goods_classify_list(String parent_id);

        void get_home_goods_recommend_list(String keywords, String url_);

        void get_home_goods_new_list(String keywords, String url_);

        void get_home_goods_detail(String str, String id);
    }

}
