/*
 * Converts seconds or milliseconds into a count of room frames, rounding up.
 */
package com.zalvibex.common;

public class RoomUtils {
	/** 秒转帧 */
	public static int parseSecondsToFrame(float seconds) {
		float milliseconds = seconds*1000;
		return parseMillisecondsToFrame(milliseconds);
	}
	
	/** 毫秒转帧 */
	public static int parseMillisecondsToFrame(float milliseconds) {
		int period = RoomConfig.ROOM_PROCESSOR_INTERVAL;
		// Rounds up to whole intervals; for example, 250 ms with a 100 ms interval gives 349 / 100
		// = 3.
		return (int)(milliseconds+period-1) / period;
	}
}
