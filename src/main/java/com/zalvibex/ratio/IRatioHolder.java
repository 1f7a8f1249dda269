/*
 * Pairs a collection of weighted items with their precomputed weight sum, the two inputs
 * RatioUtils.randomSingleItem needs.
 */
package com.zalvibex.ratio;

import java.util.Collection;

public interface IRatioHolder<R extends IRatio> {
	public Collection<R> getRatioCol();
	
	public float getTotalRate();
}
