/*
 * Holds one row carrying a paoLvMin to paoLvMax range, four integer weights, a record value and a
 * freeGold reward string. check() parses freeGold into a BonusInfo when it is not empty, and
 * getWeight returns one of the four weights chosen by a small integer code. Callers must run
 * check() before relying on getBonusInfo, which otherwise returns null unless setBonusInfo was
 * used. equals, hashCode and toString cover every field, the parsed bonusInfo included.
 */
package com.zalvibex.gate.template;

import com.zalvibex.bonus.model.BonusInfo;
import com.zalvibex.util.StringUtils;

public class FreeGoldAdvTemplate implements JsonTemplate{
	private int id;
	/**
	 * paoLvMin and paoLvMax are kept as given; nothing here checks their order.
	 */
	private int paoLvMin;
	private int paoLvMax;
	private String freeGold;
	private int proPutong_1;
	private int proVIP_1;
	private int proPutong;
	private int proVIP;
	private int record;
	private BonusInfo bonusInfo;//奖励信息
	@Override
	public int getId() {
		return  id;
	}

	@Override
	public void check() {
		// When StringUtils.isEmpty reports freeGold empty, check() returns early and leaves
		// bonusInfo unchanged, so running check() again after clearing freeGold keeps the reward
		// parsed earlier.
		if(StringUtils.isEmpty(freeGold))return;
		// Otherwise a new BonusInfo replaces any previous one, so a later setFreeGold takes effect
		// only after the next check().
		bonusInfo = new BonusInfo(freeGold);
	}
	
	/**
	 * @param condition 1 proPutong_1, 2 proVIP_1, 3 proPutong, 4 proVIP, 其他返回0
	 */
	public int getWeight(int condition){
		// Codes are tested in order with no range check: getWeight(3) returns proPutong, while
		// getWeight(0) or getWeight(5) returns 0, the same value as a configured weight of 0, so a
		// caller cannot tell the two cases apart.
		if(condition==1)return proPutong_1;
		if(condition==2)return proVIP_1;
		if(condition==3)return proPutong;
		if(condition==4)return proVIP;
		return 0;
	}

	public int getPaoLvMin() {
		return paoLvMin;
	}

	public int getPaoLvMax() {
		return paoLvMax;
	}

	public String getFreeGold() {
		return freeGold;
	}

	public int getProPutong_1() {
		return proPutong_1;
	}

	public int getProVIP_1() {
		return proVIP_1;
	}

	public int getProPutong() {
		return proPutong;
	}

	public int getProVIP() {
		return proVIP;
	}

	public int getRecord() {
		return record;
	}

	public BonusInfo getBonusInfo() {
		return bonusInfo;
	}

	public void setId(final int id) {
		this.id = id;
	}

	public void setPaoLvMin(final int paoLvMin) {
		this.paoLvMin = paoLvMin;
	}

	public void setPaoLvMax(final int paoLvMax) {
		this.paoLvMax = paoLvMax;
	}

	public void setFreeGold(final String freeGold) {
		this.freeGold = freeGold;
	}

	public void setProPutong_1(final int proPutong_1) {
		this.proPutong_1 = proPutong_1;
	}

	public void setProVIP_1(final int proVIP_1) {
		this.proVIP_1 = proVIP_1;
	}

	public void setProPutong(final int proPutong) {
		this.proPutong = proPutong;
	}

	public void setProVIP(final int proVIP) {
		this.proVIP = proVIP;
	}

	public void setRecord(final int record) {
		this.record = record;
	}

	/**
	 * Sets the parsed reward directly, so it may no longer match freeGold; equals compares both.
	 */
	public void setBonusInfo(final BonusInfo bonusInfo) {
		this.bonusInfo = bonusInfo;
	}

	@Override
	public boolean equals(final Object o) {
		if (o == this) return true;
		if (!(o instanceof FreeGoldAdvTemplate)) return false;
		final FreeGoldAdvTemplate other = (FreeGoldAdvTemplate) o;
		if (!other.canEqual(this)) return false;
		if (this.getId() != other.getId()) return false;
		if (this.getPaoLvMin() != other.getPaoLvMin()) return false;
		if (this.getPaoLvMax() != other.getPaoLvMax()) return false;
		final Object this$freeGold = this.getFreeGold();
		final Object other$freeGold = other.getFreeGold();
		if (this$freeGold == null ? other$freeGold != null : !this$freeGold.equals(other$freeGold)) return false;
		if (this.getProPutong_1() != other.getProPutong_1()) return false;
		if (this.getProVIP_1() != other.getProVIP_1()) return false;
		if (this.getProPutong() != other.getProPutong()) return false;
		if (this.getProVIP() != other.getProVIP()) return false;
		if (this.getRecord() != other.getRecord()) return false;
		final Object this$bonusInfo = this.getBonusInfo();
		final Object other$bonusInfo = other.getBonusInfo();
		// Before check() runs, bonusInfo is null, so an unchecked row never equals a checked copy
		// of itself whose freeGold is not empty.
		if (this$bonusInfo == null ? other$bonusInfo != null : !this$bonusInfo.equals(other$bonusInfo)) return false;
		return true;
	}
	
	protected boolean canEqual(final Object other) {
		return other instanceof FreeGoldAdvTemplate;
	}
	
	@Override
	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		result = result * PRIME + this.getId();
		result = result * PRIME + this.getPaoLvMin();
		result = result * PRIME + this.getPaoLvMax();
		final Object $freeGold = this.getFreeGold();
		result = result * PRIME + ($freeGold == null ? 43 : $freeGold.hashCode());
		result = result * PRIME + this.getProPutong_1();
		result = result * PRIME + this.getProVIP_1();
		result = result * PRIME + this.getProPutong();
		result = result * PRIME + this.getProVIP();
		result = result * PRIME + this.getRecord();
		final Object $bonusInfo = this.getBonusInfo();
		// A null freeGold or bonusInfo contributes 43, keeping hashCode consistent with the
		// null-tolerant comparisons in equals.
		result = result * PRIME + ($bonusInfo == null ? 43 : $bonusInfo.hashCode());
		return result;
	}
	
	@Override
	public String toString() {
		return "FreeGoldAdvTemplate(id=" + this.getId() + ", paoLvMin=" + this.getPaoLvMin() + ", paoLvMax=" + this.getPaoLvMax() + ", freeGold=" + this.getFreeGold() + ", proPutong_1=" + this.getProPutong_1() + ", proVIP_1=" + this.getProVIP_1() + ", proPutong=" + this.getProPutong() + ", proVIP=" + this.getProVIP() + ", record=" + this.getRecord() + ", bonusInfo=" + this.getBonusInfo() + ")";
	}
}
