package geo;

import java.awt.Graphics;

// un vecteur, donné par ses coordonnées
public class Vecteur extends ObjetGeo {
	
	double x, y;
	
	public Vecteur() {
		super();
	}
	
	public void MAJ(Pt origine, Pt extremite) {
		// The coordinates are copied, so later moves of either point change nothing until MAJ runs
		// again.
		x = extremite.x - origine.x;
		y = extremite.y - origine.y;
	}
	
	// le représentant d'origine donnée, en flèche, et le nom au milieu
	public void trace(Pt origine, String nom, Repere R, Graphics g) {
		int X1 = R.X(origine.x), Y1 = R.Y(origine.y);
		int X2 = R.X(origine.x + x), Y2 = R.Y(origine.y + y);
		g.drawLine(X1, Y1, X2, Y2);
		// The length in pixels is zero when both ends round to one pixel; then no head is drawn
		// and nothing is divided by zero.
		double l = Math.hypot(X2 - X1, Y2 - Y1);
		if (l > 0) {
			// la pointe : deux traits de 8 pixels en arrière de l'extrémité, écartés de 4 pixels
			double ex = (X2 - X1) / l, ey = (Y2 - Y1) / l;
			// (ex, ey) points along the arrow and (-ey, ex) across it. For a rightward arrow the
			// strokes end at (X2-8, Y2+4) and (X2-8, Y2-4).
			g.drawLine(X2, Y2, (int) Math.rint(X2 - 8 * ex - 4 * ey), (int) Math.rint(Y2 - 8 * ey + 4 * ex));
			g.drawLine(X2, Y2, (int) Math.rint(X2 - 8 * ex + 4 * ey), (int) Math.rint(Y2 - 8 * ey - 4 * ex));
		}
		g.drawString(nom, (X1 + X2) / 2 + 3, (Y1 + Y2) / 2 - 3);
	}
}
