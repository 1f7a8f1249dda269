/*
 * Room tick settings; the 100 ms interval is computed once at class load from 10 frames per
 * second.
 */
package com.zalvibex.common;

public class RoomConfig {
	public static int ROOM_PROCESSOR_NUM = Runtime.getRuntime().availableProcessors();
	public static int ROOM_FRAME_PER_SECOND = 10;
	public static int ROOM_PROCESSOR_INTERVAL = 1000 / ROOM_FRAME_PER_SECOND;
}
