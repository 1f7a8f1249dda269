/*
 * Supplies one item's weight, which the pickers in RatioUtils read either as a share of a summed
 * total or as an independent chance.
 */
package com.zalvibex.ratio;

public interface IRatio {
	public float getRate();
}
