/*
 * Parses one condition string of the form "type|param" into a condition type, looked up by its
 * integer index, and an integer parameter.
 */
package com.zalvibex.condition;

import com.zalvibex.util.StringUtils;

public class Condition implements ICondition {

	protected ConditionContants.ConditionType type;
	protected int param;

	public Condition(String conditionStr) {
		int[] arr = StringUtils.getIntArray(conditionStr, "\\|");
		type = ConditionContants.ConditionType.indexOf(arr[0]);
		param = arr[1];
	}
}
