package indicatorabs;

public interface IPagerTitleView {
}
