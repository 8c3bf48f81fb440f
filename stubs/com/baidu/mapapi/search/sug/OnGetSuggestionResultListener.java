// Stand-in for the Baidu map search SDK (com.baidu.mapapi.search): receives the suggestion result.
package com.baidu.mapapi.search.sug;

public interface OnGetSuggestionResultListener {

    void onGetSuggestionResult(SuggestionResult result);
}
