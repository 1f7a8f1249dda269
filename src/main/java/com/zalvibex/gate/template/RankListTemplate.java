/*
 * Holds one rank-reward row. check() turns the comma-separated rankReward text into bonuses and
 * splits the rankGear text into min and max, so those three fields are only filled after check()
 * runs.
 */
package com.zalvibex.gate.template;

import com.zalvibex.bonus.model.BonusInfo;
import com.zalvibex.util.StringUtils;
import lombok.Data;

import java.util.ArrayList;
import java.util.List;

/**
 * 排行榜奖励 模版
 */
@Data
public class RankListTemplate implements JsonTemplate {
	/**
	 * id
	 */
	private int id;

	/**
	 * 排行榜类型
	 */
	private int type;

	/**
	 * 排名
	 */
	private String rankGear;

	/**
	 * 奖励
	 */
	private String rankReward;

	/**
	 * 奖励
	 */
	private List<BonusInfo> bonuses;

	/**
	 * 最小排名
	 */
	private int min;

	/**
	 * 最大排名
	 */
	private int max;

	public int getId(){
		return this.id;
	}

	@Override
	public void check() {
		// 奖励
		if(!StringUtils.isEmpty(rankReward)){
			bonuses = new ArrayList<>();
			String[] split = rankReward.split("\\,");
			for (String str:split) {
				BonusInfo bonusInfo = new BonusInfo(str);
				bonuses.add(bonusInfo);
			}
		}
		// 排行
		if(StringUtils.isEmpty(rankGear)){
			throw new IllegalArgumentException("RankListTemplate -> rankGear wrong ,id: " + id);
		}
		// A value such as "1-10" gives min 1 and max 10. A missing or extra dash throws, and a
		// non-numeric part throws NumberFormatException.
		String[] split = rankGear.split("-");
		if(split.length != 2){
			throw new IllegalArgumentException("RankListTemplate -> rankGear wrong ,id: " + id);
		}
		min = Integer.parseInt(split[0]);
		max = Integer.parseInt(split[1]);
	}
}
