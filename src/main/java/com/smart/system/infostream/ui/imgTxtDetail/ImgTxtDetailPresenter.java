/*
 * Fetches the related-news list for an image-text detail screen and turns the server reply into
 * news cards with ad placeholders. The result goes back through a ResultCallback as an
 * ApiResponse. The request runs asynchronously. A success with items, a success with no items, a
 * no-data reply and a failure each produce their own response shape. The held activity is used
 * only for a network check when the mapped list is empty.
 */
package com.smart.system.infostream.ui.imgTxtDetail;

import androidx.annotation.MainThread;

import com.smart.system.commonlib.CommonUtils2;
import com.smart.system.commonlib.ResultCallback;
import com.smart.system.commonlib.data.AppDataManager;
import com.smart.system.commonlib.network.RequestTag;
import com.smart.system.commonlib.network.ServiceUtils;
import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.system.infostream.common.network.utils.NetWorkUtils;
import com.smart.system.infostream.entity.ChannelBean;
import com.smart.system.infostream.entity.CiphertextBean;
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

public class ImgTxtDetailPresenter {

    private CustomImgTextDetailActivity mActivity;
    static final String TAG = "ImgTxtDetailPresenter";

    public ImgTxtDetailPresenter(CustomImgTextDetailActivity activity) {
        mActivity = activity;
    }

    public CustomImgTextDetailActivity getActivity() {
        return mActivity;
    }

    /**
     * Refreshes the login info before each request, then asks for one page of items related to the
     * given id. The type, size, cp and cp channel come from intentParams. The request is sent over
     * HTTPS and retries signature-auth failures up to the count Utils returns.
     */
    @MainThread
    public void getRelatedNewsFromServer(final ImgTxtDetailActivityIntentParams intentParams, final ChannelBean channelBean, String id, String secretKey, int page, final ResultCallback<ApiResponse<RelatedDataBean>> callback) {
        DebugLogUtil.d(TAG, "getRelatedNewsFromServer");
        AppDataManager.getLoginInfoModel().refresh(false, null);
        ServiceUtils.callAsync(Service.INSTANCE.getRelation(id, intentParams.getNewsType(), page, intentParams.getSize(), intentParams.getCp(), intentParams.getCpChannelId(), Constants.getRelationBaseQuery(null),
                RequestTag.create().setHttps(true).setSignatureAuthFailedRetryCount(Utils.getSignatureAuthFailedRetryCount())), new com.smart.system.commonlib.network.RequestCallback<InfoRelationResponse>() {
            @Override
            public void onSuccess(InfoRelationResponse response) {
                CiphertextBean ciphertextBean;
                if (response.isSuccessful()) {
                    // The ciphertext is parsed once per response, and that same bean is attached
                    // to every mapped news item.
                    ciphertextBean = InfoNewsUtils.parseCipherText(response.getSecretKey(), response.getCiphertext());
                    List<NewsCardItem> list = CommonUtils2.map(response.getData(), input -> {
                        InfoStreamNewsBean newsBean = InfoNewsUtils.newInfoStreamNewsBean(input, channelBean, false);
                        newsBean.setCiphertextBean(ciphertextBean);
                        return newsBean;
                    });
                    if (!CommonUtils2.isEmpty(list)) {
                        // Invalid items are filtered out first, so the ad placeholders are then
                        // inserted among valid items only.
                        InfoNewsUtils.filterNotValid(list);
                        // 插入广告位占位数据
                        NewsPlaceUtils.addAdPlaceItems(list, intentParams, 10);
                        DebugLogUtil.d(TAG, "getRelatedNewsFromServer data size:%d", list.size());
                        // hasMore is passed through from the server, and the last RelatedDataBean
                        // flag stays false; only the no-data branch sets it to true.
                        ResultCallback.call(callback, new ApiResponse<>(new RelatedDataBean(list, response.hasMore(), false), ErrorCodes.SUCCESS));
                    } else {
                        // Whether or not the network is available, an empty mapped list is
                        // reported with null data and UNKNOWN.
                        if (!NetWorkUtils.isNetworkAvailable(getActivity())) {
                            ResultCallback.call(callback, new ApiResponse<>(new RelatedDataBean(null, response.hasMore(), false), ErrorCodes.UNKNOWN));
                        } else {
                            ResultCallback.call(callback, new ApiResponse<>(new RelatedDataBean(null, response.hasMore(), false), ErrorCodes.UNKNOWN));
                        }
                    }
                } else if (response.isNoData()) {
                    // A no-data reply counts as SUCCESS with null data and the flag set. This lets
                    // the caller tell "nothing more" apart from an error.
                    ResultCallback.call(callback, new ApiResponse<RelatedDataBean>(new RelatedDataBean(null, response.hasMore(), true), ErrorCodes.SUCCESS));
                } else {
                    // Any other response code is routed through onError, so the caller gets the
                    // same response as a transport failure.
                    onError(ErrorCodes.createGenericError(response.getCode()));
                }
            }

            @Override
            public void onError(AppError error) {
                // The error details are not passed on; the callback only sees null data with
                // UNKNOWN.
                ResultCallback.call(callback, new ApiResponse<>(null, ErrorCodes.UNKNOWN));
            }
        });
    }
}
