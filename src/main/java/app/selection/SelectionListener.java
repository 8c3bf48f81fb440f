/*
 * Callbacks for selecting, deselecting, entering and leaving an item, each given its index and the
 * item count.
 */
package app.selection;

/**
 * 选择监听器
 */
public interface SelectionListener {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onEnter(int index, int totalCount, float fraction, boolean forward);

    void onLeave(int index, int totalCount, float fraction, boolean forward);
}
