/*
 * Offers a single rectangle overlap test that keeps no state.
 */
package Tools;

/**
 * Overlap of two rectangles, each given as top-left corner, width and height. Rectangles that
 * only touch along an edge count as overlapping, as in Tools.isCollsionWithRect.
 */
public class Hit {

	public static boolean isCollition(float x1, float y1, float w1, float h1, float x2, float y2,
			float w2, float h2) {
		// Example: (0,0,10,10) and (10,5,4,4) overlap, because 0+10 >= 10 and 0+10 >= 5.
		return x1 + w1 >= x2 && x1 <= x2 + w2 && y1 + h1 >= y2 && y1 <= y2 + h2;
	}
}
