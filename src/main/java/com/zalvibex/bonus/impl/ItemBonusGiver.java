/*
 * Validates an item bonus by requiring an ItemTemplate for the bonus id; unlike the expiring-item
 * giver, it sets no condition on the item type.
 */
package com.zalvibex.bonus.impl;

import com.zalvibex.bonus.model.BonusInfo;
import com.zalvibex.gate.template.ItemTemplate;
import com.zalvibex.gate.template.TemplateService;

public class ItemBonusGiver extends BaseBonusGiver {

	@Override
	public void checkBonus(BonusInfo bonus) {
		ItemTemplate _template = TemplateService.INSTANCE.getTemplate(ItemTemplate.class, bonus.getBonusId());
		if (_template == null) {
			throw new IllegalArgumentException("Bonus error item not exist:" + bonus.getBonusId());
		}
	}

}
