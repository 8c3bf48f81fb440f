/*
 * Finds where the characters of a keyword occur in a text and returns them as inclusive [start,
 * end] index ranges of consecutive matching characters. findSameSegments scans the text with
 * contains and collects each index whose character appears anywhere in the keyword.
 * findContinuousSegments then groups those indices into runs.
 */
package com.smart.system.infostream.search;

import android.text.TextUtils;

import com.smart.system.commonlib.CommonUtils2;

import java.util.ArrayList;
import java.util.List;

import logging.Logger2;

public class Utils {
    /**
     * Linear scan over str; str must not be null.
     */
    public static boolean contains(String str, char c) {
        for (int i = 0, size = str.length(); i < size; i++) {
            char cc = str.charAt(i);
            if (c == cc) {
                return true;
            }
        }
        return false;
    }

    public static List<int[]> findSameSegments(String text, String keyword) {
        if (TextUtils.isEmpty(keyword) || TextUtils.isEmpty(text)) {
            return null;
        }
        List<int[]> segments = null;
        List<Character> ch_list = new ArrayList <>();
        List<Integer> index_list = new ArrayList <>();
        int textLen = text.length();
        for (int i = 0; i < textLen; i++) {
            char c = text.charAt(i);
            // ch_list remembers characters already found in the keyword, so a repeated character
            // matches without scanning the keyword again. The order of keyword characters is
            // ignored: with keyword "ab", the text "ba" matches at 0 and 1.
            if(ch_list.contains(c)){
                index_list.add(i);
            } else if (contains(keyword, c)) {
                ch_list.add(c);
                index_list.add(i);
            }
        }
        if (index_list.size() == 0) {
            return null;
        }
        segments = findContinuousSegments(index_list);
        // For keywords longer than one character, single-character runs are dropped; walking
        // backwards keeps remove(i) from shifting entries not yet visited. Text "axbab" with
        // keyword "ab" gives indices [0,2,3,4] and runs [0,0],[2,4], of which only [2,4] is kept.
        // If every run is dropped the result is an empty list, not null.
        if (keyword.length() != 1 && !CommonUtils2.isEmpty(segments)) {
            for (int i=segments.size()-1; i>=0; i--) {
                int[] segment = segments.get(i);
                if (segment[0] == segment[1]) {
                    segments.remove(i);
                }
            }
        }
        if (Logger2.enabled) {
            Logger2.log("Utils", "findSameSegments content:%s, key:%s, index:%s", text, keyword, index_list);
            if (segments != null) {
                for (int i=0; i<segments.size(); i++) {
                    int[] segment = segments.get(i);
                    Logger2.log("Utils", "findSameSegments segment:[%d, %d]", segment[0], segment[1]);
                }
            }
        }
        return segments;
    }

    /**
     * Expects ascending indices and groups consecutive ones: [0,1,2,5,7,8] becomes
     * [0,2],[5,5],[7,8]. The open run's end is updated in place, and the last run is added after
     * the loop; null or empty input returns null.
     */
    public static List<int[]> findContinuousSegments(List<Integer> index_list) {
        if (CommonUtils2.isEmpty(index_list)) {
            return null;
        }

        List<int[]> segments = new ArrayList<>();
        int first = index_list.get(0);
        int[] segment = new int[]{first, first};
        for (int i=1; i<index_list.size(); i++) {
            int n = index_list.get(i);
            if (n == index_list.get(i-1) + 1) {
                segment[1] = n;
            } else {
                segments.add(segment);
                segment = new int[]{n, n};
            }
        }

        segments.add(segment);

        return segments;
    }

}
