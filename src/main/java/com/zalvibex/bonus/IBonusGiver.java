/*
 * Contract for validating one bonus entry or a collection of them.
 */
package com.zalvibex.bonus;

import com.zalvibex.bonus.model.BonusInfo;

import java.util.Collection;

public interface IBonusGiver {

	void checkBonus(Collection<BonusInfo> bonus);

	void checkBonus(BonusInfo bonus);
}
