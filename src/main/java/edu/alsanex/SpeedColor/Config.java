/*
 * Shared tuning values for sound names, motion timing and spacing, plus an inclusive
 * random-integer helper used to pick lanes, colors and directions.
 */
package edu.alsanex.SpeedColor;

import java.util.Random;

public class Config {
	public static String SoundJump="jump";
	public static String SoundScore="score";
	public static String SoundHit="hit";
	public static int kLandHeight = 112;
	public static float kLandWidth = 336;
	public static float kmoveLeftDura = 3 ;
	public static int kjumpHeight = 60;
	public static float kjumpDura = 0.2f;
	public static float kTimeAddPipe = 3 ;
	public static float tocdo = 2;
	public static float kHoleBetweenPipes =120;
	/**
	 * Both ends are included, so random(2, 4) returns 2, 3 or 4.
	 */
	public static int random(int min, int max) {
		Random rand = new Random();
		return rand.nextInt((max - min) + 1) + min;
	}
}
