/*
 * Defines the bonus kinds, each paired with one validator instance, and the currency kinds, each
 * with a numeric index and an error code for when it runs short. BonusInfo.patchUp resolves a
 * BonusType from its stored number and calls that type's giver. CurrencyBonusGiver in turn
 * resolves the bonus id through Currency.valueOf.
 */
package com.zalvibex.bonus.constants;

import com.zalvibex.bonus.IBonusGiver;
import com.zalvibex.bonus.impl.CannonBonusGiver;
import com.zalvibex.bonus.impl.CurrencyBonusGiver;
import com.zalvibex.bonus.impl.ExpireItemBonusGiver;
import com.zalvibex.bonus.impl.ItemBonusGiver;
import com.zalvibex.common.Comment;
import com.zalvibex.common.IndexedEnum;
import com.zalvibex.util.EnumUtil;

import java.util.List;

public class BonusConstants {

	/**
	 * Prefix that BonusInfo.toMailString puts before the client string, so a bonus 1|2|50 becomes
	 * 0_1|2|50.
	 */
	public static final String BONUS_NAME_PARAM_KEY = "0_";

	/**
	 * 奖励类型
	 */
	public enum BonusType implements IndexedEnum {
		/** 货币 */
		@Comment("货币")
		CURRENCY(1, new CurrencyBonusGiver()),
		/** 物品 */
		@Comment("物品")
		ITEM(2, new ItemBonusGiver()),
		/** 炮 */
		@Comment("炮")
		CANNON(3, new CannonBonusGiver()),
		/** 延时道具 */
		@Comment("延时道具")
		EXPIRE_ITEM(4, new ExpireItemBonusGiver());
		private final int index;
		/**
		 * Created once when the enum loads and shared by every bonus of this type, so givers must
		 * keep no per-bonus state.
		 */
		private final IBonusGiver giver;

		public int getIndex() {
			return this.index;
		}

		/**
		 * Built from the constants' indexes during class initialisation; indexOf resolves
		 * configured type numbers through this list.
		 */
		private static final List<BonusType> indexes = IndexedEnumUtil.toIndexes(values());

		public static BonusType indexOf(final int index) {
			return EnumUtil.valueOf(indexes, index);
		}

		BonusType(final int index, final IBonusGiver giver) {
			this.index = index;
			this.giver = giver;
		}

		public IBonusGiver getGiver() {
			return giver;
		}

	}

	/**
	 * 货币类型
	 */
	public enum Currency implements IndexedEnum {

		/** 钻石 */
		@Comment("钻石")
		DIAMOND(1, 0) {
		},
		/** 金币 */
		@Comment("金币")
		GOLD(2, 0) {
		},
		@Comment("点券")
		COUPON(3, 0) {
		},
		@Comment("VIP经验")
		VIPEXP(4, 0) {
		},
		@Comment("额外点券")
		EXTRA_COUPON(5, 0) {
		},
		@Comment("活跃")
		LIVINESS(6, 0) {
		},;

		private final int index;
		/**
		 * 这个货币不足时候的状态码
		 */
		private final int errorCode;

		@Override
		public int getIndex() {
			return this.index;
		}

		private static final List<Currency> indexes = IndexedEnumUtil.toIndexes(values());

		public static Currency indexOf(final int index) {
			return EnumUtil.valueOf(indexes, index);
		}

		/**
		 * Every constant currently passes 0 as its error code.
		 */
		Currency(final int index, final int errorCode) {
			this.index = index;
			this.errorCode = errorCode;
		}

		public int getErrorCode() {
			return errorCode;
		}

		/**
		 * Does the same lookup as indexOf through a second list built the same way;
		 * CurrencyBonusGiver uses this one.
		 */
		public static Currency valueOf(int index) {
			return EnumUtil.valueOf(values, index);
		}

		private static final List<Currency> values = IndexedEnumUtil.toIndexes(values());
	}
}
