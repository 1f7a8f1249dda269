/*
 * Holds the shared constants for the fish game: room limits, configuration key strings, room and
 * player state codes, and the range and rate values for bombs and flashes. It also holds four
 * indexed enums for room kinds, fish kinds, track kinds and damage sources. Each enum builds a
 * list from values() once, and its valueOf(int) resolves a stored index back to its constant.
 * FishRoomType also carries a room template that is set at run time, and its level and gold
 * getters read from that template.
 */
package com.zalvibex.constants;

import com.zalvibex.common.IndexedEnum;
import com.zalvibex.common.RoomGameType;
import com.zalvibex.room.template.FishRoomTemplate;
import com.zalvibex.room.template.FishTrackTemplate;
import com.zalvibex.util.EnumUtil;

import java.util.List;

/**
 * 游戏常量
 */
public class FishConstants {

	public static final int FISH_ROOM_POS = 4;

	/**
	 * The string constants from here down are lookup keys. Their values must match the
	 * configuration they are read from exactly, so renaming one breaks the lookup.
	 */
	public static final String FISH_ENERGY_KEY = "weaponEnergy";

	public static final String FISH_ARENA_ENERGY_KEY = "weaponEnergyjjc";

	public static final String FISH_FLASH_BASE_ENERGY = "pikaqiuBaodi";

	public static final String BOMBER_RANDOM_MIN = "randomMin";
	public static final String BOMBER_RANDOM_MAX = "randomMax";

	public static final String HONGZHAJI_C = "hongzhaji_C";
	public static final String HONGZHAJI_Z = "hongzhaji_Z";

	public static final String MEIRENYUSKILLBAODI = "meirenyuSkillBaodi";
	public static final String MEIRENYUSKILLVALUE = "meirenyuSkillValue";
	public static final String MEIRENYUSKILLKEEP = "meirenyuSkillKeep";

	public static final String LONGGUIFANBEITIME = "longguiFanbei";

	public static final String QIANTINGZHAOZIVALUE = "qiantingzhaoziValue";

	/**
	 * The two room states are distinct single bits, 0x1 and 0x2, unlike the player states below,
	 * which are plain sequential codes.
	 */
	public static final int FISH_ROOM_STATE_NORMAL = 0x1;
	public static final int FISH_ROOM_STATE_FREEZE = 0x2;

	public static final int FISH_NORMAL_GROUP_MAX = 5;

	public static final int FISH_BOSS_GROUP_MAX = 1;

	public static final int FISH_MAX_FIRE_COUNT = 20;

	public static final int FISH_DEAD = 1;

	public static final float FISH_MATH_ENERGY = 1f;

	public static final int FISH_TRACK_TYPE_DIVIDER = 100;

	public static final int FISH_PLAYER_STATE_NORMAL = 1;
	public static final int FISH_PLAYER_STATE_BLESSING = 2;
	public static final int FISH_PLAYER_STATE_GAMEING = 3;
	public static final int FISH_PLAYER_STATE_OFFLINE = 4;
	public static final int FISH_PLAYER_STATE_AWAY = 5;

	public static final float SUMMON_BOSS_RATE = 0.02f;

	/** 积分大于设置值， 才会随机闪电 */
	public static final int FISH_FLASH_CHOOSE_SCORE = 20;

	/** 炸弹范围 */
	public static final int FISH_BOMB_RANGE = 40;

	/** 炸弹范围 */
	public static final int FISH_BOMBER_RANGE = 40;

	/** 闪电分散伤害 */
	public static final float FISH_FLASH_SPLIT_RATE = 0.2f;

	/**
	 * Each room kind decides which fish track templates it accepts through matchTemp. DANTOU
	 * accepts the same templates as LEVEL4, because both test isHighUse.
	 */
	public static enum FishRoomType implements IndexedEnum, RoomGameType {
		LEVEL1(1) {
			@Override
			public boolean matchTemp(FishTrackTemplate temp) {
				return temp.isNoviceUse();
			}
		},
		LEVEL2(2) {
			@Override
			public boolean matchTemp(FishTrackTemplate temp) {
				return temp.isPrimaryUse();
			}
		},
		LEVEL3(3) {
			@Override
			public boolean matchTemp(FishTrackTemplate temp) {
				return temp.isMiddleUse();
			}
		},
		LEVEL4(4) {
			@Override
			public boolean matchTemp(FishTrackTemplate temp) {
				return temp.isHighUse();
			}
		},
		/**
		 * Only ARENA turns off freeze and summon; every other room kind keeps the default of true
		 * from the base methods below.
		 */
		ARENA(5) {
			@Override
			public boolean matchTemp(FishTrackTemplate temp) {
				return temp.isArenaUse();
			}

			@Override
			public boolean canUseFreeze() {
				return false;
			}

			@Override
			public boolean canUseSummon() {
				return false;
			}
		},
		DANTOU(6) {
			@Override
			public boolean matchTemp(FishTrackTemplate temp) {
				return temp.isHighUse();
			}
		};

