import geo.Droite;
import geo.PointLibre;
import geo.Pt;
import geo.Repere;
import geo.Segment;
import geo.Vecteur;

import java.awt.BorderLayout;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.WindowConstants;

/**
 * Window showing a triangle ABC with its mirror image across line DE, that image translated by v,
 * and the image of ABC under z' = a·conj(z) + b.
 */
public class azbarreplusb extends JFrame implements ActionListener {

	// la version serialisée de la classe pour la persistance
	static final long serialVersionUID = 220909L;

	// les composants de l'IHM
	JTextField tfax = new JTextField("0.7", 5), tfay = new JTextField("0.7", 5), tfbx = new JTextField("0.0", 5), tfby = new JTextField("0.0", 5);
	
	/**
	 * Real and imaginary parts of a. These start unnormalized (modulus about 0.99); they become
	 * unit length only once Ok is pressed.
	 */
	double ax = 0.7, ay = 0.7;
	
	double bx = 0.0, by = 0.0;
	
	JButton ok;
	
	// le panneau d'affichage
	Feuille dessin = new Feuille();
	
	// le constructeur
	public azbarreplusb(String t) {
		super(t);

		// Text fields and Ok go in the top row, the drawing fills the rest.
		setLayout(new BorderLayout());

		JPanel hautgauche = new JPanel();
		add(hautgauche, BorderLayout.NORTH);
		hautgauche.add(new JLabel("z' = ("));
		hautgauche.add(tfax);
		hautgauche.add(new JLabel("+ i"));
		hautgauche.add(tfay);
		hautgauche.add(new JLabel(") conj (z) +"));
		hautgauche.add(tfbx);
		hautgauche.add(new JLabel("+ i"));
		hautgauche.add(tfby);

		hautgauche.add(ok = new JButton("Ok"));
		ok.addActionListener(this);
		
		add(dessin, BorderLayout.CENTER);

		// pas de DefaultCloseOperation ici, elle est définie dans main
	}

	/**
	 * Canvas that draws into an off-screen image and handles dragging of the free points.
	 */
	protected class Feuille extends Canvas implements MouseListener, MouseMotionListener {
		
		// la version serialisée de la classe pour la persistance
		static final long serialVersionUID = 220904L;
				
		// image pour le tampon
		static Image img;
		
		// contexte graphique pour le tampon
		static Graphics g1;
		
		// la taille du Canvas
		int gw, gh;
		
		// le repère
		static Repere R;
		
		// le vecteur de la translation
		static PointLibre vo, ve;
		
		
		// les sommets
		static PointLibre O1,O2,A,B,C, D, E;
		static Vecteur v ;
		static Pt A1, B1, C1, A2, B2, C2, A3, B3, C3;
		static Vecteur A1A2, B1B2, C1C2;
		static Segment AB, BC, CA, A1B1, B1C1, C1A1, A2B2, B2C2, C2A2, A3B3, B3C3, C3A3, AA1, BB1, CC1;
		static Droite DE;
		
		public Feuille() {
			super();
			
			setBackground(Color.WHITE);
			
			addMouseMotionListener(this);
			addMouseListener(this);
		}

		// redéfini pour éviter l'effacement complet
		public void update(Graphics g) {
			paint(g);
		}

