/*
 * Tests the geo classes on 100 × 100 images held in memory, with the origin at pixel (50, 50):
 * curves drawn only where defined, name placement, the conversions of Repere, symmetry,
 * translation and a point's zone.
 */
package geo;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.util.function.BiConsumer;

import org.junit.Test;

public class GeoTest {

	/**
	 * Colours after the alpha byte is masked off.
	 */
	static final int NOIR = 0, BLANC = 0xFFFFFF;

	// une image blanche de 100 × 100 pixels où la courbe est tracée en noir sous le nom donné
	static BufferedImage image(BiConsumer<String, Graphics> trace, String nom) {
		BufferedImage img = new BufferedImage(100, 100, BufferedImage.TYPE_INT_RGB);
		Graphics g = img.getGraphics();
		g.setColor(Color.WHITE);
		g.fillRect(0, 0, 100, 100);
		g.setColor(Color.BLACK);
		// The figure is drawn in black on a white background.
		trace.accept(nom, g);
		return img;
	}

	static int pixel(BufferedImage img, int X, int Y) {
		return img.getRGB(X, Y) & 0xFFFFFF;
	}

	// la plus petite abscisse des pixels du nom, -1 s'il n'est pas écrit
	static int abscisseDuNom(BiConsumer<String, Graphics> trace) {
		// Drawing the same figure twice, with "C" and with an empty name, leaves only the name's
		// pixels different; the scan goes column by column from the left.
		BufferedImage avec = image(trace, "C"), sans = image(trace, "");
		for (int X = 0; X < 100; X++) {
			for (int Y = 0; Y < 100; Y++) {
				if (avec.getRGB(X, Y) != sans.getRGB(X, Y)) {
					return X;
				}
			}
		}
		return -1;
	}

	@Test
	public void courbeFonction2TraceLesPointsDefinisEtLeNomApresLeMilieu() {
		Repere R = new Repere(50, 50, 100, 100, 10, 10);
		Fonction2 droite = new Fonction2() {
			public boolean defini(double t) {
				// Undefined on (1, 2), so the line has a gap there.
				return t <= 1 || t >= 2;
			}
			public double[] Image(double t) {
				return new double[] { t, 1 };
			}
		};
		CourbeFonction2 c = new CourbeFonction2(null, 0, 1, 1);
		c.MAJ(droite, -4, 4, 0.05);
		BufferedImage img = image((nom, g) -> c.trace(nom, R, g), "");
		// With 10 pixels per unit, t = −3.5 falls on pixel (15, 40), which is expected to be
		// black, while t = 1.5, in the gap, stays white.
		assertEquals(NOIR, pixel(img, R.X(-3.5), R.Y(1)));
		assertEquals(NOIR, pixel(img, R.X(0.5), R.Y(1)));
		assertEquals(BLANC, pixel(img, R.X(1.5), R.Y(1)));
		// The axes are not drawn, so the x axis stays white.
		assertEquals(BLANC, pixel(img, R.X(0.5), R.Y(0)));
		// le nom est écrit une fois, juste après t = 0, le milieu de [-4, 4]
		int X = abscisseDuNom((nom, g) -> c.trace(nom, R, g));
		// R.X(0) = 50, so the name is expected to start between pixels 52 and 54.
		assertTrue("nom en " + X, X >= R.X(0) + 2 && X <= R.X(0) + 4);
	}

	@Test
	public void courbePolaireTraceLesPointsDefinisEtLeNomApresLeMilieu() {
		Repere R = new Repere(50, 50, 100, 100, 10, 10);
		Fonction cercle = new Fonction() {
			public boolean defini(double t) {
				// Defined only for t ≥ 0, so only the upper half of the circle of radius 2 is
				// drawn: (0, 2) at t = π/2 is black and (0, −2) is white.
				return t >= 0;
			}
			public double Image(double t) {
				return 2;
			}
		};
		CourbePolaire c = new CourbePolaire(cercle, -Math.PI, Math.PI, 0.01);
		BufferedImage img = image((nom, g) -> c.trace(nom, R, g), "");
		assertEquals(NOIR, pixel(img, R.X(0), R.Y(2)));
		assertEquals(BLANC, pixel(img, R.X(0), R.Y(-2)));
		int X = abscisseDuNom((nom, g) -> c.trace(nom, R, g));
		// R.X(2) = 70, so the name is expected to start between pixels 72 and 74.
		assertTrue("nom en " + X, X >= R.X(2) + 2 && X <= R.X(2) + 4);
	}

	@Test
	public void repereEtSonInverseSuiventMAJ() {
		Repere R = new Repere(50, 50, 100, 100, 10, 20);
		// X(1) = 50 + 1·10 = 60 and Y(1) = 50 − 1·20 = 30.
		assertEquals(60, R.X(1));
		assertEquals(30, R.Y(1));
		// X(1.3) = 63, and x(63) gives back 1.3.
		assertEquals(1.3, R.x(R.X(1.3)), 1e-9);
		assertEquals(-0.7, R.y(R.Y(-0.7)), 1e-9);
		R.MAJ(10, 90, 200, 150, 5, 5);
		// After MAJ, X(2) = 10 + 2·5 = 20 and Y(2) = 90 − 2·5 = 80.
		assertEquals(20, R.X(2));
		assertEquals(80, R.Y(2));
		assertEquals(2, R.x(20), 1e-9);
		assertEquals(2, R.y(80), 1e-9);
	}

	@Test
	public void symetrieTranslationEtZone() {
		Pt O = new Pt(), I = new Pt(), M = new Pt();
		I.MAJ(1, 1);
		M.MAJ(3, 1);
		Droite d = new Droite();
		d.MAJ(O, I);
		// On the line y = x, k = (3 + 1)/2 = 2, so H = (2, 2) and S = 2H − M = (1, 3).
		Pt S = M.symetrie(d);
		assertEquals(1, S.x, 1e-9);
		assertEquals(3, S.y, 1e-9);

		// le vecteur va de l'origine à l'extrémité
		Vecteur v = new Vecteur();
		v.MAJ(I, M);
		// v = M − I = (2, 0), so T = (1 + 2, 1 + 0) = (3, 1).
		Pt T = I.translation(v);
		assertEquals(3, T.x, 1e-9);
		assertEquals(1, T.y, 1e-9);

		// la zone d'un point s'étend à 4 pixels de lui sur chaque axe
		Repere R = new Repere(50, 50, 100, 100, 10, 10);
		PointLibre P = new PointLibre(1, 1);
		// P is at pixel (60, 40); (64, 36) is 4 pixels away on each axis, while (65, 40) and (60,
		// 35) are 5 pixels away on one axis.
		assertTrue(P.zone(64, 36, R));
		assertFalse(P.zone(65, 40, R));
		assertFalse(P.zone(60, 35, R));
	}
}
