/*
 * Holds the condition type enum, whose members each carry an integer index. A lookup list is built
 * once from values() so that a type can be found by that index.
 */
package com.zalvibex.condition;

import com.zalvibex.common.IndexedEnum;
import com.zalvibex.util.EnumUtil;

import java.util.List;

public class ConditionContants {

	public static enum ConditionType implements IndexedEnum {

		PLAYER_VIP_LEVEL(1) {

		};

		private final int index;
		private static final List<ConditionType> indexes = IndexedEnumUtil.toIndexes(values());

		/**
		 * Condition uses this to turn the first number of a "type|param" string into a type.
		 */
		public static ConditionType indexOf(final int index) {
			return EnumUtil.valueOf(indexes, index);
		}

		private ConditionType(int index) {
			this.index = index;
		}

		@Override
		public int getIndex() {
			return index;
		}
	}
}
