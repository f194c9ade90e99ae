/*
 * Gives the mall presenter its token, goods list, goods detail, recommended and new goods, and
 * category list. Unlike the other models here, each call goes through getMallApi rather than
 * getApi on the RetrofitClient instance and passes its string arguments as they are. Nothing is
 * cached, so a token returned by get_mall_token is not stored for later calls; the caller must
 * keep it.
 */
package com.aldatec.xydd.mvp.model;

import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.mvp.contract.MallContract;
import com.aldatec.xydd.network.RetrofitClient;
import com.aldatec.xydd.ui.main.bean.GoodsClassifyBean;
import com.aldatec.xydd.ui.main.bean.HomeGoodsBean;
import com.aldatec.xydd.ui.main.bean.HomeGoodsDetailBean;
import com.aldatec.xydd.ui.main.bean.MallTokenBean;
import com.aldatec.xydd.ui.main.bean.RecommendGoodsInfoBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public class MallModel implements MallContract.Model {
    @Override
    public Observable<BaseObjectEntity<MallTokenBean>> get_mall_token(String appId, String accessKey, String nonce) {
        return RetrofitClient.getInstance().getMallApi().get_mall_token(appId,accessKey,nonce);
    }

    @Override
    public Observable<BaseObjectEntity<List<HomeGoodsBean>>> get_home_goods_list(String goodsType, String itemSource, String pageNum, String pageSize, String roleType, String thirdPlatformUid) {
        // Paging values arrive as strings, so callers format pageNum and pageSize themselves; all
        // six values are forwarded in declared order.
        return RetrofitClient.getInstance().getMallApi().get_home_goods_list(goodsType,itemSource,pageNum,pageSize,roleType,thirdPlatformUid);
    }

    @Override
    public Observable<BaseObjectEntity<HomeGoodsDetailBean>> get_home_goods_detail(String itemId, String thirdPlatformUid) {
        return RetrofitClient.getInstance().getMallApi().get_home_goods_detail(itemId,thirdPlatformUid);
    }

    @Override
    public Observable<BaseObjectEntity<RecommendGoodsInfoBean>> get_home_goods_recommend_list(String roleType, String thirdPlatformUid) {
        // The recommended and new lists both return RecommendGoodsInfoBean and take the same
        // roleType and thirdPlatformUid inputs.
        return RetrofitClient.getInstance().getMallApi().get_home_goods_recommend_list(roleType,thirdPlatformUid);
    }

    @Override
    public Observable<BaseObjectEntity<RecommendGoodsInfoBean>> get_home_goods_new_list(String roleType, String thirdPlatformUid) {
        return RetrofitClient.getInstance().getMallApi().get_home_goods_new_list(roleType,thirdPlatformUid);
    }

    @Override
    public Observable<BaseObjectEntity<List<GoodsClassifyBean>>> get_goods_classify_list(String roleType) {
        return RetrofitClient.getInstance().getMallApi().get_goods_classify_list(roleType);
    }
}
