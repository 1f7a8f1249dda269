/*
 * Holds a quest row for a room, keyed by targetid, whose targets arrive as an int array; check()
 * copies that array into a HashSet so isTarget answers membership with a set lookup. check() must
 * run after targetGroup is set and before isTarget is called.
 */
package com.zalvibex.gate.template;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**鱼赛任务配置表*/
public class FishMatchQuestTemplate implements JsonTemplate {
	private int targetid;//目标id
	private int roomId;//房间ID
	@Seperator(",") private int[] targetGroup;//目标组
	private Set<Integer> target;
	@Override
	public int getId() {
		return targetid;
	}

	@Override
	public void check() {
		// Builds a new set on each call, so a later setTargetGroup takes effect only after check()
		// runs again; duplicates collapse, e.g. targetGroup {3, 5, 3} gives target {3, 5}. A null
		// targetGroup makes the loop throw NullPointerException.
		target = new HashSet<>();
		for(int i : targetGroup) {
			target.add(i);
		}
	}
	/**
	 * fishId is boxed to Integer for the lookup; with the set above, isTarget(5) is true and
	 * isTarget(4) is false. Before check() has run, target is null and this call throws
	 * NullPointerException.
	 */
	public boolean isTarget(int fishId) {
		return target.contains(fishId);
	}

	public int getTargetid() {
		return targetid;
	}

	public int getRoomId() {
		return roomId;
	}



	public int[] getTargetGroup() {
		return targetGroup;
	}

	public Set<Integer> getTarget() {
		return target;
	}

	public void setTargetid(final int targetid) {
		this.targetid = targetid;
	}

	public void setRoomId(final int roomId) {
		this.roomId = roomId;
	}

	public void setTargetGroup(final int[] targetGroup) {
		this.targetGroup = targetGroup;
	}

	/**
	 * Bypasses check(), so the set may no longer match targetGroup; equals and hashCode compare
	 * both.
	 */
	public void setTarget(final Set<Integer> target) {
		this.target = target;
	}

	@Override
	public boolean equals(final Object o) {
		if (o == this) return true;
		if (!(o instanceof FishMatchQuestTemplate)) return false;
		FishMatchQuestTemplate other = (FishMatchQuestTemplate) o;
		if (!other.canEqual(this)) return false;
		if (this.getTargetid() != other.getTargetid()) return false;
		if (this.getRoomId() != other.getRoomId()) return false;
		if (!Arrays.equals(this.getTargetGroup(), other.getTargetGroup())) return false;
		final Object this$target = this.getTarget();
		final Object other$target = other.getTarget();
		if (this$target == null ? other$target != null : !this$target.equals(other$target)) return false;
		return true;
	}
	
	protected boolean canEqual(final Object other) {
		return other instanceof FishMatchQuestTemplate;
	}
	
	@Override
	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		result = result * PRIME + this.getTargetid();
		result = result * PRIME + this.getRoomId();
		result = result * PRIME + Arrays.hashCode(this.getTargetGroup());
		final Object $target = this.getTarget();
		result = result * PRIME + ($target == null ? 43 : $target.hashCode());
		return result;
	}
	
	@Override
	public String toString() {
		return "FishMatchQuestTemplate(targetid=" + this.getTargetid() + ", roomId=" + this.getRoomId() + ", targetGroup=" + Arrays.toString(this.getTargetGroup()) + ", target=" + this.getTarget() + ")";
	}
}
