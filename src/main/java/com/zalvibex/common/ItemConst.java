/*
 * Defines item kinds, each with a numeric index and flags for lobby use, uniqueness and expiry.
 * valueOf(int) maps an index back to its constant through a list built once from values().
 */
package com.zalvibex.common;

import com.zalvibex.util.EnumUtil;

import java.util.List;

public interface ItemConst {
	public static enum ItemType implements IndexedEnum {
		LOCK(1, false, true, false),
		FREEZE(2, false, true, false),
		RAGE(3, false, true, false),
		SUMMON (4,false,true,false),
		/**
		 * AUTO_FIRE is the only kind whose expire flag is true.
		 */
		AUTO_FIRE (5, false, true, true),
		GIFT (6, true, false, false),
		CHARGECARD(7, true, false, false),
		PHONECARD(8, true, false, false),
		PHYSICAL(9, true, false, false),
		/**
		 * The empty body makes BOMBER an anonymous subclass, so its getClass() is not
		 * ItemType.class; getDeclaringClass() still returns ItemType.
		 */
		BOMBER(10, false, true, false){},
		RED_PACKET(11, false, true, false),
		PARAM12(12, false, true, false),
		PARAM13(13, false, true, false),
		PARAM14(14, false, true, false),
		PARAM15(15, false, true, false),
		PARAM16(16, false, true, false),
		PARAM17(17, false, true, false),
		PARAM18(18, false, true, false),
		; 
		

		
		private static final List<ItemType> values = IndexedEnum.IndexedEnumUtil.toIndexes(values());

		public static ItemType valueOf(int index) {
			return EnumUtil.valueOf(values, index);
		}

		public final int index;
		/**是否可在大厅直接使用*/
		public final boolean useInLobby;
		/**是否唯一*/
		public final boolean unique;
		public final boolean expire;
		/**
		 * Not set by the constructor and not final, so it starts at 0, and any assignment changes
		 * it for every user of that constant.
		 */
		public int itemId;
		ItemType(int index, boolean canUseInLobby, boolean unique,boolean expire) {
			this.index = index;
			this.useInLobby = canUseInLobby;
			this.unique=unique;
			this.expire = expire;
		}
		@Override
		public int getIndex() {
			return index;
		}
		public boolean isUseInLobby() {
			return useInLobby;
		}
		public boolean isUnique() {
			return unique;
		}
		public boolean isExpire() {
			return expire;
		}
	}
}
