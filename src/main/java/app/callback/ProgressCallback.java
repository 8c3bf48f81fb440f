/*
 * Callback that receives one integer progress value per update.
 */
package app.callback;

public interface ProgressCallback {

    /**
     * 监听进度变化
     *
     * @param progress 进度
     */
    void update(int progress);

}
