/*
 * Holds its own copy of the items and their weight sum, and hands every draw to RatioUtils. The
 * ratio flag picks the method: true rolls once against the summed weights, and false rolls each
 * item's own rate in shuffled order. addIRatio keeps the stored sum in step with the list.
 */
package com.zalvibex.ratio;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 按照概率随机
 *
 * @param <T>
 */
public class RatioBag<T extends IRatio> {
	private List<T> bags;
	private float totalRate;
	private boolean ratio;

	public RatioBag(Collection<? extends T> bags, boolean ratio) {
		this.bags = new ArrayList<T>(bags);
		this.totalRate = RatioUtils.calcTotalRate(this.bags);
		this.ratio = ratio;
	}

	/**
	 * The given totalRate is kept as it is and never checked against the items, so weighted draws
	 * roll up to this value rather than the real sum.
	 */
	public RatioBag(Collection<? extends T> bags, float totalRate, boolean ratio) {
		this.bags = new ArrayList<T>(bags);
		this.totalRate = totalRate;
		this.ratio = ratio;
	}

	public T randomSingleItem() {
		return ratio ? RatioUtils.randomSingleItem(bags, totalRate) : RatioUtils.randomRatioSingleItem(bags);
	}

	public List<T> randomRepeatItems(int size) {
		return ratio ? RatioUtils.randomRepeatableItems(bags, totalRate, size)
				: RatioUtils.randomRepeatRatioItems(bags, size);
	}

	public List<T> randomNonRepeatItems(int size) {
		return ratio ? RatioUtils.randomNonRepeatableItems(bags, totalRate, size)
				: RatioUtils.randomNonRepeatRatioItems(bags, size);
	}

	public void addIRatio(T ratio) {
		bags.add(ratio);
		totalRate += ratio.getRate();
	}
}