		public void paint(Graphics g) {
			// on (re)crée le Graphics pour le tampon à chaque redimensionnement de la fenêtre (ou à l'initialisation)
			if (img == null || gw != getSize().width || gh != getSize().height) {
				gw = getSize().width;
				gh = getSize().height;
				img = createImage(gw, gh);
				g1 = img.getGraphics();

				// (re)initialise le repère
				if (R == null) {
					// Built only once. Later resizes go through R.MAJ, so points dragged earlier
					// keep their positions.
					R = new Repere(gw / 2, gh / 2, gw, gh, 20, 20);
					
					// le vecteur de la translation
					vo = new PointLibre(-12., 7.);
					ve = new PointLibre(-8., 7.);
					
				    A = new PointLibre(-1.5, -3.5);
					B = new PointLibre(4., -3.5);
					C = new PointLibre(4., -1.0);
				
					D = new PointLibre(-5.,-5.);
					E = new PointLibre(-3.,7.);
					
					v = new Vecteur();
				
					// les images
					A3 = new Pt();
					B3 = new Pt();
					C3 = new Pt();
				
					// les côtés
					AB = new Segment();
					BC = new Segment();
					CA = new Segment();
					A1B1 = new Segment();
					B1C1 = new Segment();
					C1A1 = new Segment();
					A2B2 = new Segment();
					B2C2 = new Segment();
					C2A2 = new Segment();
					A3B3 = new Segment();
					B3C3 = new Segment();
					C3A3 = new Segment();
					AA1 = new Segment();
					BB1 = new Segment();
					CC1 = new Segment();

					// les représentants
					A1A2 = new Vecteur();
					B1B2 = new Vecteur();
					C1C2 = new Vecteur();
					
					// la droite
					DE  = new Droite();
				} else {
					R.MAJ(gw / 2, gh / 2, gw, gh, 20, 20);
				}
			}
			
			// on dessine sur le tampon
			g1.setFont(new Font("Arial", Font.PLAIN, 10));
			g1.setColor(Color.WHITE);
			// The whole buffer must be cleared here because update no longer erases the canvas.
			g1.fillRect(0, 0, R.XMAX, R.YMAX);
			
			// v and DE must be refreshed before the reflections and translations that read them.
			v.MAJ(vo,ve);
			DE.MAJ(D,E);
	
			// These create new points on every repaint. A3, B3 and C3 are instead reused and
			// updated in place.
			A1 = A.symetrie(DE);
			B1 = B.symetrie(DE);
			C1 = C.symetrie(DE);
		
			A2 = A1.translation(v);
			B2 = B1.translation(v);
			C2 = C1.translation(v);
		
			// Real and imaginary parts of (ax + i·ay)(x − i·y) + (bx + i·by). With the initial a =
			// 0.7 + 0.7i, b = 0 and A = (−1.5, −3.5), A3 is (−3.5, 1.4).
			A3.MAJ(ax*A.x+ay*A.y+bx, ay*A.x-ax*A.y+by); 
			B3.MAJ(ax*B.x+ay*B.y+bx, ay*B.x-ax*B.y+by); 
			C3.MAJ(ax*C.x+ay*C.y+bx, ay*C.x-ax*C.y+by); 
		
			// Segments are rebuilt after A1, B1 and C1 are reassigned, so they use this repaint's
			// points.
			AA1.MAJ(A,A1);
			BB1.MAJ(B,B1);
			CC1.MAJ(C,C1);
			
			A1A2.MAJ(A1,A2);
			B1B2.MAJ(B1,B2);
			C1C2.MAJ(C1,C2);
			
			AB.MAJ(A, B);
			BC.MAJ(B, C);
			CA.MAJ(C, A);
			A1B1.MAJ(A1, B1);
			B1C1.MAJ(B1, C1);
			C1A1.MAJ(C1, A1);
			A2B2.MAJ(A2, B2);
			B2C2.MAJ(B2, C2);
			C2A2.MAJ(C2, A2);
			A3B3.MAJ(A3, B3);
			B3C3.MAJ(B3,  C3);
			C3A3.MAJ(C3,  A3);
		
			// on dessine les segments vers les images
			// et les vecteurs de translation en jaune
			
			g1.setColor(Color.YELLOW);
			AA1.trace("",R,g1);
			BB1.trace("",R,g1);
			CC1.trace("",R,g1);
			A1A2.trace(A1,"",R,g1);
			B1B2.trace(B1,"",R,g1);
			C1C2.trace(C1,"",R,g1);
			
			g1.setColor(Color.BLACK);
			R.cadre(g1);
			
			v.trace(vo,"v",R, g1);
			DE.trace("",R,g1);
			
			g1.setColor(Color.BLUE);
			AB.trace("",R,g1);
			BC.trace("",R,g1);
			CA.trace("",R,g1);
			A1B1.trace("",R,g1);
			B1C1.trace("",R,g1);
			C1A1.trace("",R,g1);
			A2B2.trace("",R,g1);
			B2C2.trace("",R,g1);
			C2A2.trace("",R,g1);
			
			A1.traceNom("A1",R,g1);
			B1.traceNom("B1",R,g1);
			C1.traceNom("C1",R,g1);
			A2.traceNom("A2",R,g1);
			B2.traceNom("B2",R,g1);
			C2.traceNom("C2",R,g1);
			A3.traceNom("A3",R,g1);
			B3.traceNom("B3",R,g1);
			C3.traceNom("C3",R,g1);
		
			g1.setColor(Color.GREEN);
			A3B3.trace("",R,g1);
			B3C3.trace("",R,g1);
			C3A3.trace("",R,g1);
			
			// on dessine le repère en rouge (il est tracé au dessus parce que recouvert par les précédents
			g1.setColor(Color.RED);
			R.trace(g1);
			
			// et les sommets en rouge aussi

			A.trace("A",R,g1);
			B.trace("B",R,g1);
			C.trace("C",R,g1);
			D.trace("D",R,g1);
			E.trace("E",R,g1);
		
			vo.trace("",R,g1);
			ve.trace("",R,g1);
			
			// on tranfert le tampon à l'écran
			g.drawImage(img, 0, 0, this);
		}

