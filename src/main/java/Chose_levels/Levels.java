/*
 * Per-cell state that setLevel builds and that render and touchUp read.
 */
package Chose_levels;

/**
 * A cell of the level-select grid: its position, its 1-based level number, whether it is
 * locked, and whether it is the selected one.
 */
public abstract class Levels {
	float x, y;
	boolean isLock;
	int number;
	boolean Touch;
}
