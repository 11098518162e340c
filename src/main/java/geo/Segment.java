/*
 * Keeps A and B as references to the points passed to MAJ, so a segment drawn again after those
 * points move follows them; trace draws the line and its name.
 */
package geo;

import java.awt.Graphics;

// le segment [AB]
public class Segment extends ObjetGeo {
	
	Pt A, B;
	
	public Segment() {
		super();
	}
	
	public void MAJ(Pt A, Pt B) {
		this.A = A;
		this.B = B;
	}
	
	public void trace(String nom, Repere R, Graphics g) {
		g.drawLine(R.X(A.x), R.Y(A.y), R.X(B.x), R.Y(B.y));
		g.drawString(nom, (R.X(A.x) + R.X(B.x)) / 2 + 3, (R.Y(A.y) + R.Y(B.y)) / 2 - 3);
	}
}
