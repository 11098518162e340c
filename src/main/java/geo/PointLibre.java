package geo;

// un point que l'utilisateur déplace à la souris
public class PointLibre extends Pt {
	
	// vrai pendant que le point suit la souris
	public boolean deplace;
	
	public PointLibre(double x, double y) {
		super();
		// Pt has no constructor taking coordinates, so they are set afterwards.
		MAJ(x, y);
	}
	
	// vrai si le pixel (x, y) est à 4 pixels au plus du point à l'écran
	public boolean zone(int x, int y, Repere R) {
		// This is a 9 by 9 pixel square, since each axis is tested on its own.
		return Math.abs(x - R.X(this.x)) <= 4 && Math.abs(y - R.Y(this.y)) <= 4;
	}
	
	public void bouge(int x, int y, Repere R) {
		// Only a point flagged as being moved follows the drag.
		if (deplace) {
			MAJ(R.x(x), R.y(y));
		}
	}
}
