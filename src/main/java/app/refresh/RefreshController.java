/*
 * Kernel contract the refresh layout gives its parts. It attaches header and footer elements,
 * builds spinner animators, exposes the content container and switches refresh states.
 */
package app.refresh;

import android.animation.ValueAnimator;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.constant.RefreshState;

public interface RefreshController {
    RefreshController setupLayout();

    ValueAnimator createAnimator(int endSpinner);

    /**
     * scrollDir selects the side the element is attached on. The same value keys
     * setTranslationEnabled.
     */
    RefreshController attachComponent(@NonNull RefreshElement component, int scrollDir);

    RefreshController setTranslationEnabled(int scrollDir, boolean translationContent);

    /**
     * computeMax tells whether the element's maximum drag should be computed from its own size.
     */
    RefreshController attachComponentMode(@NonNull RefreshElement component, boolean computeMax);

    @NonNull
    RefreshContentLayout getRefreshContent();

    RefreshController setRefreshState(@NonNull RefreshState state);
}
