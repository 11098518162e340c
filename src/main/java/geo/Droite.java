package geo;

import java.awt.Graphics;

// la droite (AB) : le segment [AB] prolongé
public class Droite extends Segment {
	
	public Droite() {
		super();
	}
	
	// tracée d'un bord à l'autre du Canvas, suivant l'axe le long duquel elle avance le plus
	public void trace(String nom, Repere R, Graphics g) {
		double dx = B.x - A.x, dy = B.y - A.y;
		// Dividing by the larger of dx and dy keeps the slope bounded; a vertical line takes the
		// second branch, where dy is not zero.
		if (Math.abs(dx) >= Math.abs(dy)) {
			double x1 = R.x(0), x2 = R.x(R.XMAX);
			g.drawLine(0, R.Y(A.y + (x1 - A.x) * dy / dx), R.XMAX, R.Y(A.y + (x2 - A.x) * dy / dx));
		} else {
			double y1 = R.y(0), y2 = R.y(R.YMAX);
			g.drawLine(R.X(A.x + (y1 - A.y) * dx / dy), 0, R.X(A.x + (y2 - A.y) * dx / dy), R.YMAX);
		}
		g.drawString(nom, R.X(A.x) + 3, R.Y(A.y) - 3);
	}
}
