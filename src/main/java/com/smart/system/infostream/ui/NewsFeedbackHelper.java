/*
 * Shows a two-level feedback dialog for a news item and sends the chosen option to the server.
 * Each feedback option becomes one row. A row without children closes the dialog and submits at
 * once; a row with children swaps the option list for a page of reason rows, and each reason row
 * submits. The back button swaps the pages back. The caller's callback gets null when no dialog is
 * needed or when a choice is made, before the request finishes; the request's result goes only to
 * stats.
 */
package com.smart.system.infostream.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.smart.system.commonlib.TimeUtils;
import app.util.CollectionUtils;
import com.smart.system.commonlib.ResultCallback;
import com.smart.system.commonlib.network.JsonResult;
import com.smart.system.commonlib.network.NetworkCallback;
import com.smart.system.commonlib.network.ServiceUtils;
import com.smart.system.commonlib.util.DrawableCreater;
import com.smart.system.commonlib.DensityUtils;
import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.system.infostream.databinding.SmartInfoDialogFeedbackBinding;
import com.smart.system.infostream.entity.FeedbackOptionBean;
import com.smart.system.infostream.entity.InfoStreamNewsBean;
import com.smart.system.infostream.entity.NewsCardItem;
import com.smart.system.infostream.network.Constants;
import com.smart.system.infostream.network.Service;
import com.smart.system.infostream.network.bean.FeedbackBodyBean;
import com.smart.system.infostream.stats.SmartInfoStatsUtils;
import com.smart.system.infostream.ui.widget.FeedbackOptionView;
import com.smart.system.uikit.dialog.CustomViewDialog;

import app.stats.AppError;
import app.stats.ErrorCodes;

import java.util.List;

/** 信息反馈
 */
public class NewsFeedbackHelper {
    static final String TAG = "MisLikeHelper";

