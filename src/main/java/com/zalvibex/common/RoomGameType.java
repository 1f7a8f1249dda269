/*
 * Lets a room game kind report its integer type code.
 */
package com.zalvibex.common;

public interface RoomGameType {
	int getType();
}
