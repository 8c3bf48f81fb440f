/*
 * Shows weather notification cards as overlay windows stacked down from the top of the screen,
 * which the user can swipe away or tap to open the main screen. addCard stores every WeatherCard
 * in cards but attaches a window only when none is on screen. The expand button on the first card
 * attaches the rest, and collapsing dismisses all but the first. cardViews keeps the attached
 * windows in slot order, and after each removal relayoutCards moves every window to the y of its
 * new slot. A shared handler runs showCardsRunnable 5 s after the last attach or touch, or 1 ms
 * after the last window leaves; it turns the pending notify items into floating balls and
 * dismisses the cards.
 */
package com.smart.app.jijia.weather.launcher;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.activity.MainActivity;
import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.system.commonlib.DensityUtils;
import com.smart.app.jijia.weather.utils.ScreenUtil;
import com.smart.app.zhangzhong.listenPreciseWeather.R;

import java.util.ArrayList;
import java.util.List;

import app.activeupload.EventReporter;
import app.launch.CallbackRunnable;
import app.weather.ad.RegionWeatherModel;

public class CardContainer {

    /**
     * Created lazily by getInstance. The Context from the first call is kept for the life of the
     * instance, and contexts passed later are ignored.
     */
    private static volatile CardContainer instance;
    private final Context context;
    private final WindowManager windowManager;
    /**
     * Index equals vertical slot: slot i sits at getCardYOffset(i). Only addCardView appends to
     * this list and only detachCard removes from it, apart from clearCards emptying it.
     */
    private final List<View> cardViews = new ArrayList<>(); // 已展示的卡片视图
    /**
     * Data for cards received since the last clear, in arrival order. While collapsed it can be
     * longer than cardViews. detachCard removes from it by the view's index in cardViews.
     */
    private final List<WeatherCard> cards = new ArrayList<>();
    /**
     * Reset to false on every addCard and clearCards and flipped by toggleExpand. It picks both
     * the next expand/collapse action and the button icon.
     */
    private boolean expanded = false;
    /**
     * The no-argument Handler binds to the looper of the thread that first builds the singleton,
     * and every timer post and cancel goes through it.
     */
    private final Handler handler = new Handler();
    /**
     * Runs on timeout: shows one floating ball per pending notify item, using that item's type,
     * then dismisses every card.
     */
    private final Runnable showCardsRunnable = new Runnable() {
        @Override
        public void run() {
            DebugLogUtil.debug("CardContainer", "showFloatingView111");
            for(WeatherNotifyManager.WeatherNotifyItem item: WeatherNotifyManager.getInstance().getItems()){
                DebugLogUtil.debug("CardContainer", "showFloatingView:" + item.getType());
                WeatherFloatingManager.getInstance().showFloatingBall(item.getType());
            }

            // dismissAllCards empties cards at once, but the windows leave only after their 300 ms
            // dismiss animations.
            dismissAllCards();
        }
    };

