/*
 * Holds a time window for each daily event, taken from a start time of day and a duration. check()
 * widens that window into three ban windows, one each for quests, bosses and freeze. IFishBanned
 * looks up today's templates, or a room's bill-tide templates, and reports whether the current
 * time of day falls inside any template's window for its own ban index. check() must run before
 * match(), because it fills the arrays that match() reads.
 */
package com.zalvibex.gate.template;

import com.zalvibex.util.ArrayUtils;
import com.zalvibex.util.Assert;
import com.zalvibex.util.StringUtils;
import com.zalvibex.util.TimeUtils;

import java.util.List;
import java.util.Map;

import lombok.Data;

@Data
public abstract class BannedTemplate implements JsonTemplate {

	public interface IFishBanned {

		int BAN_QUEST_INDEX = 0;

		int BAN_BOSS_INDEX = 1;

		int BAN_FREEZE_INDEX = 2;

		int getBannedIndex();

		/**
		 * Picks the templates for the given room type and the current weekday. If that room or
		 * that weekday has no entry, the list is null, and isBanned then returns false.
		 */
		default boolean isMatchBanned(int type) {
			int weekDay = TimeUtils.getDayOfWeek(System.currentTimeMillis());
			Map<Integer, List<FishMatchTimeTemplate>> map = TemplateService.INSTANCE.getRoomMatchMap().get(type);
			List<FishMatchTimeTemplate> list = map == null ? null : map.get(weekDay);
			return isBanned(list, getBannedIndex());
		}

		/**
		 * Compares the milliseconds since the start of today with each template's window, and
		 * returns true on the first template that matches.
		 */
		static boolean isBanned(List<? extends BannedTemplate> list, int banIndex) {
			if (list == null)
				return false;
			long now = System.currentTimeMillis();
			long delta = now - TimeUtils.getBeginOfDay(now);
			for (BannedTemplate temp : list) {
				if (temp.match(delta, banIndex))
					return true;
			}
			return false;
		}

		default boolean isTideBanned(int type) {
			List<BillTideTemplate> list = TemplateService.INSTANCE.getBillTideMap().get(type);
			return isBanned(list, getBannedIndex());
		}
	}

	protected int id;

	protected String starTime;

	protected int duration, roomId;

	/**
	 * @return 开始时间--从00:00:00. (毫秒)
	 */
	protected long startTimeOfDay;

	/**
	 * @return 结束时间--从00:00:00. (毫秒)
	 */
	protected long endTimeOfDay;

	/** 系统禁止时间起点(从00:00:00开始[包含]). (毫秒) 0:任务1:boss 2:冰冻 */
	protected long[] banSysStartTimeOfDay;

	/** 系统禁止时间终点(从00:00:00起[包含]). 0:任务1:boss 2:冰冻 */ 
	protected long[] banSysEndTimeOfDay;

	@Override
	public int getId() {
		return id;
	}

	@Override
	public void check() {
		Assert.isTrue(duration > 0);
		int[] arr = StringUtils.getIntArray(starTime, ":");
		// "12:30:00" with duration 600 gives a start of 45,000,000 ms and an end of 45,600,000 ms,
		// in the milliseconds the field comments state.
		startTimeOfDay = TimeUtils.HOUR * arr[0] + TimeUtils.MIN * arr[1] + TimeUtils.SECOND * arr[2];
		endTimeOfDay = startTimeOfDay + duration * TimeUtils.SECOND;

		banSysStartTimeOfDay = new long[3];
		banSysEndTimeOfDay = new long[3];

		// The quest ban opens 6 minutes before the start and ends 30 seconds after the end. The
		// boss ban opens 60 seconds early and also ends 30 seconds late. The freeze ban opens 60
		// seconds early and ends exactly at the end.
		banSysStartTimeOfDay[0] = startTimeOfDay - 6 * TimeUtils.MIN;
		banSysEndTimeOfDay[0] = endTimeOfDay + 30 * TimeUtils.SECOND;

		banSysStartTimeOfDay[1] = startTimeOfDay - 60 * TimeUtils.SECOND;
		banSysEndTimeOfDay[1] = endTimeOfDay + 30 * TimeUtils.SECOND;

		banSysStartTimeOfDay[2] = startTimeOfDay - 60 * TimeUtils.SECOND;
		banSysEndTimeOfDay[2] = endTimeOfDay;
	}

	public boolean match(long timeOfDay, int index) {
		// An index outside the three ban slots matches nothing instead of throwing.
		if (ArrayUtils.isIllegalIndex(banSysStartTimeOfDay.length, index))
			return false;
		// Both ends of the window are inclusive.
		return timeOfDay >= banSysStartTimeOfDay[index] && timeOfDay <= banSysEndTimeOfDay[index];
	}
}
