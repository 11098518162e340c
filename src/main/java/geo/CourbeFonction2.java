package geo;

import java.awt.Graphics;

// une courbe d'équation donnée paramétriquement
public class CourbeFonction2 extends ObjetGeo {
	
	// la fonction
	Fonction2 f;
	
	// les valeurs pour laquelle la fonction prend ses valeurs
	double tmin, tmax, tincrement;
	
	
	/**
	 * tincrement must be strictly positive, otherwise the loop in trace never ends.
	 */
	public CourbeFonction2(Fonction2 f, double tmin, double tmax, double tincrement) {
		super();

		this.f = f;
		
		this.tmin = tmin;
		this.tmax = tmax;
		this.tincrement = tincrement;
	}
	
	public void MAJ(Fonction2 f, double tmin, double tmax, double tincrement) {
		this.f = f;
		
		this.tmin = tmin;
		this.tmax = tmax;
		this.tincrement = tincrement;
	}

	public void trace(String s, Repere R, Graphics g) {
		// Integer.MIN_VALUE marks "no point". The first step and any t where f is undefined
		// therefore draw no segment, leaving a gap.
		int x1 = Integer.MIN_VALUE, y1 = Integer.MIN_VALUE;
		int x2 = Integer.MIN_VALUE , y2 = Integer.MIN_VALUE;
		
		boolean affichenom = true;
		double tlimite = (tmin+tmax)*0.5; 
		
		for (double t = tmin; t < tmax; t += tincrement) {
			x1 = x2;
			y1 = y2;
			x2 = Integer.MIN_VALUE;
			y2 = Integer.MIN_VALUE;
			if (f.defini(t)) {
				double[] Mt = f.Image(t);
				x2 = R.X(Mt[0]);
				y2 = R.Y(Mt[1]);
			}
			
			// on ne trace pas où les coordonnées sont dans les comprises [Integer.MIN_VALUE,-1] et [X|YMAX,Integer.MAX_VALUE]
			if (x1 >= 0 && x1 < R.XMAX && y1 >= 0 && y1 < R.YMAX && x2 >= 0 && x2 < R.XMAX && y2 >= 0 && y2 < R.YMAX) {
				g.drawLine(x1, y1, x2, y2);
				// The label is drawn once, at the first segment drawn with t above tlimite.
				if (affichenom && t > tlimite) {
					g.drawString(s, x2 + 3, y2 - 3);
					affichenom = false;
				}
			}
		}
	}
}