    private CardContainer(Context context) {
        this.context = context;
        this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    /**
     * Double-checked creation on a volatile field, so concurrent first calls build a single
     * instance.
     */
    public static CardContainer getInstance(Context context) {
        if (instance == null) {
            synchronized (WeatherFloatingManager.class) {
                if (instance == null) {
                    instance = new CardContainer(context);
                }
            }
        }
        return instance;
    }

    /**
     * Every new card resets the flag and builds its view, but the view is attached only when
     * nothing is on screen; otherwise it is discarded and the card waits in cards until expand.
     * Example: three addCard calls leave one window, cards.size() of 3 and a visible expand
     * button.
     */
    public void addCard(WeatherCard card) {
        expanded = false;
        View cardView = createCardView(card);
        bindCardListeners(cardView);
        if (cardViews.size() == 0) {
            addCardView(cardView);
        }
        cards.add(card);

        // Runs after cards.add so bindExpandButton counts the new card. Before it, a second card
        // would still see a size of 1 and keep the button hidden.
        if (!cardViews.isEmpty()) {
            View firstCard = cardViews.get(0);
            bindExpandButton(firstCard);
        }
    }

    /**
     * Drops all data and starts the dismiss animation on every window. cardViews is emptied right
     * away, so the windows are removed only by their animation end actions.
     */
    public void clearCards() {
        cards.clear();
        dismissAllCards();
        cardViews.clear();
        expanded = false;
    }

    /**
     * Data is cleared first and every card leaves upward with removeData false, so detachCard
     * never indexes into the already empty cards list.
     */
    private void dismissAllCards() {
        cards.clear();
        for (int i = cardViews.size() - 1; i >= 0; i--) {
            View card = cardViews.get(i);
            dismissCard(card, 0, false);
        }
    }

    /**
     * Width is the screen width minus 20 dp (a 1080 px screen at density 3 gives 1080 - 60 = 1020
     * px). The window type is TYPE_APPLICATION_OVERLAY from Android O and TYPE_PHONE before it.
     * FLAG_NOT_FOCUSABLE keeps key input going to whatever is underneath.
     */
    private WindowManager.LayoutParams createLayoutParams() {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                ScreenUtil.getScreenWidth(context) - DensityUtils.dpToPx(context, 20),
                WindowManager.LayoutParams.WRAP_CONTENT,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ?
                        WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY :
                        WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        // Top-centre gravity makes params.y a distance down from the top edge, which
        // getCardYOffset supplies.
        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        return params;
    }

    /**
     * Exposure is reported once per card through its exposed flag. The slot comes from
     * cardViews.size(), and the view is added to cardViews only once addView succeeds. addView
     * failures are swallowed. Every attach restarts the 5 s timer.
     */
    private void addCardView(View card) {
        Object obj = card.getTag();
        if (obj != null && obj instanceof WeatherCard) {
            WeatherCard weatherCard = (WeatherCard) obj;
            if (!weatherCard.exposed) {
                weatherCard.exposed = true;
                EventReporter.onEvent("deskwarning_card_exp",
                        new DataMap().putString("sence", weatherCard.getType().toString().toLowerCase()));
            }
        }
        WindowManager.LayoutParams params = createLayoutParams();
        int yOffset = getCardYOffset(cardViews.size());
        params.y = yOffset;
        try {
            windowManager.addView(card, params);
            cardViews.add(card);
        } catch (Exception ignored) {
        }
        handler.removeCallbacks(showCardsRunnable);
        handler.postDelayed(showCardsRunnable, 5000);
    }

    /**
     * Removes the window and its list entry. With removeData it also drops the card at the same
     * index in cards, so a later expand does not rebuild it. When the last window goes,
     * showCardsRunnable fires after 1 ms.
     */
    private void detachCard(View card, boolean removeData) {
        windowManager.removeView(card);
        // The index has to be read before the remove, because the view is no longer in the list
        // afterwards.
        int indexOf = cardViews.indexOf(card);
        cardViews.remove(card);
        DebugLogUtil.debug("CardContainer", "removeCard:" + indexOf);
        if (removeData) {
            if (!cards.isEmpty()) {
                cards.remove(indexOf);
            }
        }

        if (cardViews.isEmpty()) {
            handler.removeCallbacks(showCardsRunnable);
            handler.postDelayed(showCardsRunnable, 1);
        }
    }

    /**
     * relayoutCards runs after the detach so slots are computed on the shorter list. Example:
     * removing slot 1 of three moves the old slot 2 up to slot 1's y.
     */
    private void removeCardView(View card, boolean removeData) {
        card.setVisibility(View.GONE);
        detachCard(card, removeData);

        relayoutCards();
    }

    /**
     * Direction 0 slides the card up, -1 to the left and 1 to the right. The removal runs only
     * when the 300 ms animation ends.
     */
    private void dismissCard(View card, int direction, boolean removeData) {
        animateDismiss(card, direction, () -> removeCardView(card, removeData));
    }

    /**
     * Each view gets its own GestureDetector. Swiping up, left or right dismisses with removeData
     * true, so that card is dropped for good and is not rebuilt on expand.
     */
    private void bindCardListeners(View card) {
        GestureDetector gestureDetector = new GestureDetector(context, new SwipeGestureListener(
                new SwipeGestureListener.SwipeCallback() {
                    @Override
                    public void onSwipeUp() {
                        dismissCard(card, 0, true);
                    }

                    @Override
                    public void onSwipeLeft() {
                        dismissCard(card, -1, true);
                    }

                    @Override
                    public void onSwipeRight() {
                        dismissCard(card, 1, true);
                    }
                }));

        card.setOnClickListener(v -> onCardClicked(card));
        // Any touch restarts the 5 s inactivity timer and feeds the gesture detector. Taps are
        // detected here from the distance between the down and up positions.
        card.setOnTouchListener(new View.OnTouchListener() {
            private float downX, downY;
            // The 4 dp slop is converted to pixels once for each view.
            private final int touchSlop = DensityUtils.dpToPx(context, 4);

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                handler.removeCallbacks(showCardsRunnable);
                handler.postDelayed(showCardsRunnable, 5000);
                gestureDetector.onTouchEvent(event);

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = event.getX();
                        downY = event.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        float dx = Math.abs(event.getX() - downX);
                        float dy = Math.abs(event.getY() - downY);
                        // An ACTION_UP within 4 dp of the down point counts as a tap. Every
                        // release returns true, so the view's own click handling does not see it.
                        if (dx < touchSlop && dy < touchSlop) {
                            onCardClicked(card);
                            return true;
                        }
                        return true;
                }
                // Down, move and other events return false, so the view still processes them; only
                // the release is consumed.
                return false;
            }
        });
    }

    /**
     * Views without a WeatherCard tag are ignored. A WARNING card first loads the saved regions
     * asynchronously and opens the main screen for the first one, passing 2. Any other type opens
     * it with no region, passing 0. Both paths clear the notify items, remove the floating views,
     * dismiss the cards and cancel the pending timeout.
     */
    private void onCardClicked(View card) {
        Object obj = card.getTag();
        if (obj == null || !(obj instanceof WeatherCard)) {
            return;
        }
        WeatherCard weatherCard = ((WeatherCard) obj);
        if (weatherCard.getType() == WeatherNotifyManager.WeatherType.WARNING) {
            RegionWeatherModel.getInstance().getAddedRegions(new CallbackRunnable<List<AddedRegion>>() {
                @Override
                public void call(@Nullable List<AddedRegion> result) {
                    AddedRegion addedRegion = null;
                    if (result.size() > 0) {
                        addedRegion = result.get(0);
                    }
                    MainActivity.launch(context, "deskwarningCard", false, addedRegion, 2, false);
                    WeatherNotifyManager.getInstance().clearItems();
                    WeatherFloatingManager.getInstance().removeAllFloatingViews();
                    dismissAllCards();
                    handler.removeCallbacks(showCardsRunnable);
                }
            }, false);
        } else {
            WeatherNotifyManager.getInstance().clearItems();
            WeatherFloatingManager.getInstance().removeAllFloatingViews();
            MainActivity.launch(context, "deskwarningCard", false, null, 0, false);
            dismissAllCards();
            handler.removeCallbacks(showCardsRunnable);
        }
        // Reported straight away for every type, without waiting for a WARNING card's region
        // lookup to finish.
        EventReporter.onEvent("deskwarning_card_click",
                new DataMap().putString("sence", weatherCard.getType().toString().toLowerCase()));
    }

    /**
     * Called after addCard and after each relayout, because a fresh view always starts with the
     * button hidden. The button is hidden only when cards holds exactly one card, and its icon
     * follows the expanded flag.
     */
    private void bindExpandButton(View firstCard) {
        ImageView expandButton = firstCard.findViewById(R.id.btnExpand);
        updateExpandIcon(expandButton);
        if (cards.size() == 1) {
            expandButton.setVisibility(View.GONE);
        } else {
            expandButton.setVisibility(View.VISIBLE);
        }
        expandButton.setOnClickListener(v -> {
            toggleExpand(expandButton);
        });
    }

    /**
     * The flag is flipped before the branch, so the action and the icon both match the new state.
     */
    public void toggleExpand(ImageView expandBtn) {
        expanded = !expanded;

        if (expanded) {
            expandCards();
        } else {
            collapseCards();
        }
        updateExpandIcon(expandBtn);
    }

    private void updateExpandIcon(ImageView expandButton) {
        expandButton.setImageResource(expanded ? R.drawable.btn_collapse : R.drawable.btn_expand);
    }

    /**
     * Moves each window to y = index × (76 + 8) dp and pushes the update to the window manager.
     * Then it rebinds the button on whichever view is now in slot 0.
     */
    private void relayoutCards() {
        for (int i = 0; i < cardViews.size(); i++) {
            View card = cardViews.get(i);
            WindowManager.LayoutParams cardParams = (WindowManager.LayoutParams) card.getLayoutParams();
            cardParams.y = getCardYOffset(i);
            windowManager.updateViewLayout(card, cardParams);
        }
        if (!cardViews.isEmpty()) {
            View firstCard = cardViews.get(0);
            bindExpandButton(firstCard);
        }
    }

    private void expandCards() {
        Log.e("CardDebug", "expandCards");
        Log.e("CardDebug", "cards:" + cardViews.size());
        // Starts after the views already attached, so card 0 and any still shown are not added
        // twice. Each addCardView takes cardViews.size() as its slot and records the view itself.
        for (int i = cardViews.size(); i < cards.size(); i++) {
            WeatherCard transcationRecord = cards.get(i);
            DebugLogUtil.print("CardDebug", "cards:" + cardViews.size());
            View card = createCardView(transcationRecord);
            bindCardListeners(card);
            addCardView(card);
        }
    }

    /**
     * Dismisses slots from the last down to 1 and keeps slot 0. removeData is false, so those
     * cards stay in cards for the next expand.
     */
    private void collapseCards() {
        for (int i = cardViews.size() - 1; i >= 1; i--) {
            View card = cardViews.get(i);
            dismissCard(card, 0, false);
        }
    }

    /**
     * Example at density 3: 76 dp is 228 px and 8 dp is 24 px, so slots 0, 1 and 2 sit at y = 0,
     * 252 and 504.
     */
    private int getCardYOffset(int index) {
        int cardHeight = DensityUtils.dpToPx(context, 76);
        int margin = DensityUtils.dpToPx(context, 8);
        int y = 0;
        DebugLogUtil.debug("CardDebug", "getStatusBarHeight():" + getStatusBarHeight());
        y += index * (cardHeight + margin);
        return y;
    }

    /**
     * Direction 0 moves the card up by its full height; ±1 moves it sideways by its own width.
     * Either way it fades to alpha 0 over 300 ms, then runs onEnd.
     */
    private void animateDismiss(View card, int direction, Runnable onEnd) {
        float endX = direction == 0 ? 0 : card.getWidth() * direction;
        float endY = direction == 0 ? -card.getHeight() : 0;

        card.animate()
                .translationX(endX)
                .translationY(endY)
                .alpha(0f)
                .setDuration(300)
                .withEndAction(onEnd)
                .start();
    }

    /**
     * The tag links the view to its WeatherCard; exposure, clicks and dismissal all read it back.
     */
    private View createCardView(WeatherCard card) {
        View cardView = LayoutInflater.from(context).inflate(R.layout.floating_card, null);
        cardView.setTag(card);
        TextView titleView = cardView.findViewById(R.id.tvTitle);
        TextView contentView = cardView.findViewById(R.id.tvContent);
        TextView singleContentView = cardView.findViewById(R.id.tvContentSingle);
        ImageView expandImage = cardView.findViewById(R.id.btnExpand);
        ImageView leftImage = cardView.findViewById(R.id.left_image);

        // A card without a title shows only the single-line content view. A titled card shows
        // title and content, with the content coloured from the card's colour name.
        if (TextUtils.isEmpty(card.getTitle())) {
            titleView.setVisibility(View.GONE);
            contentView.setVisibility(View.GONE);
            singleContentView.setVisibility(View.VISIBLE);

            singleContentView.setText(card.getContent());
            titleView.setText(card.getContent());
        } else {
            titleView.setVisibility(View.VISIBLE);
            contentView.setVisibility(View.VISIBLE);
            singleContentView.setVisibility(View.GONE);

            titleView.setText(card.getTitle());
            contentView.setText(card.getContent());
            int color = parseColorName(card.getColor());
            contentView.setTextColor(color);
        }

        WeatherNotifyManager.WeatherType type = card.getType();
        // WARNING, RAIN and SNOW get their own icons; any other type keeps the layout's default
        // image.
        switch (type) {
            case WARNING:
                leftImage.setImageResource(R.drawable.float_alert);
                break;
            case RAIN:
                leftImage.setImageResource(R.drawable.float_rain);
                break;
            case SNOW:
                leftImage.setImageResource(R.drawable.float_snow);
                break;
        }

        // Every new view starts with the expand button hidden. bindExpandButton reveals it only on
        // the view in slot 0.
        expandImage.setVisibility(View.GONE);
        cardView.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return cardView;
    }

    /**
     * Looks up the platform's status_bar_height dimension by name and returns 0 when the resource
     * is not found.
     */
    private int getStatusBarHeight() {
        int result = 0;
        @SuppressLint({"InternalInsetResource", "DiscouragedApi"})
        int resourceId = context.getResources()
                .getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Four colour names map to fixed colours, two hex values and two platform constants; any other
     * name gives black. A null name throws NullPointerException from the string switch.
     */
    public static int parseColorName(String colorName) {
        switch (colorName) {
            case "黄色":
                return Color.parseColor("#E9B21B");
            case "橙色":
                return Color.parseColor("#FFA500");
            case "红色":
                return Color.RED;
            case "蓝色":
                return Color.BLUE;
            default:
                return Color.BLACK; // 默认黑色
        }
    }
}
