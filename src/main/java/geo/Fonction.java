package geo;

// une fonction à valeurs réelles

public abstract class Fonction {

	/**
	 * Callers test this before calling Image for the same t.
	 */
	public abstract boolean defini(double t);
	
	/**
	 * The value of the function at t, read after defini(t) holds.
	 */
	public abstract double Image(double t);
}
