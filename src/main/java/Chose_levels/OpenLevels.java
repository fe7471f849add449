/*
 * Constructor copies position, lock flag, number and touch flag into inherited Levels fields.
 */
package Chose_levels;

public class OpenLevels extends Levels{

	
		public OpenLevels(float _x, float _y, boolean _isLock, int _number,boolean _touch){
			x = _x;
			y = _y;
			isLock = _isLock;
			number = _number;
			Touch=_touch;
		}
}
