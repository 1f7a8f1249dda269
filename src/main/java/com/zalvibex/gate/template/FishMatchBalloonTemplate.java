/*
 * Holds a configuration row made of an id, a room id, several timing and count values and one int
 * array, each reachable by a plain getter and setter, with getId exposing id as the row key.
 * check() does nothing, so no value is validated or derived after loading and every field reads
 * back exactly as it was set. equals, hashCode and toString all read through the getters and cover
 * every field, comparing, hashing and printing trackGroup by its contents rather than by array
 * identity.
 */
package com.zalvibex.gate.template;

import java.util.Arrays;

/**汽球限制表*/
public class FishMatchBalloonTemplate implements JsonTemplate {
	private int id;
	private int roomId;//房间ID
	private int enterTime;//进入时间
	private int exitTime;//离开时间
	private int fireTimes;//发射次数
	private int timeInterval;//时间间隔
	private int everyTimeNum;//每次发射数量
	private int escortNum;//护卫鱼数量
	/**
	 * Stays null until assigned; Arrays.equals, Arrays.hashCode and Arrays.toString in the methods
	 * below all accept null, so an unset array causes no error there.
	 */
	@Seperator(",") private int[] trackGroup;//轨迹组
	@Override
	public int getId() {
		return id;
	}

	@Override
	public void check() {
	}

	public int getRoomId() {
		return roomId;
	}

	public int getEnterTime() {
		return enterTime;
	}

	public int getExitTime() {
		return exitTime;
	}

	public int getFireTimes() {
		return fireTimes;
	}

	public int getTimeInterval() {
		return timeInterval;
	}

	public int getEveryTimeNum() {
		return everyTimeNum;
	}

	public int getEscortNum() {
		return escortNum;
	}

	/**
	 * Returns the stored array itself, not a copy, so a change to its elements also changes what
	 * equals, hashCode and toString see.
	 */
	public int[] getTrackGroup() {
		return trackGroup;
	}

	public void setId(final int id) {
		this.id = id;
	}

	public void setRoomId(final int roomId) {
		this.roomId = roomId;
	}

	public void setEnterTime(final int enterTime) {
		this.enterTime = enterTime;
	}

	public void setExitTime(final int exitTime) {
		this.exitTime = exitTime;
	}

	public void setFireTimes(final int fireTimes) {
		this.fireTimes = fireTimes;
	}

	public void setTimeInterval(final int timeInterval) {
		this.timeInterval = timeInterval;
	}

	public void setEveryTimeNum(final int everyTimeNum) {
		this.everyTimeNum = everyTimeNum;
	}

	public void setEscortNum(final int escortNum) {
		this.escortNum = escortNum;
	}

	public void setTrackGroup(final int[] trackGroup) {
		this.trackGroup = trackGroup;
	}

	@Override
	public boolean equals(final Object o) {
		if (o == this) return true;
		if (!(o instanceof FishMatchBalloonTemplate)) return false;
		FishMatchBalloonTemplate other = (FishMatchBalloonTemplate) o;
		// Asking the other object's canEqual lets a subclass that narrows canEqual refuse equality
		// from both sides, which keeps equals symmetric.
		if (!other.canEqual(this)) return false;
		if (this.getId() != other.getId()) return false;
		if (this.getRoomId() != other.getRoomId()) return false;
		if (this.getEnterTime() != other.getEnterTime()) return false;
		if (this.getExitTime() != other.getExitTime()) return false;
		if (this.getFireTimes() != other.getFireTimes()) return false;
		if (this.getTimeInterval() != other.getTimeInterval()) return false;
		if (this.getEveryTimeNum() != other.getEveryTimeNum()) return false;
		if (this.getEscortNum() != other.getEscortNum()) return false;
		if (!Arrays.equals(this.getTrackGroup(), other.getTrackGroup())) return false;
		return true;
	}
	
	protected boolean canEqual(final Object other) {
		return other instanceof FishMatchBalloonTemplate;
	}
	
	@Override
	public int hashCode() {
		// Each field is folded in as result * PRIME + value with silent int wraparound; e.g. starting
		// from 1, id 1 gives 1 * 59 + 1 = 60, and a null trackGroup adds Arrays.hashCode(null) = 0
		// at the last step.
		final int PRIME = 59;
		int result = 1;
		result = result * PRIME + this.getId();
		result = result * PRIME + this.getRoomId();
		result = result * PRIME + this.getEnterTime();
		result = result * PRIME + this.getExitTime();
		result = result * PRIME + this.getFireTimes();
		result = result * PRIME + this.getTimeInterval();
		result = result * PRIME + this.getEveryTimeNum();
		result = result * PRIME + this.getEscortNum();
		result = result * PRIME + Arrays.hashCode(this.getTrackGroup());
		return result;
	}
	
	@Override
	public String toString() {
		return "FishMatchBalloonTemplate(id=" + this.getId() + ", roomId=" + this.getRoomId() + ", enterTime=" + this.getEnterTime() + ", exitTime=" + this.getExitTime() + ", fireTimes=" + this.getFireTimes() + ", timeInterval=" + this.getTimeInterval() + ", everyTimeNum=" + this.getEveryTimeNum() + ", escortNum=" + this.getEscortNum() + ", trackGroup=" + Arrays.toString(this.getTrackGroup()) + ")";
	}
}