    /**
     * Only InfoStreamNewsBean items can get feedback. Any other item, or one with no options, gets
     * the callback with null at once and no dialog is shown.
     */
    public static void showDialogIfNeed(Context context, NewsCardItem item, ResultCallback<Void> callback) {
        if (!(item instanceof InfoStreamNewsBean)) {
            ResultCallback.call(callback, null);
            return;
        }

        InfoStreamNewsBean newsBean = (InfoStreamNewsBean) item;
        List<FeedbackOptionBean> feedbackOptionBeans = InfoNewsUtils.getFeedbackOptions(newsBean);
        if (CollectionUtils.isEmpty(feedbackOptionBeans)) {
            DebugLogUtil.d(TAG, "showDialog feedbackOptions is empty");
            ResultCallback.call(callback, null);
            return;
        }
        SmartInfoDialogFeedbackBinding binding = SmartInfoDialogFeedbackBinding.inflate(LayoutInflater.from(context));
        // Gives the panel a white background with 12dp rounded corners.
        DrawableCreater.create(context).setSolidColor(Color.WHITE).setCornerRadiusDp(12).applyTo(binding.panelView);
        CustomViewDialog mCustomDialog = new CustomViewDialog.Builder(context).setView(binding.getRoot())
                .setCancelable(false)
                .setWidth(-1)
                .setCanceledOnTouchOutside(true)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        DebugLogUtil.d(TAG, "onDismiss");
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        DebugLogUtil.d(TAG, "onCancel");
                    }
                })
                .setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                        DebugLogUtil.d(TAG, "onKey keyCode:%d event:%s", i, keyEvent);
                        // Returning false leaves each key to the dialog's default handling; the
                        // dismiss, cancel and key listeners only log.
                        return false;
                    }
                })
                .build();

        // Back restores the first page. Old reason rows stay in reasonsCntr until the next option
        // with children clears them.
        binding.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.optionsCntr.setVisibility(View.VISIBLE);
                binding.reasonsPanel.setVisibility(View.GONE);
                binding.header.setVisibility(View.GONE);
            }
        });

        // One row per option, at least 66dp high, showing an arrow when the option has children.
        // hasSecondPage is captured separately for each row's lambda.
        for (int i = 0; i < feedbackOptionBeans.size(); i++) {
            FeedbackOptionBean optionBean = feedbackOptionBeans.get(i);
            boolean hasSecondPage = !CollectionUtils.isEmpty(optionBean.getChildren());  //是否有二级菜单
            FeedbackOptionView optionView = new FeedbackOptionView(context);
            optionView.setTitle(optionBean.getTitle());
            optionView.setSubTitle(optionBean.getSubtitle());
            optionView.setIcon(optionBean.getUrl());
            optionView.setMinimumHeight(DensityUtils.dp2px(context, 66));
            //有下一页，显示箭头
            optionView.setArrowEnable(hasSecondPage);
            binding.optionsCntr.addView(optionView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // The lambda captures the dialog built above, so the dialog must exist before rows are
            // added.
            optionView.setOnClickListener(
                    v -> NewsFeedbackHelper.onFeedbackOptionClick(
                            hasSecondPage, mCustomDialog, callback, newsBean, optionBean, binding, context, v)
            );
        }
        mCustomDialog.show();
    }

    public static void onFeedbackOptionClick(boolean hasSecondPage, CustomViewDialog mCustomDialog,
                                             ResultCallback<Void> callback, InfoStreamNewsBean newsBean, FeedbackOptionBean optionBean,
                                             SmartInfoDialogFeedbackBinding binding, Context context, View v) {
        handleFeedbackOptionClick(hasSecondPage, mCustomDialog, callback, newsBean, optionBean, binding, context, v);
    }


    private static void handleFeedbackOptionClick(boolean hasSecondPage, CustomViewDialog dialog,
                                                  ResultCallback<Void> callback, InfoStreamNewsBean newsBean, FeedbackOptionBean optionBean,
                                                  SmartInfoDialogFeedbackBinding binding, Context context, View v) {
        // Leaf option: the dialog closes and the caller is notified first, then the option's own
        // id and title are submitted.
        if (!hasSecondPage) {
            dialog.dismiss();
            ResultCallback.call(callback, null);
            reqFeedback(newsBean, optionBean.getId(), optionBean.getTitle(), new ResultCallback<AppError>() {
                @Override
                public void call(AppError err) {
                    SmartInfoStatsUtils.info_content_feedback(newsBean, optionBean.getTitle(), err);
                }
            });
        } else {
            // Reason rows from an earlier visit are cleared before the new ones are added, so
            // going back and forth does not duplicate them.
            binding.optionsCntr.setVisibility(View.GONE);
            binding.reasonsPanel.setVisibility(View.VISIBLE);
            binding.header.setVisibility(View.VISIBLE);
            binding.title.setText(optionBean.getTitle());
            DensityUtils.removeAllViews(binding.reasonsCntr);
            // Not empty here, because hasSecondPage was derived from this same list.
            List<FeedbackOptionBean.ReasonBean> reasons = optionBean.getChildren();
            for (int j = 0; j < reasons.size(); j++) {
                FeedbackOptionBean.ReasonBean reason = reasons.get(j);
                TextView jumpItemView = newPageJumpItemView(context, reason.getTitle());
                binding.reasonsCntr.addView(jumpItemView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                jumpItemView.setOnClickListener(
                        v2 -> handleReasonClick(dialog, callback, newsBean, reason, optionBean, v2)
                );
            }
        }
    }


    /**
     * Submits the reason's id and title, but stats record the parent option's title rather than
     * the reason's.
     */
    private static void handleReasonClick(CustomViewDialog dialog,
                                          ResultCallback<Void> callback, InfoStreamNewsBean newsBean, FeedbackOptionBean.ReasonBean reason, FeedbackOptionBean optionBean, View v2) {
        dialog.dismiss();
        ResultCallback.call(callback, null);
        reqFeedback(newsBean, reason.getId(), reason.getTitle(), new ResultCallback<AppError>() {
            @Override
            public void call(AppError err) {
                SmartInfoStatsUtils.info_content_feedback(newsBean, optionBean.getTitle(), err);
            }
        });
    }

    /**
     * A plain text row: 24dp left padding, 20dp right, 10dp top and bottom, 18sp black text, at
     * least 50dp high, text centred vertically.
     */
    private static TextView newPageJumpItemView(Context context, String title) {
        TextView view = new TextView(context);
        int paddingP = DensityUtils.dp2px(context, 10);
        view.setPadding(DensityUtils.dp2px(context, 24), paddingP, DensityUtils.dp2px(context, 20), paddingP);
        view.setTextColor(Color.BLACK);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        view.setText(title);
        view.setMinimumHeight(DensityUtils.dp2px(context, 50));
        view.setGravity(Gravity.CENTER_VERTICAL);
        return view;
    }

    /**
     * The body carries the news item's id, source, author, type and channel id, the current time,
     * and a single option pair. The callback gets ErrorCodes.SUCCESS when the server returns code
     * 0, and an error otherwise.
     */
    private static void reqFeedback(InfoStreamNewsBean bean, String optId, String title, ResultCallback<AppError> callback) {
        FeedbackBodyBean bodyBean = new FeedbackBodyBean();
        bodyBean.setNewsId(bean.getId());
        bodyBean.setCpSrc(bean.getCpSrc());
        bodyBean.setAuthor(bean.getAuthor());
        bodyBean.setNewsType(bean.getNewsType());
        bodyBean.setTimeStamp(TimeUtils.currentTimeMillis());
        bodyBean.setCpNewsChannelId(bean.getCpNewsChannelId());
        bodyBean.setOptionBeans(CollectionUtils.asList(new FeedbackBodyBean.OptionBean[]{new FeedbackBodyBean.OptionBean(optId, title)}));
        ServiceUtils.callAsync(Service.INSTANCE.feedback(bodyBean, Constants.getBaseQueryV2025()),
                new NetworkCallback<JsonResult>() {
                    @Override
                    public void onError(AppError err) {
                        ResultCallback.call(callback, err);
                        DebugLogUtil.consoleLog("[内容反馈]请求失败 %s", err.message);
                    }

                    @Override
                    public void onSuccess(JsonResult result) {
                        int code = result.code;
                        if (code == 0) {
                            //返回ErrorCodes.SUCCESS
                            ResultCallback.call(callback, ErrorCodes.SUCCESS);
                            DebugLogUtil.consoleLog("[内容反馈]请求成功");
                        } else {
                            // Non-zero codes go through onError, so a server rejection reaches the
                            // callback and the log the same way a network failure does.
                            onError(ErrorCodes.createGenericError(code));
                        }
                    }
                });
    }

}
