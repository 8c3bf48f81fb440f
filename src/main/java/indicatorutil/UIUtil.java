package indicatorutil;

public class UIUtil {
}
