package geo;

import java.awt.Graphics;

// le repère : passe des coordonnées aux pixels du Canvas et inversement
public class Repere {
	
	// l'origine en pixels
	int x0, y0;
	
	// la taille du Canvas
	public int XMAX, YMAX;
	
	// le nombre de pixels par unité sur chaque axe
	double ux, uy;
	
	public Repere(int x0, int y0, int XMAX, int YMAX, double ux, double uy) {
		MAJ(x0, y0, XMAX, YMAX, ux, uy);
	}
	
	public void MAJ(int x0, int y0, int XMAX, int YMAX, double ux, double uy) {
		this.x0 = x0;
		this.y0 = y0;
		this.XMAX = XMAX;
		this.YMAX = YMAX;
		this.ux = ux;
		this.uy = uy;
	}
	
	// Math.rint keeps a double, whose cast to int stops at Integer.MIN_VALUE and MAX_VALUE far off the Canvas.
	public int X(double x) {
		return (int) Math.rint(x0 + x * ux);
	}
	
	// les ordonnées croissent vers le haut de l'écran
	public int Y(double y) {
		// Pixel rows grow downward, hence the minus sign.
		return (int) Math.rint(y0 - y * uy);
	}
	
	// l'abscisse du pixel X
	public double x(int X) {
		// This is the inverse of X only up to the rounding done by X.
		return (X - x0) / ux;
	}
	
	// l'ordonnée du pixel Y
	public double y(int Y) {
		return (y0 - Y) / uy;
	}
	
	public void cadre(Graphics g) {
		// drawRect covers width + 1 pixels, so the -1 keeps the right and bottom edges on the
		// Canvas.
		g.drawRect(0, 0, XMAX - 1, YMAX - 1);
	}
	
	// les axes, avec une graduation à chaque unité
	public void trace(Graphics g) {
		g.drawLine(0, y0, XMAX, y0);
		g.drawLine(x0, 0, x0, YMAX);
		// Ticks start at the first whole unit past the left edge. With x0 = 50, ux = 10 and XMAX =
		// 100, they run from -5 to 5.
		for (double x = Math.ceil(x(0)); x <= x(XMAX); x++) {
			g.drawLine(X(x), y0 - 2, X(x), y0 + 2);
		}
		// y(YMAX) is the bottom edge, which is the smaller ordinate.
		for (double y = Math.ceil(y(YMAX)); y <= y(0); y++) {
			g.drawLine(x0 - 2, Y(y), x0 + 2, Y(y));
		}
	}
}
