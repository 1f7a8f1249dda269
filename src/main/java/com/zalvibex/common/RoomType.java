/*
 * Enumerates room kinds by a short index. valueOf(int) resolves an index through the list that
 * IndexedEnumUtil builds from values().
 */
package com.zalvibex.common;

import com.zalvibex.util.EnumUtil;

import java.util.List;

public enum RoomType implements IndexedEnum {
	UNKNOWN((short) 0),
	@Comment("捕鱼房间")
	FISH((short) 1),;
	private static final List<RoomType> values = IndexedEnum.IndexedEnumUtil.toIndexes(values());

	public static RoomType valueOf(int index) {
		return EnumUtil.valueOf(values, index);
	}

	public final short index;

	RoomType(short index) {
		this.index = index;
	}

	@Override
	public int getIndex() {
		return index;
	}
}
