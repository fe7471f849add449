/*
 * Stand-in for the SNS SDK's "they also play" panel. No SNS service is reachable here, so it
 * shows nothing and only records the view it was anchored to.
 */
package cn.egame.terminal.snsforgame;

import android.view.View;

public class EgameSns {

	/** The view the panel was last asked to anchor to. */
	public static View anchor;

	public static void showTheyAlsoPlay(View view) {
		anchor = view;
	}
}
