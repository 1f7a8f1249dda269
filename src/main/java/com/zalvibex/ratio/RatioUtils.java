/*
 * Static draw helpers over collections, in three kinds. Weighted picks roll a number up to the
 * total weight and walk the items, subtracting each rate as they go. Chance picks give each item,
 * in shuffled order, its own MathUtils.shake on its rate. Plain picks choose a uniform index. The
 * multi-item variants either repeat a single draw, or remove each chosen item from a working copy
 * so it cannot be picked again.
 */
package com.zalvibex.ratio;

import com.zalvibex.util.MathUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class RatioUtils {
	/**
	 * 计算一组数据的总概率
	 */
	public static float calcTotalRate(Collection<? extends IRatio> ratioCol) {
		float _result = 0F;
		if (ratioCol == null || ratioCol.size() == 0)
			return _result;
		for (IRatio _ratio : ratioCol) {
			_result += _ratio.getRate();
		}
		return _result;
	}

	public static <T extends IRatio> T randomSingleItem(IRatioHolder<T> ratioHolder) {
		return randomSingleItem(ratioHolder.getRatioCol(), ratioHolder.getTotalRate());
	}

	/**
	 * 随机 一个元素
	 *
	 */
	public static <T extends IRatio> T randomSingleItem(Collection<T> ratioCol, float totalRate) {
		T _result = null;
		if (ratioCol == null || ratioCol.size() == 0)
			return _result;
		// Example with rates 2, 3, 5, a total of 10 and a roll of 4.5: 4.5 is above 2, which
		// leaves 2.5; 2.5 is at most 3, so the second item is picked. If the roll is above the
		// summed rates, the loop ends and null is returned.
		float _randomRate = MathUtils.random(0F, totalRate);
		for (T _ratio : ratioCol) {
			if (_randomRate <= _ratio.getRate()) {
				_result = _ratio;
				break;
			}
			_randomRate -= _ratio.getRate();
		}
		return _result;
	}

	/**
	 * The first item whose own roll passes wins, so null comes back when every roll fails.
	 * Shuffling first keeps early list positions from being favoured.
	 */
	public static <T extends IRatio> T randomRatioSingleItem(Collection<T> ratioCol) {
		List<T> _list = new ArrayList<T>(ratioCol);
		Collections.shuffle(_list);
		for (T _ratio : _list) {
			if (MathUtils.shake(_ratio.getRate()))
				return _ratio;
		}
		return null;
	}

	public static <T extends IRatio> List<T> randomRepeatRatioItems(Collection<T> ratioCol, int count) {
		List<T> result = new ArrayList<T>();
		if (count <= 0)
			return result;
		for (int i = 0; i < count; i++) {
			// Failed draws add nothing, so the result may hold fewer than count items and may
			// repeat an item.
			T ratio = randomRatioSingleItem(ratioCol);
			if (ratio != null)
				result.add(ratio);
		}
		return result;
	}

	public static <T extends IRatio> List<T> randomNonRepeatRatioItems(Collection<T> ratioCol, int count) {
		List<T> result = new ArrayList<T>();
		if (count <= 0)
			return result;
		List<T> _list = new ArrayList<T>(ratioCol);
		Collections.shuffle(_list);
		// This is a single pass over a shuffled copy, so each item is tried once, appears at most
		// once, and the result may be shorter than count.
		for (T _ratio : _list) {
			if (!MathUtils.shake(_ratio.getRate()))
				continue;
			result.add(_ratio);
			count--;
			if (count <= 0)
				break;
		}
		return result;
	}

	/**
	 * 随机 count 个元素且可重复
	 *
	 * @param totalRate
	 *            总概率数
	 */
	public static <T extends IRatio> List<T> randomRepeatableItems(Collection<T> ratioCol, float totalRate, int count) {
		List<T> _result = new ArrayList<T>();
		if (ratioCol == null || ratioCol.size() == 0 || count == 0)
			return _result;
		for (int i = 0; i < count; i++) {
			// Adds null whenever the weighted walk finds no item.
			_result.add(randomSingleItem(ratioCol, totalRate));
		}
		return _result;
	}

	/**
	 * 随机 count 个元素且不可重复
	 */
	public static <T extends IRatio> List<T> randomNonRepeatableItems(Collection<T> ratioCol, float totalRate, int count) {
		List<T> _tempCollection = new ArrayList<T>(ratioCol);
		// When fewer items exist than requested, the full copy comes back in its original order
		// and no draw is made.
		if (ratioCol.size() < count)
			return _tempCollection;

		List<T> _result = new ArrayList<T>();
		for (int i = 0; i < count; i++) {
			float _randomRate = MathUtils.random(0F, totalRate);
			T _single = null;
			if (_tempCollection.size() != 0) {
				Iterator<T> _iter = _tempCollection.iterator();
				while (_iter.hasNext()) {
					T _ratio = _iter.next();
					if (_randomRate <= _ratio.getRate()) {
						_single = _ratio;
						_iter.remove();
						// The picked item's weight leaves the total, so the next roll spans only
						// the items still present. For example, with rates 2, 3, 5 and the 3
						// picked, the next roll covers 0 to 7.
						totalRate -= _ratio.getRate();
						break;
					}
					_randomRate -= _ratio.getRate();
				}
				// _single stays null if the roll passes every remaining rate, and that null is
				// still added.
				_result.add(_single);
			}
		}
		return _result;
	}

	/**
	 * 随机 count 个元素且不可重复
	 */
	public static <T> List<T> randomNonRepeatableItems(Collection<T> collection, int count) {
		List<T> _tempCollection = new ArrayList<T>(collection);
		if (collection.size() < count)
			return _tempCollection;
		List<T> _result = new ArrayList<T>();

		for (int i = 0; i < count; i++) {
			// The index is uniform over the shrinking copy, and removing the pick keeps it from
			// being chosen again.
			int _index = MathUtils.random(0, _tempCollection.size() - 1);
			_result.add(_tempCollection.remove(_index));
		}
		return _result;
	}

	public static <T> List<T> randomRepeatableItems(Collection<T> collection, int count) {
		List<T> _tempCollection = new ArrayList<T>(collection);
		List<T> _result = new ArrayList<T>();
		for (int i = 0; i < count; i++) {
			// Indices are drawn independently, so the same element may appear several times.
			int _index = MathUtils.random(0, _tempCollection.size() - 1);
			_result.add(_tempCollection.get(_index));
		}
		return _result;
	}

	/**
	 * 获取一个随机 元素
	 */
	public static <T> T randomSingleItems(Collection<T> collection) {
		List<T> _tempCollection = new ArrayList<T>(collection);
		if (collection.size() < 1)
			return null;

		int _index = MathUtils.random(0, _tempCollection.size() - 1);
		return _tempCollection.get(_index);
	}
}
