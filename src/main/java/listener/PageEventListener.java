package listener;

/**
 * The first three methods take events forwarded from a ViewPager. The last three manage the page's
 * own lifecycle.
 */
public interface PageEventListener {

    /**
     * callback for ViewPager.OnPageChangeListener方法
     */
    public void onPageSelected(int position);

    /**
     * callback for ViewPager.OnPageChangeListener方法
     */
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    /**
     * callback for ViewPager.OnPageChangeListener方法
     */
    public void onPageScrollStateChanged(int state);

    /**
     * 把自身重置到滑动后的状态
     */
    public void onReset();

    /**
     * 加载并初始化UI
     */
    public void onLoad();

    /**
     * 回收资源
     */
    public void onRecycle();

}
