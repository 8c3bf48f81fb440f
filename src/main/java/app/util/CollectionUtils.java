package app.util;

import java.util.Collection;

public class CollectionUtils {
	/**
	 * Null counts the same as an empty collection.
	 */
	public static boolean isEmpty(Collection c) {
		if (c == null || c.size() <= 0)
			return true;
		else
			return false;
	}
}
