/*
 * Gives every giver collection checks by validating each element in turn with the single-bonus
 * checkBonus, so the first invalid entry's exception ends the loop.
 */
package com.zalvibex.bonus.impl;

import com.zalvibex.bonus.IBonusGiver;
import com.zalvibex.bonus.model.BonusInfo;

import java.util.Collection;

public abstract class BaseBonusGiver implements IBonusGiver {

	@Override
	public void checkBonus(Collection<BonusInfo> bonus) {
		for (BonusInfo _bonus : bonus) {
			checkBonus(_bonus);
		}
	}
}
