/*
 * Fetches the news related to an article for the native detail page and hands the caller one
 * ApiResponse wrapping a RelatedDataBean for each server reply or failure. A successful reply is
 * decrypted once, mapped item by item into news beans, stripped of invalid items and mixed with ad
 * place items before delivery. Failures and unexpected replies all end in onError, which reports
 * UNKNOWN with no body.
 */
package com.smart.system.infostream.ui.webNativeDetail;

import androidx.annotation.MainThread;

import com.smart.system.commonlib.CommonUtils2;
import com.smart.system.commonlib.ResultCallback;
import com.smart.system.commonlib.data.AppDataManager;
import com.smart.system.commonlib.network.RequestTag;
import com.smart.system.commonlib.network.ResponseCallback;
import com.smart.system.commonlib.network.ServiceUtils;
import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.system.infostream.common.network.utils.NetWorkUtils;
import com.smart.system.infostream.entity.ChannelBean;
import com.smart.system.infostream.entity.CiphertextBean;
import com.smart.system.infostream.entity.InfoNewsApiBean;
import com.smart.system.infostream.entity.InfoRelationResponse;
import com.smart.system.infostream.entity.InfoStreamNewsBean;
import com.smart.system.infostream.entity.NewsCardItem;
import com.smart.system.infostream.network.Constants;
import com.smart.system.infostream.network.Service;
import com.smart.system.infostream.network.Utils;
import com.smart.system.infostream.newscard.NewsPlaceUtils;
import com.smart.system.infostream.ui.InfoNewsUtils;
import com.smart.system.infostream.ui.videoDetail.RelatedDataBean;

import app.stats.AppError;
import app.stats.ErrorCodes;

import result.ApiResponse;

import java.util.List;

public class WebNativeDetailPresenter {
    static final String TAG = "WebNativeDetailPresenter";
    /**
     * Read only through getActivity, which supplies the context for the network check when a
     * successful reply carries no items.
     */
    private WebNativeDetailActivity mActivity;

    public WebNativeDetailPresenter(WebNativeDetailActivity activity) {
        this.mActivity = activity;
    }

    public WebNativeDetailActivity getActivity() {
        return mActivity;
    }

    @MainThread
    public void getRelatedNewsFromServer(WebNativeDetailActivityIntentParams activityIntentParams, ChannelBean channelBean, InfoStreamNewsBean infoStreamNewsBean,
                                         int dataType, ResultCallback<ApiResponse<RelatedDataBean>> resultCallback) {
        DebugLogUtil.d("WebNativeDetailPresenter", "getRelatedNewsFromServer");
        // Triggers an AppDataManager update before every related-news request.
        AppDataManager.getInstance().update(false, null);
        // The request takes the article id from the bean and type, size, cp and cp channel from
        // the intent params, and is sent over HTTPS with the configured retry count for
        // signature-auth failures.
        ServiceUtils.callAsync(Service.INSTANCE.getRelation(infoStreamNewsBean.getId(), activityIntentParams.getNewsType(),
                dataType, activityIntentParams.getSize(), activityIntentParams.getCp(), activityIntentParams.getCpChannelId(), Constants.getRelationBaseQuery(null),
                RequestTag.create().setHttps(true).setSignatureAuthFailedRetryCount(Utils.getSignatureAuthFailedRetryCount())), new ResponseCallback<InfoRelationResponse>() {
            @Override
            public void onSuccess(InfoRelationResponse response) {
                if (response.isSuccessful()) {
                    //解析加密信息
                    CiphertextBean ciphertextBean = InfoNewsUtils.parseCipherText(response.getSecretKey(), response.getCiphertext());
                    // The cipher info is parsed once per reply, and that same CiphertextBean is
                    // attached to every mapped item.
                    List<NewsCardItem> newsBeans = CommonUtils2.mapList(response.getData(), (InfoNewsApiBean rs) -> {
                        InfoStreamNewsBean bean = InfoNewsUtils.newInfoStreamNewsBean(rs, channelBean, false);
                        bean.setCiphertextBean(ciphertextBean);
                        return bean;
                    });
                    // Emptiness is checked on the mapped list before invalid items are filtered
                    // and ad places are inserted.
                    if (!CommonUtils2.isEmpty(newsBeans)) {
                        //过滤掉无效的数据
                        InfoNewsUtils.filterNotValid(newsBeans);
                        //插入广告位信息
                        NewsPlaceUtils.addAdPlaceItems(newsBeans, activityIntentParams, 7);
                        // The third RelatedDataBean argument is false here, and hasMore is copied
                        // from the reply so the caller can decide whether to page further.
                        ResultCallback.call(resultCallback, new ApiResponse<>(new RelatedDataBean(newsBeans, response.hasMore(), false), ErrorCodes.SUCCESS));
                    } else {
                        // An empty item list is delivered as UNKNOWN with a null list, whether or
                        // not the network is available.
                        if (!NetWorkUtils.isNetworkAvailable(WebNativeDetailPresenter.this.getActivity())) {
                            ResultCallback.call(resultCallback, new ApiResponse<>(new RelatedDataBean(null, response.hasMore(), false), ErrorCodes.UNKNOWN));
                        } else {
                            ResultCallback.call(resultCallback, new ApiResponse<>(new RelatedDataBean(null, response.hasMore(), false), ErrorCodes.UNKNOWN));
                        }
                    }
                } else {
                    // A no-data reply counts as SUCCESS with a null list, and it is the only case
                    // that passes true as the third RelatedDataBean argument.
                    if (response.isNoData()) {
                        ResultCallback.call(resultCallback, new ApiResponse<>(new RelatedDataBean(null, response.hasMore(), true), ErrorCodes.SUCCESS));
                    } else {
                        // Turning the server code into an AppError and calling onError keeps one
                        // failure path for both transport errors and rejected replies.
                        AppError error = ErrorCodes.createGenericError(response.getCode());
                        onError(error);
                    }
                }
            }

            @Override
            public void onError(AppError error) {
                // The AppError is not passed on; the caller only sees a null body with UNKNOWN.
                ResultCallback.call(resultCallback, new ApiResponse<>(null, ErrorCodes.UNKNOWN));
            }
        });
    }
}
