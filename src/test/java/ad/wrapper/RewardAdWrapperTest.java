package ad.wrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.smart.system.advertisement.JJAdManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Job 3: the reward video ("J1123") grants its reward only after it was shown and then closed. */
@RunWith(RobolectricTestRunner.class)
public class RewardAdWrapperTest {

    private final List<String> events = new ArrayList<>();

    private RewardAdWrapper.RewardCallback recorder() {
        return new RewardAdWrapper.RewardCallback() {
            @Override
            public void onError(String error) {
                events.add("error");
            }

            @Override
            public void onRewarded() {
                events.add("rewarded");
            }

            @Override
            public void onClosed2(boolean isRewarded) {
                events.add("closed:" + isRewarded);
            }
        };
    }

    @Test
    public void rewardOnlyAfterShowAndClose() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        JJAdManager.getInstance().init(activity, true);

        RewardAdWrapper.showRewardAd2("voice_reward", activity, "J1123", recorder());
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue("no reward while the video shows", events.isEmpty());

        findText((ViewGroup) dialog.getWindow().getDecorView(), "×").performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("rewarded", "closed:true"), events);
    }

    private static View findText(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView && text.contentEquals(((TextView) child).getText())) {
                return child;
            }
            if (child instanceof ViewGroup) {
                View found = findText((ViewGroup) child, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
