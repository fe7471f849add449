/*
 * Constructor copies position, lock flag and number into inherited Levels fields.
 */
package Chose_levels;

public class CloseLevels extends Levels{

		public CloseLevels(float _x, float _y, boolean _isLock, int _number){
			x = _x;
			y = _y;
			isLock = _isLock;
			number = _number;
		}
		
}