		public final int index;
		/**
		 * Built once when the enum class loads, so valueOf(int) only sees the constants declared
		 * above.
		 */
		private static final List<FishRoomType> values = IndexedEnumUtil.toIndexes(values());

		public static FishRoomType valueOf(int index) {
			return EnumUtil.valueOf(values, index);
		}

		FishRoomType(int index) {
			this.index = index;
		}

		/**
		 * The template is mutable state on an enum constant, so it is shared by every user of that
		 * room kind in the process. It must be set through setTemplate before getMinLevel,
		 * getMaxLevel or getGoldRequire is called, or those calls throw a NullPointerException.
		 */
		private FishRoomTemplate template;

		public abstract boolean matchTemp(FishTrackTemplate temp);

		public void setTemplate(FishRoomTemplate template) {
			this.template = template;
		}

		@Override
		public int getIndex() {
			return index;
		}

		public int getMinLevel() {
			return template.getLimitMinCannon();
		}

		public int getMaxLevel() {
			return template.getMaxLevel();
		}

		public int getGoldRequire() {
			return template.getLimitMinGold();
		}

		public boolean canUseFreeze() {
			return true;
		}

		public boolean canUseSummon() {
			return true;
		}

		public FishRoomTemplate getTemplate() {
			return template;
		}

		/**
		 * Returns the same number as getIndex, so the room game type and the enum index never
		 * differ.
		 */
		@Override
		public int getType() {
			return index;
		}

	}

	public enum FishType implements IndexedEnum {

		/**
		 * GOLD is the only fish kind created with canDropCoupon set to true.
		 */
		SMALL(1, false), MEDIUM(2, false), BIG(3, false), GOLD(4, true), SPECIAL(5, false), BOSS(6, false), MATCH_BALLOON(7, false), BILL(8, false);

		public final int index;
		public final boolean canDropCoupon;

		private static final List<FishType> values = IndexedEnumUtil.toIndexes(values());

		public static FishType valueOf(int index) {
			return EnumUtil.valueOf(values, index);
		}

		FishType(int index, boolean canDropCoupon) {
			this.index = index;
			this.canDropCoupon = canDropCoupon;
		}

		@Override
		public int getIndex() {
			return index;
		}

		public boolean canDropCoupon() {
			return this.canDropCoupon;
		}

	}

	public enum FishTrackType implements IndexedEnum {
		/** 普通鱼群 */
		NORMAL(1, 1),
		/** BOSS鱼 */
		BOSS(2),
		/** 每次打死鱼召唤一条鱼群 */
		SUMMON_NORMAL(3),
		/** 每次打死鱼召唤一条鱼群 */
		SUMMON_BOSS(4),
		/** 记录击杀boss数量 */
		COUNT_BOSS(5),
		/** 小游戏 */
		MINIGAME(6),
		/** 比赛气球 */
		MATCH_BALLOON(7),
		/** 小bossOnly */
		SMALL_BOSS(8),
		/** 金钱上钱潮 */
		BILL_TIDE(9);

		/**
		 * Only NORMAL passes a remainCount, which is 1. Every other track kind gets 0 through the
		 * one-argument constructor.
		 */
		public final int index, remainCount;
		private static final List<FishTrackType> values = IndexedEnumUtil.toIndexes(values());

		public static FishTrackType valueOf(int index) {
			return EnumUtil.valueOf(values, index);
		}

		FishTrackType(int index) {
			this(index, 0);
		}

		FishTrackType(int index, int remainCount) {
			this.index = index;
			this.remainCount = remainCount;
		}

		@Override
		public int getIndex() {
			return index;
		}
	}

	/**
	 * The four bomber constants use indices 41 to 44 and carry item ids 1005 to 1008. The other
	 * constants get item id 0.
	 */
	public enum FishDamagerType implements IndexedEnum {
		/** 普通炮弹杀的 */
		NORMAL(1),
		/** 闪电杀的 */
		FLASH(2),
		/** 炸弹杀的 */
		BOMB(3),
		/** BOSS技能杀的，也算是击杀奖励 */
		BOSS_SKILL(4),
		/** 炸弹队炸弹 */
		BOMBER1(41, 1005),
		/** 炸弹队炸弹 */
		BOMBER2(42, 1006),
		/** 炸弹队炸弹 */
		BOMBER3(43, 1007),
		/** 炸弹队炸弹 */
		BOMBER4(44, 1008);

		public final int index;
		public final int itemId;
		private static final List<FishDamagerType> values = IndexedEnumUtil.toIndexes(values());

		public static FishDamagerType valueOf(int index) {
			return EnumUtil.valueOf(values, index);
		}

		FishDamagerType(int index) {
			this(index, 0);
		}

		FishDamagerType(int index, int itemId) {
			this.index = index;
			this.itemId = itemId;
		}

		/**
		 * Derived from the item id, so adding a new constant with a positive item id makes it
		 * count as a bomber.
		 */
		public boolean isBomber() {
			return itemId > 0;
		}

		@Override
		public int getIndex() {
			return index;
		}

		public int getItemId() {
			return itemId;
		}
	}

}
