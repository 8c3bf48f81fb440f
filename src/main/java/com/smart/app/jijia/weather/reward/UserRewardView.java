/*
 * Drives the purchase page. bind inflates the layout, fills a horizontal combo list from
 * RewardRepository's combo store, preselects one combo and registers for PayResult events.
 * Selection lives both in selectedCombo and in each bean's preferred flag; the item listener
 * updates both and refreshes the other rows. buy starts PayHelper with the selected combo and
 * payment type. Results come back through the pay callback and through sticky EventBus events, and
 * handlePayResult turns each into loading, success, network-error or failure handling, which may
 * send the user to MainActivity.
 */
package com.smart.app.jijia.weather.reward;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qq.e.R;
import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.activity.MainActivity;
import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.databinding.UserRewardViewBinding;
import com.smart.app.jijia.weather.reward.beans.ComboBean;
import com.smart.app.jijia.weather.reward.beans.PayResult;
import com.smart.app.jijia.weather.reward.beans.UserInfo;
import com.smart.app.jijia.weather.utils.DateUtils;
import com.smart.system.commonlib.DensityUtils;
import com.smart.app.jijia.weather.utils.PrivacyPageUtil;
import com.smart.app.jijia.weather.utils.ScreenUtil;
import com.smart.app.jijia.weather.utils.ToastUtils;
import com.smart.system.commonlib.ResultCallback;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import account.RewardRepository;
import app.activeupload.EventReporter;
import payment.PayHelper;
import app.launch.PreferenceHelper;
import reward.DialogHelper;
import app.dialog2.RewardFailDialog;
import app.dialog2.RewardNetErrorDialog;
import app.dialog2.RewardOkDialog;

public class UserRewardView {
    String tag = "UserRewardView";
    private UserRewardViewBinding binding;
    private Activity activity;
    private ComboAdapter adapter;
    private ComboBean selectedCombo;
    /**
     * 1 is WeChat and 2 is Alipay, as the "platform" event values and selectWechat/selectAlipay
     * show; it is also pushed to the layout as status.
     */
    private int payType = 1;
    private Dialog loadingDialog;
    /**
     * Copied from the selected combo on each buy, so other code can read the last purchase attempt
     * without an instance.
     */
    public static int couponPrice;
    public static String comboName;
    /**
     * Returns the index of the first combo, in list order, that the user owns with an expiry date
     * later than now. It returns 0 when none match, and setupView preselects that index.
     */
    private int findValidComboIndex(){
        for(int i=0;i<RewardRepository.getComboStore().getCombos().size()-1;i++){
            UserInfo.UserCombo userCombo =  ComboListItemView.findUserCombo(RewardRepository.getComboStore().getCombos().get(i));
            if(userCombo!=null){
                if (DateUtils.parseToMillis(userCombo.expireDate)>System.currentTimeMillis()) {
                    return i;
                }
            }
        }
        return 0;
    }
    private void setupList(Activity context) {
        adapter = new ComboAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        binding.rewardList.setLayoutManager(manager);
        // Gives each item horizontal spacing on both sides; see HoriItemDecorator.
        binding.rewardList.addItemDecoration(new HoriItemDecorator(context));
        binding.rewardList.setAdapter(adapter);

        // Keeps selection single: it records the chosen bean, shows its two description texts,
        // clears preferred on every other row and refreshes those rows through the "refresh"
        // payload.
        adapter.setOnRvItemEventListener(new ComboListItemView.ItemEventListener() {
            @Override
            public void onItemSelected(View view, Object data, int position, boolean selected) {
                if (data instanceof ComboBean) {
                    ComboBean bean = (ComboBean) data;
                    selectedCombo = bean;
                    binding.setSubtitle(((ComboBean) data).showDes); //描述
                    binding.setDescription(((ComboBean) data).showDes2); //描述
                    // 不选中其它条目
                    for (int i = 0; i < adapter.getItemCount(); i++) {
                        // The selected row is skipped because select() and setComboBean have
                        // already drawn it as selected.
                        if (i != position) {
                            adapter.getItem(i).preferred = false;

                            refreshItem(i);
                        }
                    }
                }
            }

            @Override
            public void onCustomEvent(String name, Map<String, Object> args) {
            }
        });

// 滚动监听
        binding.rewardList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Once scrolling stops with more than three combos, the itemThree and itemFour
                // indicators swap. At the right end itemThree shows and itemFour hides, and at the
                // left end it is the reverse. A stop in the middle changes neither.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 滚动已停止
                    // 获取 LayoutManager，通常是 LinearLayoutManager
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                    if (layoutManager != null) {
                        // 获取第一个和最后一个可见的 Item 的位置
                        int firstItem = layoutManager.findFirstVisibleItemPosition();
                        int lastItem = layoutManager.findLastVisibleItemPosition();


                        // 检查 RecyclerView 是否还可以向右或向左滚动
                        if (adapter.getItemCount() > 3) {
                            if (!recyclerView.canScrollHorizontally(1)) {
                                // 无法继续向右滚动
                                binding.itemThree.setVisibility(View.VISIBLE);
                                binding.itemFour.setVisibility(View.GONE);

                            } else if (!recyclerView.canScrollHorizontally(-1)) {
                                // 无法继续向左滚动
                                binding.itemFour.setVisibility(View.VISIBLE);
                                binding.itemThree.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }
        });

    }

