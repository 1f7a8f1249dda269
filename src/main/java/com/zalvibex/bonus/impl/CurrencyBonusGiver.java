/*
 * Validates a currency bonus: its id must resolve to a Currency, for example 2 for GOLD; otherwise
 * it throws IllegalArgumentException.
 */
package com.zalvibex.bonus.impl;

import com.zalvibex.bonus.constants.BonusConstants;
import com.zalvibex.bonus.model.BonusInfo;

public class CurrencyBonusGiver extends BaseBonusGiver {

	@Override
	public void checkBonus(BonusInfo bonus) {
		BonusConstants.Currency _currency = BonusConstants.Currency.valueOf(bonus.getBonusId());
		if (_currency == null) {
			throw new IllegalArgumentException("奖励配置错误，货币类型不存在：" + bonus.getBonusId());
		}
	}

}
