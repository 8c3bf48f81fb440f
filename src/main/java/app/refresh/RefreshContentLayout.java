/*
 * Container for the refresh layout's content. Setup and drag settings return the interface type so
 * calls can be chained.
 */
package app.refresh;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

public interface RefreshContentLayout {
    RefreshContentLayout initLayout();

    RefreshContentLayout setDraggable(boolean draggable);

    @NonNull
    ViewGroup getLayout();
}
