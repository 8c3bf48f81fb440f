/*
 * A String-to-String map of statistics fields with chained setters. create() starts an empty map,
 * and each with... method puts one key and returns the same instance.
 */
package com.smart.system.commonlib.module.tts;

import java.util.HashMap;

public class StatsParams extends HashMap<String, String> {

    public static StatsParams create() {
        return new StatsParams();
    }

    public StatsParams withAction(boolean auto) {
        // true is stored as "auto" and false as "manual".
        put("action", auto ? "auto" : "manual");
        return this;
    }

    public StatsParams withEndReason(String value) {
        put("endReason", value);
        return this;
    }
}
