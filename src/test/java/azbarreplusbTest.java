/*
 * Opens the azbarreplusb window through main, then drives it as a user would and checks the
 * results: the title, size and row of fields, the starting figure read back as colours from the
 * canvas buffer, the Ok button reading the four fields, dragging a free point, the hover cursor
 * and resizing. Every Swing read, write and event goes through the event dispatch thread, and the
 * static fields of azbarreplusb.Feuille are the shared state the tests inspect.
 */
import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Frame;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import geo.Pt;
import geo.PointLibre;

// The window opened by main is shared, so the tests run in name order: start and figure before Ok.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class azbarreplusbTest {

	/**
	 * The frame found among all open frames after main returns.
	 */
	static azbarreplusb f;

	@BeforeClass
	public static void ouvre() throws Exception {
		azbarreplusb.main(new String[0]);
		for (Frame fr : Frame.getFrames()) {
			if (fr instanceof azbarreplusb) {
				f = (azbarreplusb) fr;
			}
		}
		// main can return before anything is painted, so wait until A1 is set.
		attendre(() -> azbarreplusb.Feuille.A1 != null);
	}

	static void edt(Runnable r) throws Exception {
		// invokeAndWait blocks until r has run, and an assertion failing inside r comes back as an
		// InvocationTargetException, which still fails the test.
		SwingUtilities.invokeAndWait(r);
	}

	static void attendre(BooleanSupplier condition) throws Exception {
		// A one-cell array, because the lambda can only write to an effectively final variable.
		boolean[] vrai = new boolean[1];
		// Up to 100 checks 50 ms apart, about 5 seconds in all, each run on the event thread.
		for (int i = 0; i < 100 && !vrai[0]; i++) {
			Thread.sleep(50);
			edt(() -> vrai[0] = condition.getAsBoolean());
		}
		assertTrue("délai dépassé", vrai[0]);
	}

	// asks for a paint and waits for it: each paint makes a new A1
	static void repeindre() throws Exception {
		Pt avant = azbarreplusb.Feuille.A1;
		edt(() -> f.dessin.repaint());
		// Compared by identity, not by coordinates, so even a paint that gives the same values is
		// detected.
		attendre(() -> azbarreplusb.Feuille.A1 != avant);
	}

	static void souris(int id, int x, int y) throws Exception {
		// Only drag events carry BUTTON1_DOWN_MASK; the event goes straight to the canvas, with no
		// real mouse involved.
		edt(() -> f.dessin.dispatchEvent(new MouseEvent(f.dessin, id, System.currentTimeMillis(),
				id == MouseEvent.MOUSE_DRAGGED ? MouseEvent.BUTTON1_DOWN_MASK : 0, x, y, 1, false, MouseEvent.BUTTON1)));
	}

	// true when the colour is found within one pixel of (x, y) on the canvas's buffer
	static boolean couleur(Color c, double x, double y) {
		BufferedImage img = (BufferedImage) azbarreplusb.Feuille.img;
		int X = azbarreplusb.Feuille.R.X(x), Y = azbarreplusb.Feuille.R.Y(y);
		// The 3 × 3 block absorbs rounding, so (x, y) must lie at least one pixel inside the
		// buffer or getRGB throws.
		for (int i = -1; i <= 1; i++) {
			for (int j = -1; j <= 1; j++) {
				// The mask drops the alpha byte so that only red, green and blue are compared.
				if ((img.getRGB(X + i, Y + j) & 0xFFFFFF) == (c.getRGB() & 0xFFFFFF)) {
					return true;
				}
			}
		}
		return false;
	}

	static void ok(String ax, String ay, String bx, String by) throws Exception {
		// All four fields are set and Ok is clicked in one task, so the click sees the new text.
		edt(() -> {
			f.tfax.setText(ax);
			f.tfay.setText(ay);
			f.tfbx.setText(bx);
			f.tfby.setText(by);
			f.ok.doClick();
		});
	}

	@Test
	public void t1Demarrage() {
		assertEquals("azbarreplusb", f.getTitle());
		assertEquals(600, f.getWidth());
		assertEquals(600, f.getHeight());
		StringBuilder ligne = new StringBuilder();
		// The content pane's first component holds the labels, fields and button, joined here with
		// one space after each.
		for (Component c : ((Container) f.getContentPane().getComponent(0)).getComponents()) {
			ligne.append(c instanceof JLabel ? ((JLabel) c).getText()
					: c instanceof JTextComponent ? ((JTextComponent) c).getText() : ((AbstractButton) c).getText()).append(' ');
		}
		assertEquals("z' = ( 0.7 + i 0.7 ) conj (z) + 0.0 + i 0.0 Ok ", ligne.toString());
	}

	@Test
	public void t2Figure() throws Exception {
		edt(() -> {
			Pt A1 = azbarreplusb.Feuille.A1, A2 = azbarreplusb.Feuille.A2, A3 = azbarreplusb.Feuille.A3;
			assertEquals(-7.824, A1.x, 1e-3);
			assertEquals(-2.446, A1.y, 1e-3);
			// A2 is A1 moved 4 units along x.
			assertEquals(A1.x + 4, A2.x, 1e-9);
			assertEquals(A1.y, A2.y, 1e-9);
			assertEquals(-3.5, A3.x, 1e-9);
			assertEquals(1.4, A3.y, 1e-9);
			PointLibre A = azbarreplusb.Feuille.A, D = azbarreplusb.Feuille.D, E = azbarreplusb.Feuille.E;
			assertTrue(couleur(Color.RED, A.x, A.y));
			assertTrue(couleur(Color.BLUE, azbarreplusb.Feuille.B1.x, azbarreplusb.Feuille.B1.y));
			assertTrue(couleur(Color.BLUE, A2.x, A2.y));
			assertTrue(couleur(Color.GREEN, A3.x, A3.y));
			assertTrue(couleur(Color.YELLOW, (A.x + A1.x) / 2, (A.y + A1.y) / 2));
			assertTrue(couleur(Color.BLACK, (D.x + E.x) / 2, (D.y + E.y) / 2));
		});
	}

	@Test
	public void t3Ok() throws Exception {
		// a = 3 + 4i has modulus 5, so the fields are expected to show it as 0.6 + 0.8i, while b =
		// 1 + 2i stays.
		ok("3", "4", "1", "2");
		assertEquals("0.6 0.8 1.0 2.0", f.tfax.getText() + " " + f.tfay.getText() + " " + f.tfbx.getText() + " " + f.tfby.getText());
		PointLibre A = azbarreplusb.Feuille.A;
		Pt A3 = azbarreplusb.Feuille.A3;
		// a·conj(A) + b with a = 0.6 + 0.8i gives (0.6x + 0.8y + 1) + i(0.8x − 0.6y + 2).
		double x = 0.6 * A.x + 0.8 * A.y + 1, y = 0.8 * A.x - 0.6 * A.y + 2;
		// Waited for, because the new figure only appears after a later paint.
		attendre(() -> Math.abs(A3.x - x) < 1e-9 && Math.abs(A3.y - y) < 1e-9 && couleur(Color.GREEN, x, y));

		// a field that holds no number applies none of the four
		ok("5", "", "7", "8");
		// A paint has run, so any change would already be visible; A3 keeps its old values and the
		// field keeps "5".
		repeindre();
		assertEquals(x, A3.x, 1e-9);
		assertEquals(y, A3.y, 1e-9);
		assertEquals("5", f.tfax.getText());

		ok("0", "0", "0", "0");
		// For a = 0 the expected field text is 1.0 and 0.0.
		assertEquals("1.0 0.0", f.tfax.getText() + " " + f.tfay.getText());
	}

	@Test
	public void t4Glisser() throws Exception {
		PointLibre A = azbarreplusb.Feuille.A, B = azbarreplusb.Feuille.B;
		int X = azbarreplusb.Feuille.R.X(A.x), Y = azbarreplusb.Feuille.R.Y(A.y);
		double Bx = B.x, By = B.y;
		Pt A1 = azbarreplusb.Feuille.A1;
		// Pressing 2 and 1 pixels away from A falls inside its 4-pixel zone.
		souris(MouseEvent.MOUSE_PRESSED, X + 2, Y - 1);
		souris(MouseEvent.MOUSE_DRAGGED, X + 20, Y - 10);
		souris(MouseEvent.MOUSE_DRAGGED, X + 40, Y - 20);
		souris(MouseEvent.MOUSE_RELEASED, X + 40, Y - 20);
		// A ends at the release pixel converted back to coordinates, and B does not move.
		assertEquals(azbarreplusb.Feuille.R.x(X + 40), A.x, 1e-9);
		assertEquals(azbarreplusb.Feuille.R.y(Y - 20), A.y, 1e-9);
		assertEquals(Bx, B.x, 0);
		assertEquals(By, B.y, 0);
		// the figure follows: A1 is drawn again as the mirror of the moved A
		attendre(() -> azbarreplusb.Feuille.A1.x != A1.x && couleur(Color.RED, A.x, A.y));

		// pressing away from every point moves nothing
		double Ax = A.x, Ay = A.y;
		// Expected to be outside the zone of every point.
		souris(MouseEvent.MOUSE_PRESSED, 5, 5);
		souris(MouseEvent.MOUSE_DRAGGED, 100, 100);
		souris(MouseEvent.MOUSE_RELEASED, 100, 100);
		assertEquals(Ax, A.x, 0);
		assertEquals(Ay, A.y, 0);
		assertEquals(Bx, B.x, 0);
	}

	@Test
	public void t5Survol() throws Exception {
		PointLibre B = azbarreplusb.Feuille.B;
		// 3 pixels right of B lies inside its zone, so the cursor becomes a hand.
		souris(MouseEvent.MOUSE_MOVED, azbarreplusb.Feuille.R.X(B.x) + 3, azbarreplusb.Feuille.R.Y(B.y));
		assertEquals(Cursor.HAND_CURSOR, f.dessin.getCursor().getType());
		souris(MouseEvent.MOUSE_MOVED, 5, 5);
		assertEquals(Cursor.DEFAULT_CURSOR, f.dessin.getCursor().getType());
	}

	@Test
	public void t6Redimensionner() throws Exception {
		PointLibre C = azbarreplusb.Feuille.C;
		edt(() -> f.setSize(800, 700));
		attendre(() -> f.dessin.getWidth() > 600 && azbarreplusb.Feuille.R.XMAX == f.dessin.getWidth()
				&& azbarreplusb.Feuille.R.YMAX == f.dessin.getHeight());
		int w = f.dessin.getWidth(), h = f.dessin.getHeight();
		// The origin is the centre of the canvas, using integer division.
		assertEquals(w / 2, azbarreplusb.Feuille.R.X(0));
		assertEquals(h / 2, azbarreplusb.Feuille.R.Y(0));
		// C keeps its coordinates while its pixel position changes.
		assertEquals(4.0, C.x, 0);
		assertEquals(-1.0, C.y, 0);
		attendre(() -> ((BufferedImage) azbarreplusb.Feuille.img).getWidth() == w && couleur(Color.RED, 0, azbarreplusb.Feuille.R.y(h - 3)));
	}
}
