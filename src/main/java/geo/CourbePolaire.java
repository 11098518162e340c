package geo;

import java.awt.Graphics;

/**
 * A polar curve r = f(t), with t in radians, drawn as the points (r·cos t, r·sin t).
 */
public class CourbePolaire extends ObjetGeo {
	
	// la fonction
	Fonction f;
	
	double tmin, tmax, tincrement;
	
	public CourbePolaire(Fonction f, double tmin, double tmax, double tincrement) {
		super();

		this.f = f;
		
		this.tmin = tmin;
		this.tmax = tmax;
		this.tincrement = tincrement;
	}

	public void trace(String s, Repere R, Graphics g) {
		// Same MIN_VALUE sentinel as in CourbeFonction2: undefined t breaks the curve.
		int x1 = Integer.MIN_VALUE, y1 = Integer.MIN_VALUE;
		int x2 = Integer.MIN_VALUE , y2 = Integer.MIN_VALUE;
				
		// le nom n'est affiché qu'une seule fois, au-delà de tlimite
		boolean affichenom = true;
		
		double tlimite = (tmin+tmax)*0.5; 
		
		// tincrement must be positive for this loop to terminate.
		for (double t = tmin; t < tmax; t += tincrement) {
			x1 = x2;
			y1 = y2;
			x2 = Integer.MIN_VALUE;
			y2 = Integer.MIN_VALUE;
			if (f.defini(t)) {
				double rt = f.Image(t);
				x2 = R.X(rt*Math.cos(t));
				y2 = R.Y(rt*Math.sin(t));
			}
			
			// on ne trace pas où les coordonnées sont dans les comprises [Integer.MIN_VALUE,-1] et [X|YMAX,Integer.MAX_VALUE]
			if (x1 >= 0 && x1 < R.XMAX && y1 >= 0 && y1 < R.YMAX && x2 >= 0 && x2 < R.XMAX && y2 >= 0 && y2 < R.YMAX) {
				g.drawLine(x1, y1, x2, y2);
				if (affichenom && t > tlimite) {
					g.drawString(s, x2 + 3, y2 - 3);
					affichenom = false;
				}
			}
		}
	}
}
