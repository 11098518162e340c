package geo;

// une fonction paramétrique à valeurs dans le plan

public abstract class Fonction2 {

	/**
	 * Callers test this before calling Image for the same t.
	 */
	public abstract boolean defini(double t);
	
	/**
	 * Returns x at index 0 and y at index 1.
	 */
	public abstract double[] Image(double t);
}
