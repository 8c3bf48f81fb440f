package indicatorabs;

public class CommonNavigatorAdapter {
}
