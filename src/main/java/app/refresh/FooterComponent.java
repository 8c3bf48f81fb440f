/*
 * Footer element of the refresh layout that can be told whether more data remains to load.
 */
package app.refresh;

import androidx.annotation.RestrictTo;

public interface FooterComponent extends RefreshElement {
    /**
     * The boolean result is the implementation's to define. Callers are limited to the library and
     * subclasses.
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    boolean setNoMoreData(boolean noMoreData);
}
