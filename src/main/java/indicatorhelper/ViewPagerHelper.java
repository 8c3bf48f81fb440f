package indicatorhelper;

public class ViewPagerHelper {
}
