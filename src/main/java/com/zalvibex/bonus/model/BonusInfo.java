/*
 * Holds one reward as a type number, an id whose meaning depends on the type, and a count, and
 * converts it to and from the pipe text "type|id|count" used for clients and mail. Most
 * constructors end in patchUp, which resolves the BonusType, lets that type's giver check the id,
 * and rejects a count below 1. A type number of 0 marks an empty entry, which the list helpers
 * either remove or treat as the end of the list. Copies come from clone or from multiplying
 * counts, and multiplied copies are validated again.
 */
package com.zalvibex.bonus.model;

import com.alibaba.fastjson.JSONArray;
import com.zalvibex.bonus.constants.BonusConstants;
import com.zalvibex.bonus.constants.BonusConstants.BonusType;
import com.zalvibex.common.Loggers;
import com.zalvibex.util.JsonUtils;
import com.zalvibex.util.StringUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class BonusInfo implements Cloneable{

	public static final BonusInfo[] EMPTY_ARRAY = new BonusInfo[0];

	/**
	 * Default-constructed, so its type number is 0 and isEmpty returns true.
	 */
	public static final BonusInfo EMPTY = new BonusInfo();

	/**
	 * 奖励信息
	 * type 类型，id 唯一id，count 奖励数量
	 */
	private int bonusType;
	/** 奖励id，含义依奖励类型而定 **/
	private int bonusId;
	/** 数量**/
	private int bonusCount;
	/**
	 * Set only by patchUp or the BonusType constructor; it stays null when patchUp is skipped.
	 */
	private BonusType type;

	public BonusInfo() {
	}

	public BonusInfo(String text) {
		this.init(text);
	}

	/**
	 * Reads the first three pipe-separated numbers and ignores any extras, so "1|2|100" becomes
	 * currency, id 2 (GOLD), count 100, and is then validated.
	 */
	public void init(String text) {
		int[] arr = StringUtils.getIntArray(text, "\\|");
		bonusType = arr[0];
		bonusId = arr[1];
		bonusCount = arr[2];
		this.patchUp();
	}

	public BonusInfo(int bonusType, int bonusId, int bonusCount) {
		this(bonusType, bonusId, bonusCount, true);
	}

	public BonusInfo(final int bonusType, final int bonusId, final int bonusCount, final boolean patchUp) {
		this.bonusType = bonusType;
		this.bonusId = bonusId;
		this.bonusCount = bonusCount;
		if (patchUp) {
			this.patchUp();
		}
	}

	public BonusInfo(final BonusType bonusType,
					 final int bonusId,
					 final int bonusCount, final boolean patchUp) {
		this.type = bonusType;
		// A null bonusType throws NullPointerException here, before any field is set.
		this.bonusType = type.getIndex();
		this.bonusId = bonusId;
		this.bonusCount = bonusCount;
		if (patchUp) {
			this.patchUp();
		}
	}

	
	public int getBonusType() {
		return bonusType;
	}

	public void setBonusType(int bonusType) {
		this.bonusType = bonusType;
	}

	public int getBonusId() {
		return bonusId;
	}

	public void setBonusId(int bonusId) {
		this.bonusId = bonusId;
	}

	public int getBonusCount() {
		return bonusCount;
	}

	public void setBonusCount(int bonusCount) {
		this.bonusCount = bonusCount;
	}

	public boolean isEmpty() {
		return bonusType == 0;
	}

	/**
	 * The type must be resolved before the giver is called, and the giver runs before the count
	 * check, so an unknown id is reported ahead of a zero count.
	 */
	public void patchUp() {
		this.type = BonusType.indexOf(this.bonusType);
		this.type.getGiver().checkBonus(this);
		if (bonusCount <= 0) {
			throw new IllegalArgumentException("BonusInfo.class," + this.bonusId + ":奖励数量不能为0");
		}
	}

	/**
	 * Edits the caller's list in place: entries with type 0 are removed anywhere in the list, and
	 * every other entry is validated.
	 */
	public static void patchUpAndRemoveEmpty(List<BonusInfo> infoList) {
		for (Iterator<BonusInfo> _iterator = infoList.iterator(); _iterator.hasNext(); ) {
			BonusInfo _info = _iterator.next();
			if (_info.isEmpty()) {
				_iterator.remove();
			} else {
				_info.patchUp();
			}
		}
	}

	/**
	 * Unlike patchUpAndRemoveEmpty, the first type-0 entry stops the loop, so [1|2|5, 0|0|0,
	 * 2|7|1] yields only 1|2|5; the result is a new list of the same instances.
	 */
	public static List<BonusInfo> patchUp(Collection<BonusInfo> bonuses) {
		List<BonusInfo> _bonuses = new ArrayList<BonusInfo>();
		for(BonusInfo _info : bonuses) {
			if(_info.getBonusType() == 0) {
				break;
			}
			_info.patchUp();
			_bonuses.add(_info);
		}
		return _bonuses;
	}


	/**
	 * Adds the other count without comparing type or id and without validation; an int sum past
	 * the maximum wraps to a negative count.
	 */
	public void mergeBonus(BonusInfo bonusInfo) {
		bonusCount += bonusInfo.getBonusCount();
	}

	@Override
	public String toString() {
		return "BonusInfo [bonusType=" + bonusType + ", bonusId=" + bonusId + ", bonusCount=" + bonusCount + "]";
	}

	public BonusType getType() {
		return type;
	}

	/**
	 * Shallow field copy through Object.clone; the shared BonusType is an enum constant. On
	 * failure it logs the error and returns null.
	 */
	public BonusInfo cloneBonus() {
		BonusInfo _clone = null;
		try {
			_clone = (BonusInfo) clone();
		} catch (Exception e) {
			Loggers.gameLogger.error("#BonusInfo.clone.error", e);
		}
		return _clone;
	}

	public static List<BonusInfo> cloneBonus(List<BonusInfo> bonuses) {
		List<BonusInfo> _bonuses = new ArrayList<BonusInfo>();
		for (BonusInfo _bonus : bonuses) {
			_bonuses.add(_bonus.cloneBonus());
		}
		return _bonuses;
	}

	/**
	 * Builds new validated instances, so 1|2|50 times 3 gives 1|2|150, while a multiplier of 0 or
	 * less makes patchUp throw.
	 */
	public static List<BonusInfo> multiplyBonus(List<BonusInfo> bonuses, int mutiCount) {
		List<BonusInfo> _bonuses = new ArrayList<BonusInfo>();
		for (BonusInfo _bonus : bonuses) {
			_bonuses.add(new BonusInfo(_bonus.getBonusType(), _bonus.getBonusId(), _bonus.getBonusCount() * mutiCount));
		}
		return _bonuses;
	}

	public BonusInfo multiplyCloneBonus(int mutiCount) {
		return new BonusInfo(bonusType, bonusId, bonusCount * mutiCount);
	}

	/**
	 * Same layout that init parses, so the string can be read back into an equal bonus.
	 */
	public String toClientStr() {
		return bonusType + "|" + bonusId + "|" + bonusCount;
	}

	/**
	 * A string made here cannot go back through the String constructor, because patchUp rejects a
	 * count of 0.
	 */
	public String toClientStrCountZero() {
		return bonusType + "|" + bonusId + "|0";
	}

	public static JSONArray toClientJson(Collection<BonusInfo> bonusInfos) {
		return JsonUtils.toJsonArray(bonusInfos, BonusInfo::toClientStr);
	}

	public static JSONArray toClientJson(BonusInfo... bonusInfos) {
		return JsonUtils.toJsonArray(bonusInfos, BonusInfo::toClientStr);
	}

	/**
	 * Each element goes through the String constructor, so every entry is parsed and validated.
	 */
	public static List<BonusInfo> fromClientJson(JSONArray bonus) {
		return JsonUtils.listFromJson(bonus, BonusInfo::new);
	}

	/**
	 * The separator is a regular expression, so "1|2|5;2|7|1" with ";" gives two bonuses, while
	 * "|" would need escaping.
	 */
	public static List<BonusInfo> fromStrWithSplit( String text, String split) {
		List<BonusInfo> bonus = new ArrayList<>();
		for (String s : text.split(split)) {
			bonus.add(new BonusInfo(s));
		}
		return bonus;
	}

	public String toMailString() {
		return BonusConstants.BONUS_NAME_PARAM_KEY + toClientStr();
	}

	public String toMailStringCountZero() {
		return BonusConstants.BONUS_NAME_PARAM_KEY + toClientStrCountZero();
	}
	
	/**
	 * Parses one currency entry, type 1, id 1, count 100, through the full validation path.
	 */
	public static void main(String[] args) {
		fromClientJson(JSONArray.parseArray("[\"1|1|100\"]"));
	}
}
