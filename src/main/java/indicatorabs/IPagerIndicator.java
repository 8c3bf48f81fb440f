package indicatorabs;

public interface IPagerIndicator {
}
