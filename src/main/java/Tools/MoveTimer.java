/*
 * Keeps one oscillating offset that update moves and getY reads.
 */
package Tools;

/**
 * A small vertical bobbing offset: it moves by speed each update and turns back at RANGE pixels
 * either side of 0.
 */
public class MoveTimer {

	static final int RANGE = 6;

	int speed;
	int y;

	public MoveTimer(int speed) {
		this.speed = speed;
	}

	public void update() {
		y += speed;
		// With speed 1, y climbs to 6, turns, and swings down to -6; a speed that does not divide
		// 6 overshoots, for example speed 4 reaches 8.
		if (y >= RANGE || y <= -RANGE) {
			speed = -speed;
		}
	}

	public int getY() {
		return y;
	}
}
