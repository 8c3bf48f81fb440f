package analytics;

public class AnalyticsAgent {
}
