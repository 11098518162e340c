package geo;

import java.awt.Graphics;

// un point
public class Pt extends ObjetGeo {
	
	public double x, y;
	
	public Pt() {
		super();
	}
	
	public void MAJ(double x, double y) {
		this.x = x;
		this.y = y;
	}
	
	// le symétrique par rapport à d : H, le projeté orthogonal du point sur d, est le milieu du point et de son image
	public Pt symetrie(Droite d) {
		double dx = d.B.x - d.A.x, dy = d.B.y - d.A.y;
		// k places H = A + k·AB, divided by |AB|², so A and B must differ. Example: d through
		// (0,0) and (1,1), M(3,1): k = 4/2 = 2, H = (2,2), image (1,3).
		double k = ((x - d.A.x) * dx + (y - d.A.y) * dy) / (dx * dx + dy * dy);
		Pt M = new Pt();
		// The image is 2H - M.
		M.MAJ(2 * (d.A.x + k * dx) - x, 2 * (d.A.y + k * dy) - y);
		return M;
	}
	
	public Pt translation(Vecteur v) {
		Pt M = new Pt();
		M.MAJ(x + v.x, y + v.y);
		return M;
	}
	
	// une petite croix et le nom
	public void trace(String nom, Repere R, Graphics g) {
		int X = R.X(x), Y = R.Y(y);
		g.drawLine(X - 3, Y - 3, X + 3, Y + 3);
		g.drawLine(X - 3, Y + 3, X + 3, Y - 3);
		traceNom(nom, R, g);
	}
	
	public void traceNom(String nom, Repere R, Graphics g) {
		g.drawString(nom, R.X(x) + 4, R.Y(y) - 4);
	}
}
