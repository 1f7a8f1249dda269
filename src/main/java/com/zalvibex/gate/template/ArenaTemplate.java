/*
 * Holds one rank row loaded from JSON. check() turns the reward string into a BonusInfo and parses
 * the "a-b" strings rankGear and rankTrue into the challengeable range (min, max) and the true
 * range (minTrue, maxTrue).
 */
package com.zalvibex.gate.template;

import com.zalvibex.bonus.model.BonusInfo;
import com.zalvibex.util.StringUtils;

import lombok.Data;

@Data
public class ArenaTemplate implements JsonTemplate {

	private int rankid;
	
	private String rankGear, rankTrue;

	private int rankType;
	
	private String rankReward;
	private BonusInfo bonusInfo;
	
	// 可挑战
	private int min, max;
	// 真实区间
	private int minTrue, maxTrue;
	
	@Override
	public int getId() {
		return rankid;
	}
	
	@Override
	public void check() {
		// A row with an empty reward returns early. Its ranges then stay 0 and bonusInfo stays
		// null, even if rankGear and rankTrue are filled in.
		if (StringUtils.isEmpty(rankReward)) {
			return;
		}
		bonusInfo = new BonusInfo(rankReward);
		// For example, "10-20" gives min 10 and max 20. A string with no dash throws
		// ArrayIndexOutOfBoundsException, and a non-numeric part throws NumberFormatException.
		String[] split = rankGear.split("-");
		min = Integer.valueOf(split[0]);
		max = Integer.valueOf(split[1]);

		split = rankTrue.split("-");
		minTrue = Integer.valueOf(split[0]);
		maxTrue = Integer.valueOf(split[1]);
	}
}
