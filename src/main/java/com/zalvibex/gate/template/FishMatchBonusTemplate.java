/*
 * Holds one reward row tied to a room and a ranking range, where check() turns the raw reward text
 * into a BonusInfo that later readers take from getBonusInfo. check() must run after reward is set
 * and before getBonusInfo is used, otherwise bonusInfo is still null or was built from an older
 * reward. Every field, the derived bonusInfo included, takes part in equals, hashCode and
 * toString, so two rows with the same settings compare equal only when both have been checked or
 * neither has.
 */
package com.zalvibex.gate.template;

import com.zalvibex.bonus.model.BonusInfo;

/**鱼赛奖励配置表*/
public class FishMatchBonusTemplate implements JsonTemplate {
	private int id;
	/**
	 * rankingMin and rankingMax are stored as given; nothing here checks that the minimum does not
	 * exceed the maximum.
	 */
	private int rankingMin;//排名最小
	private int rankingMax;//排名最大
	private int roomId;//房间ID
	private int rewardType;//奖励类型
	private String reward;//奖励
	private BonusInfo bonusInfo;//奖励信息
	@Override
	public int getId() {
		return id;
	}

	@Override
	public void check() {
		// Replaces bonusInfo with a fresh object built from the current reward on every call, so
		// calling check() again after setReward refreshes it; how a null or malformed reward is
		// handled is up to the BonusInfo constructor.
		this.bonusInfo = new BonusInfo(reward);
	}

	public int getRankingMin() {
		return rankingMin;
	}

	public int getRankingMax() {
		return rankingMax;
	}

	public int getRoomId() {
		return roomId;
	}

	public int getRewardType() {
		return rewardType;
	}

	public String getReward() {
		return reward;
	}

	public BonusInfo getBonusInfo() {
		return bonusInfo;
	}

	public void setId(final int id) {
		this.id = id;
	}

	public void setRankingMin(final int rankingMin) {
		this.rankingMin = rankingMin;
	}

	public void setRankingMax(final int rankingMax) {
		this.rankingMax = rankingMax;
	}

	public void setRoomId(final int roomId) {
		this.roomId = roomId;
	}

	public void setRewardType(final int rewardType) {
		this.rewardType = rewardType;
	}

	public void setReward(final String reward) {
		this.reward = reward;
	}

	/**
	 * Overwrites the parsed value directly, so it can disagree with reward until check() runs
	 * again.
	 */
	public void setBonusInfo(final BonusInfo bonusInfo) {
		this.bonusInfo = bonusInfo;
	}

	@Override
	public boolean equals(final Object o) {
		if (o == this) return true;
		if (!(o instanceof FishMatchBonusTemplate)) return false;
		FishMatchBonusTemplate other = (FishMatchBonusTemplate) o;
		if (!other.canEqual(this)) return false;
		if (this.getId() != other.getId()) return false;
		if (this.getRankingMin() != other.getRankingMin()) return false;
		if (this.getRankingMax() != other.getRankingMax()) return false;
		if (this.getRoomId() != other.getRoomId()) return false;
		if (this.getRewardType() != other.getRewardType()) return false;
		final Object this$reward = this.getReward();
		final Object other$reward = other.getReward();
		if (this$reward == null ? other$reward != null : !this$reward.equals(other$reward)) return false;
		final Object this$bonusInfo = this.getBonusInfo();
		final Object other$bonusInfo = other.getBonusInfo();
		if (this$bonusInfo == null ? other$bonusInfo != null : !this$bonusInfo.equals(other$bonusInfo)) return false;
		return true;
	}
	
	protected boolean canEqual(final Object other) {
		return other instanceof FishMatchBonusTemplate;
	}
	
	@Override
	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		result = result * PRIME + this.getId();
		result = result * PRIME + this.getRankingMin();
		result = result * PRIME + this.getRankingMax();
		result = result * PRIME + this.getRoomId();
		result = result * PRIME + this.getRewardType();
		final Object $reward = this.getReward();
		// A null reward or bonusInfo contributes 43 instead of a hash, consistent with equals,
		// which treats two nulls as equal.
		result = result * PRIME + ($reward == null ? 43 : $reward.hashCode());
		final Object $bonusInfo = this.getBonusInfo();
		result = result * PRIME + ($bonusInfo == null ? 43 : $bonusInfo.hashCode());
		return result;
	}
	
	@Override
	public String toString() {
		return "FishMatchBonusTemplate(id=" + this.getId() + ", rankingMin=" + this.getRankingMin() + ", rankingMax=" + this.getRankingMax() + ", roomId=" + this.getRoomId() + ", rewardType=" + this.getRewardType() + ", reward=" + this.getReward() + ", bonusInfo=" + this.getBonusInfo() + ")";
	}
}
