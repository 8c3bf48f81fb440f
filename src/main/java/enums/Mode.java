/*
 * Fixed set of mode instances, each with a rank and visible and hidden flags; VALUES lists them by
 * rank from 0 to 4, so VALUES[rank] is the mode with that rank.
 */
package enums;

public class Mode {
	
	@Deprecated
	public static final Mode DEPRECATED_FLAG = new Mode(1, true, true); 
	
	public static final Mode DEFAULT = new Mode(0, true, false);
	
	
	public static final Mode LOCKED = new Mode(2, false, false);
	
	public static final Mode PINNED = new Mode(3, true, false);
	
	public static final Mode ALWAYS = new Mode(4, true, false);
	
	public static final Mode[] VALUES = {DEFAULT, DEPRECATED_FLAG, LOCKED, PINNED, ALWAYS};

	protected Mode(int rank, boolean visible, boolean hidden) {
		this.rank = rank;
		this.visible = visible;
		this.hidden = hidden;
	}

	public final int rank;
	
	public final boolean visible;
	
	
	
	public final boolean hidden;
}
