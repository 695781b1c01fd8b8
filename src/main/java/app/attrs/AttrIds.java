package app.attrs;

/**
 * Styleable attribute resource ids.
 */
public abstract class AttrIds {

	/**
	 * Order matters: styleable lookups read these ids by their position in the array.
	 */
	public static final int[] IDS = {
		2130968809,
		2130968810,
		2130968811,
		2130968812
	};

}
