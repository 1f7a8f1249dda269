/*
 * Validates a cannon bonus by requiring a CannonTemplate whose id equals the bonus id; a missing
 * template throws IllegalArgumentException naming the id.
 */
package com.zalvibex.bonus.impl;

import com.zalvibex.bonus.model.BonusInfo;
import com.zalvibex.gate.template.CannonTemplate;
import com.zalvibex.gate.template.TemplateService;

public class CannonBonusGiver extends BaseBonusGiver {

	@Override
	public void checkBonus(BonusInfo bonus) {
		CannonTemplate _template = TemplateService.INSTANCE.getTemplate(CannonTemplate.class, bonus.getBonusId());
		if (_template == null) {
			throw new IllegalArgumentException("Bonus error cannon not exist:" + bonus.getBonusId());
		}
	}

}
