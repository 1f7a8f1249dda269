/*
 * Validates a timed-item bonus: the bonus id must name an ItemTemplate whose item type is both
 * unique and expiring. A missing template, or one failing either flag, throws
 * IllegalArgumentException carrying the whole bonus.
 */
package com.zalvibex.bonus.impl;

import com.zalvibex.bonus.model.BonusInfo;
import com.zalvibex.gate.template.ItemTemplate;
import com.zalvibex.gate.template.TemplateService;

public class ExpireItemBonusGiver extends BaseBonusGiver {
	
	@Override
	public void checkBonus(BonusInfo bonus) {
		ItemTemplate temp = TemplateService.INSTANCE.getTemplate(ItemTemplate.class, bonus.getBonusId());
		if (temp == null) {
			throw new IllegalArgumentException("Expire Item Bonus not exist:" + bonus);
		}
		if (temp.getItemType().isUnique() && temp.getItemType().isExpire()) {
			return;
		}
		throw new IllegalArgumentException("Expire Item Bonus not unique or expire:" + bonus);
	}
	
}