		public void mousePressed(MouseEvent e) {
			int x = e.getX(), y = e.getY();
			// The assignment sits inside the test, so only the first point hit, in the order A, B,
			// C, D, E, vo, ve, gets its flag set. Overlapping points never move together.
			if (A.deplace = A.zone(x, y, R)) {
			} else if (B.deplace = B.zone(x, y, R)) {
			} else if (C.deplace = C.zone(x, y, R)) {
			} else if (D.deplace = D.zone(x, y, R)) {
			} else if (E.deplace = E.zone(x, y, R)) {
			
			
			} else if (vo.deplace = vo.zone(x, y, R)) {
				
			} else if (ve.deplace = ve.zone(x, y, R)) {
			}
		}

		public void mouseDragged(MouseEvent e) {
			int x = e.getX(), y = e.getY();
			// Every point receives the drag; the deplace flags set at press time are what tell
			// them apart.
			A.bouge(x, y, R);
			B.bouge(x, y, R);
			C.bouge(x, y, R);
			D.bouge(x, y, R);
			E.bouge(x, y, R);
			
			vo.bouge(x, y, R);
			
			ve.bouge(x, y, R);

			repaint();
		}

		public void mouseReleased(MouseEvent e) {
			// Clearing all flags ensures the next press starts with no point selected.
			A.deplace = B.deplace = C.deplace = vo.deplace = ve.deplace = D.deplace = E.deplace = false;
			
		}

		public void mouseEntered(MouseEvent e) {
			// ne rien faire
		}

		public void mouseExited(MouseEvent e) {
			// ne rien faire
		}

		public void mouseMoved(MouseEvent e) {
			int x = e.getX(), y = e.getY();
			if (A.zone(x, y, R) || B.zone(x, y, R) || C.zone(x, y, R) || D.zone(x, y, R) || E.zone(x, y, R)||vo.zone(x, y, R)||ve.zone(x, y, R)) {
				setCursor(new Cursor(Cursor.HAND_CURSOR));
			} else {
				setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			}
		}

		public void mouseClicked(MouseEvent e) {
		}
	}

	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == ok) {
			try {
				// all four are read before any is applied, so a field that holds no number applies nothing
				double nax = Double.parseDouble(tfax.getText()), nay = Double.parseDouble(tfay.getText());
				double nbx = Double.parseDouble(tfbx.getText()), nby = Double.parseDouble(tfby.getText());
				ax = nax; ay = nay; bx = nbx; by = nby;
				
				
				// on normalise a : a/|a|
				double norme = Math.sqrt(ax*ax+ay*ay);
				// A zero a would make the map degenerate, so a falls back to 1, which gives z' =
				// conj(z) + b.
				if (norme ==0.0) {
					ax = 1.0; ay = 0.0;
				} else {
					// For example, 3 + 4i becomes 0.6 + 0.8i.
					ax /= norme; ay /= norme;
				}
				// The fields are rewritten with the values actually used.
				tfax.setText(Double.toString(ax));
				tfay.setText(Double.toString(ay));
				tfbx.setText(Double.toString(bx));
				tfby.setText(Double.toString(by));
				dessin.repaint();
			} catch (NumberFormatException exception) {
				
			}
		}
	}
	
	
	
	public static void main(String[] args) {
		azbarreplusb f = new azbarreplusb("azbarreplusb");

		// re-define DefaultCloseOperation
		f.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		
		f.setSize(600, 600);
		f.setVisible(true);
	}

}
