/*
 * Gives the stats package its own name for AnalyticsAgent, adding no members.
 */
package com.smart.system.infostream.stats;

import analytics.AnalyticsAgent;

public class StatsAgent extends AnalyticsAgent {
}
