package stats;

public class StatsAgent {
}
