package geo;

// la classe mère des objets de la figure : points, vecteurs, segments, droites et courbes
public abstract class ObjetGeo {
}