    private void setupView() {
        binding.linkText.setText("《用户协议》");
        binding.linkText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PrivacyPageUtil.openAgreementPage(activity);
            }
        });
        // With no combos, the list stays empty and selectedCombo stays null, so buy only shows a
        // toast.
        if (RewardRepository.getComboStore().getCombos() != null && RewardRepository.getComboStore().getCombos().size() > 0) {
            for(ComboBean combo:RewardRepository.getComboStore().getCombos()){
                // Flags already on the store's beans are cleared first, so exactly one combo
                // starts selected.
                combo.preferred = false;
            }
            int index = findValidComboIndex();
            RewardRepository.getComboStore().getCombos().get(index).preferred = true;
            selectedCombo = RewardRepository.getComboStore().getCombos().get(index);
            adapter.setData(RewardRepository.getComboStore().getCombos());

            // Items are sized so three fit across, so only an index past 2 needs a scroll to be
            // visible.
            if(index>2){
                scrollToIndex(index);
            }
            // With at most three combos everything fits, so the itemFour indicator is hidden from
            // the start.
            if(RewardRepository.getComboStore().getCombos().size()<4){
                binding.itemFour.setVisibility(View.GONE);
            }
        }
        // The expiry line shows only when the user has a combo with a latest expiry date.
        if(RewardRepository.getUserStore().getUserInfo()!= null && RewardRepository.getUserStore().getUserInfo().getMaxDateUserCombo()!=null){

            binding.descriptionLayout.setVisibility(View.VISIBLE);
            binding.descriptionText.setText("权益到期时间:"+RewardRepository.getUserStore().getUserInfo().getMaxYYMMDD());
        }else{
            binding.descriptionLayout.setVisibility(View.GONE);

        }


    }


    private void refreshItemDelayed(int position){
        refreshItem(position);
    }
    /**
     * Calling notifyItemChanged while RecyclerView computes a layout throws IllegalStateException.
     * Selection events arrive during binding, so in that case the refresh is retried every 200 ms
     * until the layout pass is over.
     */
    private void refreshItem(int position){
        // 列表正在布局时延后刷新
        if(binding.rewardList.isComputingLayout()){
            binding.rewardList.postDelayed(() ->refreshItemDelayed(position),200);
        }else{
            // The "refresh" payload makes ComboAdapter redraw only the selected state.
            adapter.notifyItemChanged(position, "refresh");
        }
    }

    /**
     * Two progress messages only toggle the loading dialog. Every other result hides the page and
     * then branches: status 3 is success, status 10 shows the toast about WeChat not being
     * installed, a code containing "1010" shows the network-error dialog with the result message,
     * and anything else shows the failure dialog.
     */
    private void handlePayResult(PayResult result) {
        if (result != null && "getOrderInfoComplete".equals(result.message)) {
            if (loadingDialog != null) {
                loadingDialog.cancel();
            }
            return;
        }
        if (result != null && "seach_orderinfo".equals(result.message)) {
            // 查询中
            showLoading(activity);
            return;
        }
        // The page is hidden before any dialog. Branches that let the user retry make it visible
        // again with a 200 ms slide-up animation.
        binding.getRoot().setVisibility(View.GONE);
        if (result.status == 3) {
            // 支付成功
            PreferenceHelper.putLongAsync("no_ad_start_time", System.currentTimeMillis());
            EventReporter.onEvent("pay_success", DataMap.create().putString("from", UserRewardActivity.source).putString("menu", selectedCombo.name)
                    .putString("platform", payType==1 ? "wechat" : "alipay")
            );
            if (loadingDialog != null) {
                loadingDialog.cancel();
            }
            if (this.activity instanceof UserRewardActivity) {
                ((UserRewardActivity) activity).onPayFinished();
            }
            // An empty owned-combo list after success shows the network-error dialog, whose
            // loading callbacks show and cancel the loading dialog. Every close path of either
            // dialog finishes the page and goes home.
            int i = RewardRepository.getUserStore().getUserInfo().userComboList.size();
            if(i>0){
                try {
                    // Dialogs are shown only while the activity is not finishing, and any
                    // exception from showing them is swallowed.
                    if(!activity.isFinishing()){
                        new RewardOkDialog(activity, new RewardOkDialog.RewardOkListener() {
                            @Override
                            public void dismiss() {
                                activity.finish();
                                goHome();
                            }

                            @Override
                            public void onClick() {
                                activity.finish();
                                goHome();
                            }
                        }).show();
                    }


                } catch (Exception e){

                }
            }else{

                try {
                    if(!activity.isFinishing()){
                        new RewardNetErrorDialog(activity, new RewardNetErrorDialog.RewardNetErrorListener() {
                            @Override
                            public void onResult() {
                                if (loadingDialog != null) {
                                    loadingDialog.cancel();
                                }
                            }

                            @Override
                            public void onLoading() {
                                showLoading(activity);
                            }

                            @Override
                            public void onAction(int type) {
                                activity.finish();
                                goHome();
                            }

                            @Override
                            public void dismiss() {
                                activity.finish();
                                goHome();
                            }
                        }).show();
                    }


                } catch (Exception e){

                }
            }
        } else {
            if (loadingDialog != null) {
                loadingDialog.cancel();
            }
            // Status 10 leaves the user on the page: it is shown again and a toast is displayed.
            if (result.status == 10) {
                binding.getRoot().setVisibility(View.VISIBLE);
                ToastUtils.showToast(activity, "您的设备未安装微信客户端", Toast.LENGTH_LONG);
            } else if(result.code != null && result.code.contains("1010")) {
                try {
                    if(!activity.isFinishing()){
                        new RewardNetErrorDialog(activity, new RewardNetErrorDialog.RewardNetErrorListener() {
                            @Override
                            public void onResult() {
                                if (loadingDialog != null) {
                                    loadingDialog.cancel();
                                }
                            }

                            @Override
                            public void onLoading() {
                                showLoading(activity);
                            }

                            @Override
                            public void onAction(int type) {
                                // Type 1 leaves for the home screen, and any other type returns to
                                // the purchase page.
                                if(type == 1) {
                                    activity.finish();
                                    goHome();
                                } else {
                                    binding.getRoot().setVisibility(View.VISIBLE);
                                    // 弹出动画
                                    Animation slideUp = AnimationUtils.loadAnimation(activity, R.anim.slide_up);
                                    slideUp.setDuration(200);
                                    binding.getRoot().startAnimation(slideUp);
                                }
                            }

                            @Override
                            public void dismiss() {
                                activity.finish();
                                goHome();
                            }
                        }, result.message).show();
                    }

                } catch (Exception e) {

                }
            } else {
                try {
                    if(!activity.isFinishing()){
                        // Dismissing the failure dialog only finishes this page without starting
                        // MainActivity, while clicking it restores the page for another try.
                        new RewardFailDialog(activity, new RewardFailDialog.RewardFailListener() {
                            @Override
                            public void dismiss() {
                                activity.finish();
                            }

                            @Override
                            public void onClick() {
                                binding.getRoot().setVisibility(View.VISIBLE);
                                // 弹出动画
                                Animation slideUp = AnimationUtils.loadAnimation(activity, R.anim.slide_up);
                                slideUp.setDuration(200);
                                binding.getRoot().startAnimation(slideUp);
                            }
                        }).show();
                    }
                } catch (Exception e) {

                }

            }
        }
    }

    /**
     * The scroll is posted to the root view, so it runs on the main thread after the current work,
     * once setData's items can be laid out. The extra thread only does the posting.
     */
    private void scrollToIndex(int index){
        new Thread(new Runnable() {
            @Override
            public void run() {
                binding.getRoot().post(new Runnable() {
                    @Override
                    public void run() {
                        binding.rewardList.scrollToPosition(index);
                    }
                });
            }
        }).start();
    }

    /**
     * The shown dialog is kept in loadingDialog so the result handling can cancel it later, and a
     * failure to show it is ignored.
     */
    private void showLoading(Activity activity) {
        try {
            loadingDialog = DialogHelper.showProgressDialog(activity);
        } catch (Exception e) {

        }
    }

    public void buy() {
        // selectedCombo is null only when the store had no combos, so a toast is shown instead of
        // starting payment.
        if (selectedCombo == null) {
            ToastUtils.showToast(activity, "网络异常，清稍后再试", Toast.LENGTH_LONG);
            return;
        }
        EventReporter.onEvent("no_ad_menu_click", DataMap.create().putString("sence", "buyButton").putString("from", UserRewardActivity.source).putString("menu", selectedCombo.name)
                .putString("platform", payType==1 ? "wechat" : "alipay")
        );
        // Price and name are published before payment starts, so they are available to anything
        // reacting to the result.
        couponPrice = selectedCombo.couponPrice;
        comboName = selectedCombo.name;
        showLoading(activity);
        PayHelper.pay(activity, "", selectedCombo, payType, new ResultCallback<PayResult>() {
            @Override
            public void call(PayResult result) {
                handlePayResult(result);
            }
        });
    }

    public void close() {
        if (this.activity instanceof UserRewardActivity) {
            ((UserRewardActivity) activity).onRewardClosed();
        }
        activity.finish();
    }

    public void onBack() {

    }

    /**
     * Order matters here. binding and activity must be set before setupList and setupView use
     * them, and setupList creates the adapter that setupView fills. Registration comes last, and
     * the owner must call unregister2 to undo it.
     */
    public void bind(Activity activity, ViewGroup view) {
        LayoutInflater inflater = LayoutInflater.from(activity);

        binding = DataBindingUtil.inflate(inflater, com.smart.app.zhangzhong.listenPreciseWeather.R.layout.user_reward_view, (ViewGroup) view, true);
        binding.setUserReward(this);
        this.activity = activity;
        setupList(activity);
        binding.setStatus(payType);
        setupView();


        EventBus.getDefault().register(this);
    }



    /**
     * A sticky, main-thread subscription, so a PayResult posted sticky before registration is
     * delivered as soon as bind registers.
     */
    @Subscribe(priority = 1, sticky = true, threadMode = ThreadMode.MAIN)
    public void onReceiveMsg1(PayResult message) {
        DebugLogUtil.d("jiating", "onReceiveMsg_MAIN: " + message.code + ";orderInfo.message:" + message.message);
        handlePayResult(message);
    }

    public void unregister2(){
        EventBus.getDefault().unregister(this);
    }
    /**
     * Finishes this page, then opens MainActivity with CLEAR_TOP; callers that have already called
     * finish() end up calling it twice.
     */
    public void goHome() {
        activity.finish();
        PackageManager packageManager = activity.getPackageManager();
        Intent homeIntent = new Intent(activity, MainActivity.class);
        homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);  // 清除栈顶实例并唤起新的 MainActivity
        activity.startActivity(homeIntent);
    }

    /**
     * Updates both the payType sent to PayHelper and the status the layout binds to.
     */
    public void selectWechat() {
        payType = 1;
        binding.setStatus(1);
    }
    public void selectAlipay() {
        payType = 2;
        binding.setStatus(2);
    }
    public void scrollToStart() {
        binding.rewardList.smoothScrollToPosition(0);
    }
    public void scrollToEnd() {
        binding.rewardList.smoothScrollToPosition(adapter.getItemCount()-1);
    }

    /**
     * Gives every item itemSpacing (10dp) on both left and right, so neighbors are 20dp apart and
     * the first and last items have 10dp at the list edges.
     */
    public static class HoriItemDecorator extends RecyclerView.ItemDecoration {
        int spanCount = 2;
        int edgeSpacing = 15;
        int unusedOffset = 0; // 未使用空间

        int itemSpacing = 0;

        public HoriItemDecorator(Context context) {
            int w = ScreenUtil.getScreenWidth(context);
            int padding = DensityUtils.dp2px(context, 12);
            // Only itemSpacing is used by getItemOffsets, and the other values computed here are
            // not kept.
            itemSpacing = DensityUtils.dp2px(context, 10);
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            int position = parent.getChildAdapterPosition(view);
            int column = (int) (position % spanCount);
            if (position == 0) {
                outRect.left = outRect.right = itemSpacing;
            } else {
                outRect.left = outRect.right = itemSpacing;
            }

        }
    }
}
