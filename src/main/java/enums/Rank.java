/*
 * Ordered ranks, each a level with an inclusive flag; covers compares two ranks, and next steps
 * from a non-inclusive rank to the entry after it in VALUES.
 */
package enums;

public class Rank {
    public static final Rank NONE = new Rank(0, false);

    public static final Rank SOLO = new Rank(1, true);
    public static final Rank FIRST = new Rank(2, false);
    public static final Rank FIRST_SOLO = new Rank(3, true);
    public static final Rank SECOND = new Rank(4, false);
    public static final Rank SECOND_SOLO = new Rank(5, true);
    public static final Rank THIRD = new Rank(6, false);
    public static final Rank THIRD_SOLO = new Rank(7, true);
    public static final Rank FOURTH = new Rank(8, false);
    public static final Rank FOURTH_SOLO = new Rank(9, true);
    public static final Rank FIFTH = new Rank(10, false);
    public static final Rank FIFTH_SOLO = new Rank(10, true);

    public static final Rank[] VALUES = {
            NONE, SOLO, FIRST, FIRST_SOLO, SECOND, SECOND_SOLO, THIRD, THIRD_SOLO, FOURTH, FOURTH_SOLO
            , FIFTH, FIFTH_SOLO
    };

    private Rank(int level, boolean inclusive) {
        this.level = level;
        this.inclusive = inclusive;
    }

    public final int level;

    public final boolean inclusive;

    public boolean covers(Rank rank) {
        // Covers any rank of higher level, and an equal level only when this rank is not inclusive
        // or is FOURTH_SOLO; e.g. FIRST (2) covers FIRST, but SOLO (1) does not cover SOLO.
        return level < rank.level || (!inclusive || FOURTH_SOLO == this) && level == rank.level;
    }

    public Rank next() {
        // Indexes VALUES by level + 1, which needs a rank's index in VALUES to equal its level;
        // e.g. SECOND (4) goes to VALUES[5], SECOND_SOLO. Inclusive ranks return themselves.
        if (!inclusive) {
            return VALUES[level + 1];
        }
        return this;
    }
}
