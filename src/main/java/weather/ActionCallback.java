/*
 * Reports an action's success, failure or view-tied result, each with data and a message id.
 */
package weather;

import android.view.View;

public interface ActionCallback {
    void onSuccess(boolean isSuccess, Object data, int msgId);
    void onFailure(Object data, int msgId);
    void onViewAction(boolean isSuccess, Object data, int msgId, View view);
}
