/*
 * Adds a weekEnumerat int array to the state inherited from BannedTemplate, with accessors and
 * equals, hashCode and toString computed over that array alone.
 */
package com.zalvibex.gate.template;

import java.util.Arrays;

/**鱼赛时间配置表*/
public class FishMatchTimeTemplate extends BannedTemplate {
	@JsonTemplate.Seperator(",") protected int[] weekEnumerat;//星期枚举
	public int[] getWeekEnumerat() {
		return weekEnumerat;
	}

	public void setWeekEnumerat(final int[] weekEnumerat) {
		this.weekEnumerat = weekEnumerat;
	}

	@Override
	public boolean equals(final Object o) {
		if (o == this) return true;
		if (!(o instanceof FishMatchTimeTemplate)) return false;
		FishMatchTimeTemplate other = (FishMatchTimeTemplate) o;
		if (!other.canEqual(this)) return false;
		// Only weekEnumerat is compared; there is no super.equals call, so state inherited from
		// BannedTemplate takes no part in equality.
		if (!Arrays.equals(this.getWeekEnumerat(), other.getWeekEnumerat())) return false;
		return true;
	}
	@Override
	protected boolean canEqual(final Object other) {
		return other instanceof FishMatchTimeTemplate;
	}
	
	@Override
	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		// A null array hashes to 1 * 59 + 0 = 59; {1} has Arrays.hashCode 31 * 1 + 1 = 32, giving
		// 59 + 32 = 91.
		result = result * PRIME + Arrays.hashCode(this.getWeekEnumerat());
		return result;
	}
	
	@Override
	public String toString() {
		return "FishMatchTimeTemplate(weekEnumerat=" + Arrays.toString(this.getWeekEnumerat()) + ")";
	}
}
