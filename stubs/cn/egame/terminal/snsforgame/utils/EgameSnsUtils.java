/*
 * Stand-in for the SNS SDK's utilities. The SDK registers the package name with its service;
 * with no service here the name is handed back unchanged.
 */
package cn.egame.terminal.snsforgame.utils;

public class EgameSnsUtils {

	public static String encrypt(String text) {
		return text;
	}
}
