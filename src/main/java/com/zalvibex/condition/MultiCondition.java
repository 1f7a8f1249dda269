/*
 * Splits a comma-separated string and builds one Condition per piece, in input order, so every
 * piece must itself parse as "type|param".
 */
package com.zalvibex.condition;

import com.zalvibex.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class MultiCondition implements ICondition {

	private List<ICondition> conditions;

	public MultiCondition(String conditionsStr) {
		String[] arr = StringUtils.getStringList(conditionsStr, ",");
		conditions = new ArrayList<>(arr.length);
		for (String conditionStr : arr) {
			conditions.add(new Condition(conditionStr));
		}
	}
}
