/*
 * Static numeric helpers: float comparison and truncation with an EPSILON tolerance, division that
 * tolerates zero, date differences, clamping, and a family of random pickers. Most random helpers
 * build on random(int, int), which returns a uniform integer in an inclusive range from
 * Math.random(). Index pickers, enum picking, integer-weighted selection and distinct sampling all
 * call it. Weighted pickers turn weights into running totals and return the first index whose
 * total covers the draw. No instance state is kept. EPSILON is shared by the comparison and
 * truncation helpers, and the rounding constants steer calcPercent.
 */
package com.zalvibex.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.BitSet;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Random;

public class MathUtils {

	/** 浮点极小值，4E-05 */
	public static final float EPSILON = (float) 4E-05;
	public static final int HUNDRED = 100;
	public static final int THONSAND = 1000;

    /**
     * Returns a value in [min, max) from a new Random made on each call. Equal bounds return min
     * directly, and reversed bounds throw a checked Exception.
     */
    public static double nextDouble(double min, double max) throws Exception {
        if (max < min) {
            throw new Exception("min < max");
        }
        if (min == max) {
            return min;
        }
        return min + (max - min) * new Random().nextDouble();
    }


    public static float nextFloat(float min, float max) throws Exception {
        if (max < min) {
            throw new Exception("min < max");
        }
        if (min == max) {
            return min;
        }
        return min + (max - min) * new Random().nextFloat();
    }

    public static int addPlusNumber(int n1, int n2) {
        if (n1 < 0 || n2 < 0) { throw new IllegalArgumentException ("Both n1 and n2 must be plus," +
        		"but n1=" + n1 + " and n2 =" + n2 ); }
        int _sum = n1 + n2;
        // Both operands are non-negative here, so a negative sum can only come from int
        // wraparound, e.g. Integer.MAX_VALUE + 1 wraps to Integer.MIN_VALUE.
        if (_sum < 0) { throw  new IllegalArgumentException ("Add n1 and n2 must be plus," +
        		"but n1+n2=" + _sum); }
        return _sum;
    }

    /**
     * Returns false only when some ary1 element is smaller than the matching ary2 element, so
     * {3,5} vs {3,4} gives true and {2,5} vs {3,4} gives false. Null arrays or differing lengths
     * return true without comparing.
     */
    public static boolean compareArrays (int[] ary1, int[] ary2) {
        if (ary1 == null || ary2 == null) { return true; }
        if (ary1.length != ary2.length) { return true; }
        for (int i = 0; i < ary1.length; i++) {
            if (ary1[i] < ary2[i]) { return false; }
        }
        return true;
    }

    /** 比较两个float类型的值,主要为了取得精度，返回0表示相等，否则返回-1或1*/
    public static int compareFloat (float f1, float f2) {
    	float delta = f1 - f2;
    	// Differences within EPSILON count as equal: 1.00001f vs 1.00003f gives 0, while 1.0f vs
    	// 1.001f gives -1.
    	if (Math.abs(delta) > EPSILON) {
    		if (delta > 0) { return 1 ; }
    		if (delta < 0) { return -1; }
    	}
    	return 0;
    }

    /**
     * Only YEAR, MONTH and DAY_OF_MONTH are compared, most significant first, so two times on the
     * same day give 0. Each field is read in its own Calendar's time zone.
     */
    public static int compareToByDay(Calendar dayone, Calendar daytwo) {
    	if (dayone.get(Calendar.YEAR) > daytwo.get(Calendar.YEAR)) { return 1; }
    	if (dayone.get(Calendar.YEAR) < daytwo.get(Calendar.YEAR)) { return -1; }

    	if (dayone.get(Calendar.MONTH) > daytwo.get(Calendar.MONTH)) { return 1; }
    	if (dayone.get(Calendar.MONTH) < daytwo.get(Calendar.MONTH)) { return -1; }

    	if (dayone.get(Calendar.DAY_OF_MONTH) > daytwo.get(Calendar.DAY_OF_MONTH)) { return 1; }
    	if (dayone.get(Calendar.DAY_OF_MONTH) < daytwo.get(Calendar.DAY_OF_MONTH)) { return -1; }

    	return 0;
    }

    /** 处理除法，分母为0时返回0 */
    public static float doDiv(float numerator, float denominator){
    	// A zero denominator yields 0 instead of Infinity or NaN. This includes -0.0f, which
    	// compares equal to 0.
    	if(denominator!=0){
    		return numerator/denominator;
    	}
    	return 0;
    }

    /** 处理除法，分母为0时返回0 */
    public static float doDiv(int numerator, int denominator){
    	if(denominator!=0){
    		// Casting the denominator forces float division, so 1/2 gives 0.5f rather than the
    		// integer 0.
    		return (numerator)/((float)denominator);
    	}
    	return 0;
    }

    public static int float2Int(float f) {
    	// The value is nudged by EPSILON away from zero before truncation, so values just below an
    	// integer because of float error reach it: 2.99998f becomes 3, while 2.9f still becomes 2.
    	// Zero and negatives get -EPSILON, so 0 stays 0.
    	float _checkVal = f > 0 ? EPSILON : (-EPSILON);
    	return (int)(f + _checkVal);
    }

    public static int float2Int(float f, int baseValue) {
    	// EPSILON is added before scaling, so it gets multiplied by baseValue. For f=0.0299999f
    	// and baseValue=1000 this gives 30.0399, which truncates to 30 instead of 29.
    	float _checkVal = f > 0 ? (f + EPSILON) : (f - EPSILON);
    	return (int)(_checkVal * baseValue);
    }

    public static long double2Long(double f) {
        // Same nudge as float2Int, with the float EPSILON widened to double.
        float _checkVal = f > 0 ? EPSILON : (-EPSILON);
        return (long)(f + _checkVal);
    }

    public static boolean floatEquals(float floatA, float floatB) {
    	// Float.equals compares exact bit patterns with no EPSILON tolerance. NaN equals NaN, and
    	// 0.0f differs from -0.0f.
    	return Float.valueOf(floatA).equals(floatB);
    }

    /** 偏向较大值的平均值: (各数4次方之和 / 各数3次方之和) 四舍五入 */
    public static int getAverageTendToGreater(int[] nums) {
    	if (nums == null || nums.length == 0) { throw new IllegalArgumentException("no value"); }
    	// A single element is returned as is, skipping the positivity check applied below.
    	if (nums.length == 1) { return nums[0]; }

		long total4 = 0;
		long total3 = 0;
		int num = 0;
		for (int i = 0; i < nums.length; i++) {
			num = nums[i];
			if (num <= 0) { throw new IllegalArgumentException("num error"); }
			// Widening to long before multiplying keeps the powers out of int arithmetic. Example
			// {1, 3}: cubes sum to 28 and fourth powers to 82, and 82/28 ≈ 2.93 rounds to 3, above
			// the plain mean of 2.
			total3 += ((long) num*num*num);
			total4 += ((long) num*num*num*num);
		}

		// Dividing as double keeps the fraction so that Math.round can round half up.
		return (int)Math.round(total4/(double)total3);
    }

    /**
     * enddate - begindate 获取两个日期间的间隔天数
     * @param enddate
     * @param begindate
     * @return 如果enddate > begindate, 返回正数 否则返回负数
     */
    public static int getIntervalDays(Date enddate, Date begindate){
    	long millisecond = enddate.getTime() - begindate.getTime();
    	// Milliseconds are divided down to days with truncation toward zero, so 36 hours gives 1
    	// and -36 hours gives -1. It counts 24-hour spans, not calendar dates.
    	int day=(int)(millisecond/24/60/60/1000);
    	return day;
    }

    public static int getIntervalDays(long enddate, long begindate){
    	long millisecond = enddate - begindate;
    	int day=(int)(millisecond/24/60/60/1000);
    	return day;
    }

    /**
     * enddate - begindate 获取两个日期间的间隔分钟数
     * @param enddate
     * @param begindate
     * @return 如果enddate > begindate, 返回正数 否则返回负数
     */
    public static int getIntervalMinutes (Date enddate, Date begindate){
    	long millisecond = enddate.getTime() - begindate.getTime();
    	// Truncates toward zero like getIntervalDays and keeps the sign.
    	int minute=(int)(millisecond/60/1000);
    	return minute;
    }

    public static int getIntervalMinutes(long enddate,long begindate){
    	// Unlike the Date overload, this takes the absolute difference, so an end before the begin
    	// still yields a non-negative count for ordinary timestamps.
    	int min = (int)(Math.abs(enddate - begindate)/60/1000);
    	return min;
    }

    /**
     * 随机刷奖品。注意:概率乘以100，然后向下取整
     * @param rateAry 每个奖品的概率,奖品的名字从0开始。
     * @return 奖品的名字,失败返回-1
     */
	@Deprecated
    public static int luckyDraw(final float[] rateAry){
    	if(rateAry==null) return -1;

    	// 概率转化成整数的数目
		int[] balls = new int[100];
		Arrays.fill(balls, -1);
    	int pt=0;
    	for(int i=0;i<rateAry.length;i++){
    		// Each rate is scaled to a whole number of the 100 slots with truncation. For rates
    		// {0.3f, 0.5f}, slots 0-29 hold 0 and slots 30-79 hold 1. Slots 80-99 keep -1, so a
    		// draw there returns -1.
    		int mulRate=(int)(rateAry[i]*100);
    		for(int j=0;j<mulRate;j++)
				try {
					// pt runs across all rates. Once they claim more than 100 slots the write
					// throws, and the last index is returned without drawing.
					balls[pt++]=i;
				} catch (ArrayIndexOutOfBoundsException e) {
					// 因为浮点误差，可能会越界
					e.printStackTrace();
					return rateAry.length-1;
				}
    	}

    	// One of the 100 slots is picked uniformly, so index i wins with its slot count out of
    	// 100.
    	return balls[random(0,99)];
    }

	public static int parseInt(Object input, int defaultValue) {
        if (input == null) { return defaultValue; }
        try {
            // Parses input.toString(), so any text Integer.parseInt rejects, such as " 12" with a
            // space or "1.5", falls back to defaultValue.
            return Integer.parseInt(input.toString());
        } catch (Exception e) {
            return defaultValue;
        }
    }

	public static  <T extends Enum<T>>  T random(Class<T> enumClass) {
    	T[] elements = enumClass.getEnumConstants();
    	// For an enum with no constants, random(0, -1) returns 0 and indexing the empty array
    	// throws ArrayIndexOutOfBoundsException.
    	return elements [random (0, elements.length - 1)];
    }

    public static float random(float low, float hi) {
    	// Adds a Math.random() fraction of the span to low.
    	return (float) (low + (hi - low) * Math.random());
    }

    /** 返回在[low, hi]区间上的随机数 */
    public static int random(int low, int hi) {
    	// The +1 makes hi reachable. For low=3 and hi=5 the span is 3, and Math.random()*3
    	// truncates to 0, 1 or 2, giving 3, 4 or 5 with equal chance. When hi is low - 1 the span
    	// is 0 and low is returned.
    	return low + (int) ((hi - low + 1d) * Math.random());
    }

    public static double random(double low, double hi) {
    	return low + (hi - low) * Math.random();
    }

    /**
     * 返回在[low, hi]区间上的count个随机数，每个随机数都不相等
     * @param low
     * @param hi
     * @param count
     * @return
     */
    public static List<Integer> random(int low, int hi, int count) {
    	List<Integer> _result = new ArrayList<Integer>(count);
    	int[][] _periods = new int[1][]; //初始化区间合集
    	_periods[0] = new int[] {low, hi};
    	// Each draw comes from the remaining intervals and is then cut out of them, so no value is
    	// returned twice.
    	for (int i = 0; i < count; i++) {
    		int _random = random(_periods);

    		_periods = splitPeriods(_random, _periods); //分割区间合集,排除 _random

    		_result.add(_random);
    	}
    	return _result;
    }

    /**
     * 根据区间合集，排除 random, 重新生成区间合集
     * @param random
     * @param periods
     * @return
     */
    public static int[][] splitPeriods(int random, int[][] periods) {
		// _result starts null and only grows through ArrayUtils.mergeArray, so it stays null when
		// no interval survives.
		int[][] _result = null;
		for (int i = 0; i < periods.length; i++) {
			// Intervals that do not contain random pass through unchanged.
			if (periods[i][0] > random || periods[i][1] < random) {
				_result = ArrayUtils.mergeArray(_result, new int[][] {periods[i]});
			} else {
				if (periods[i][0] == random && periods[i][1] == random) { //如果区间只有一个数 且等于 random,则不添加到合集中
					continue;
				}
				if (periods[i][0] == random) { //如果区间第一个数　等于 random,则 random + 1
					_result = ArrayUtils.mergeArray(_result, new int[][] {
							{random + 1, periods[i][1]}
					});
				} else if (periods[i][1] == random) { //如果区间最后一个数　等于 random,则 random - 1
					_result = ArrayUtils.mergeArray(_result, new int[][] {
							{periods[i][0], random - 1}
					});
				} else { // random 在区间中间, 分割成两个区间
					// The value is in the middle, so the interval splits in two: for [1, 10] and
					// random 5 this adds {6,10} and then {1,4}. The pieces are not kept in
					// ascending order, and random(int[][]) picks by index without depending on
					// order.
					_result = ArrayUtils.mergeArray(_result, new int[][] {
							{random + 1, periods[i][1]}
					});
					_result = ArrayUtils.mergeArray(_result, new int[][] {
							{periods[i][0], random - 1}
					});
				}
			}
		}


		return _result;
	}

    public static int random(int[][] periods) {
    	// An interval is chosen uniformly by index, then a value is chosen uniformly inside it.
    	int _index = random(0, periods.length - 1);
    	return random(periods[_index][0], periods[_index][1]);
    }

    /**
     * 根据索引权重数组随机获取所中的下标<br/>
     * <Strong>！注意：</Strong><br/>
     * <i>下标0对应数组元素0，依此下去</i><br/>
     * <i>传入的数组中元素必须是非负数，否则抛出<code>IllegalArgumentException</code></i><br/>
     * <i>传入数组对象必须非空为<code>Null</code>，否则抛出<code>IllegalArgumentException</code></i><br/>
     * <i>传入数组的长度必须不为零，否则抛出<code>IllegalArgumentException</code></i><br/>
     * <i>若传入的数组元素全部为零，必然近似于无法命中有效的下标，则返回值应该为-1（表示无法命中）</i><br/>
     * 
     * @param rateArray 下标权重数组，每一个元素必须是大于或等于零的数值
     * @return 成功时返回下标，失败返回-1
     */
    public static int random(final int[] rateArray) {
    	// 检查传入的数组是否合法
    	if (null == rateArray) {
    		throw new IllegalArgumentException("The random array must not be null!");
    	}
    	int arrayLength = rateArray.length;
    	if (arrayLength == 0) {
    		throw new IllegalArgumentException("The random array's length must not be zero!");
    	}
    	
    	/*
    	 * 求取数组中各元素的总和，并填满均积数组
    	 * 填满规则(示例，数组描述[1,0,1,1,0,2])：
    	 * 小标: 0 | 1 | 2 | 3 | 4  | 5  |
    	 * 数组: 1 | 0 | 1 | 1 | 0  | 2  |
    	 * 
    	 * 均积: 1 | 1 | 2 | 3 | 3 | 5 |
    	 * 总和：5
    	 * 说明：
    	 * 1)下标为0的位置填入该位置的传入的数值
    	 * 2)从下标1开始的每个位置填入该位置的传入数值加上前一个位置的均积值
    	 * 	(总和就是最后一个位置的均积值)
    	 */
    	int rateSum = 0;
    	int[] rateSumArray = new int[arrayLength];
    	for (int i = 0; i < arrayLength; i++) {
    		// 数组中每个元素必须为非负数
    		if (rateArray[i] < 0) {
    			throw new IllegalArgumentException("The array's element must not be equal or greater than zero!");
    		}
    		rateSum += rateArray[i];
    		// For the documented [1,0,1,1,0,2], rateSumArray becomes [1,1,2,3,3,5]. The later loop
    		// takes the first total not below the draw, so a draw of 4 selects index 5. A
    		// zero-weight index has the same total as its predecessor, or 0 at the start, so it is
    		// never selected.
    		rateSumArray[i] = rateSum;
    	}
    	// All-zero weights give a sum of 0, and -1 reports that nothing can be hit.
    	if (rateSum <= 0) {
			return -1;
    	}
    	
    	/*
    	 * 在均积种子内随机取值，判断落入均积数组的哪个位置则为命中结果
    	 */
    	int randomInt = MathUtils.random(1, rateSum);
    	int bingoIndex = -1;
    	for (int i = 0; i < arrayLength; i++) {
    		if (randomInt <= rateSumArray[i]) {
    			bingoIndex = i;
    			break;
    		}
    	}
    	if (bingoIndex  == -1) {
    		throw new IllegalStateException("Cannot find out bingo index!");
    	}
    	
    	return bingoIndex;
    }
    
    /**
     * 针对传入数组为Object[]类型做的随机扩展
     * @param rateArray
     * @return
     */
    public static int random(final Integer[] rateArray) {
    	// Unboxes into an int[] and reuses the validation and draw of the int[] overload.
    	int[] rateArrayInt = objIntToBase(rateArray);
    	
    	return random(rateArrayInt);
    }

    /**
     *
     * 根据产生的随机数，判断这个随机数落在集合中哪个元素的区间内，返回该元素的下标，失败返回-1
     * @param rateAry
     * @return
     */
    public static int rolette(final List<Integer> rateAry){
    	if(rateAry==null) return -1;
    	if(rateAry.size()==0) return -1;

    	float[] itemListPer = new float[rateAry.size()];
    	// Null weights count as 0 in the float running totals.
    	itemListPer[0] = rateAry.get(0) == null ? 0 : rateAry.get(0);
    	for (int i = 1; i < rateAry.size(); i++) {
    		itemListPer[i] = itemListPer[i - 1] + (rateAry.get(i) == null ? 0 : rateAry.get(i));
    	}

    	float maxper = itemListPer[itemListPer.length - 1];
    	// per lies in [0, maxper). Index j wins when per falls in [total[j-1], total[j]), whose
    	// width equals its weight. Example weights [2, 3]: totals are [2, 5], and per 3.1 returns
    	// index 1.
    	float per = random(0f, maxper);

    	if (per >= 0f && per < itemListPer[0]) return 0;
    	for (int j = 1; j < itemListPer.length; j++) {
    		if (per >= itemListPer[j - 1] && per < itemListPer[j ]) {
    			return j;
    		}
    	}
    	// Reached, for example, when all weights are zero: per is then 0 and no half-open range
    	// contains it.
    	return -1;
    }
    
    /**
     * Object 类型的转换成基本int类型的，便于Math的计算处理
     * @param rateArray
     * @return
     */
    public static int[] objIntToBase(final Integer[] rateArray){
    	int[] rateArrayInt = new int[rateArray.length];
    	// A null element throws NullPointerException when it is unboxed.
    	for(int i=0;i<rateArray.length;i++) rateArrayInt[i]=rateArray[i];
		return rateArrayInt;
    	
    }
    
    /**
     * 转型Short类型的数组
     * @param array
     * @return
     */
    public static int[] objShortToInt(final short[] array){
    	int[] rateArrayInt = new int[array.length];
    	for(int i=0;i<array.length;i++) rateArrayInt[i]=array[i];
		return rateArrayInt;
    	
    }

    /**
     * 随机数组内的某个元素
     * @param array
     * @return
     */
    public static <T> T randomFromArray(T[] array){
    	int len = array.length;
    	// An empty array makes random(0, -1) return 0, so indexing throws
    	// ArrayIndexOutOfBoundsException. The List and int[] overloads and randomOne behave the
    	// same way.
    	return array[MathUtils.random(0, len-1)];
    }

	/**
	 * 随机List内的某个元素
	 * @param array
	 * @param <T>
	 * @return
	 */
	public static <T> T randomFromArray(List<T> array){
		int len = array.size();
		return array.get(MathUtils.random(0, len-1));
	}

    /**
     * 随机数组内的某个元素
     * @param array
     * @return
     */
    public static int randomFromArray(int[] array){
    	int len = array.length;
    	return array[MathUtils.random(0, len-1)];
    }

	/**
	 * 根据打中的概率随机从数组范围内随机获取下标<br/>
	 * <br/>
	 * <Strong>！注意：</Strong><br/>
	 * <i>概率的大小是根据各个下标所对应的值的大小，即frequencies[i]越大则其在有效总和中的占比越大</i><br/>
	 * <i>传入的数组中元素必须是非负数（等于0是合法的），否则抛出<code>IllegalArgumentException</code></i><br/>
	 * <i>传入数组对象必须非空为<code>Null</code>，否则抛出<code>IllegalArgumentException</code></i><br/>
	 * 
	 * @param frequencies 概率频率
	 * @param excludeIndexSet 排除的索引
	 * @return 根据打中的概率随机从数组范围内随机获取的下标
	 */
	public static int randomSelectByFrequency(final int[] frequencies, BitSet excludeIndexSet) {
		// 检查传入的数组是否非法
		if (null == frequencies) {
			throw new IllegalArgumentException("frequencies is null");
		}
		if (frequencies.length == 0) {
			return -1;
		}
        int fromIndex = 0;
        // Both loops cover the whole array and skip excluded indices. Excluded weights are
        // therefore neither validated nor counted, even when they are negative.
        int toIndex = frequencies.length;
		
		// 计算总和
		int total = 0;
		for (int i = fromIndex; i < toIndex; i++) {
            if (excludeIndexSet != null && excludeIndexSet.get(i)) {
                continue;
            }

			if (frequencies[i] < 0) {
				throw new IllegalArgumentException("frequency must not be negative. freqencies:" 
						+ Arrays.toString(frequencies));
			}
			
			total += frequencies[i];
		}

		// 若总和小于等于0则说明无法命中下标
		if (total <= 0) {
			// Happens when every index is excluded or all remaining weights are 0.
			return -1;
		}

		// 随机总和内的值，然后遍历到该值能够落入的下标位置。
		int randomNum = random(1, total);

		int happenIndex = -1; 
		int partSum = 0;
		// Example: frequencies [3, 5, 2] with index 1 excluded give a total of 5. A draw of 4
		// passes index 0 (partSum 3), skips index 1, and stops at index 2 (partSum 5).
		for (int i = fromIndex; i < toIndex; i++) {
            if (excludeIndexSet != null && excludeIndexSet.get(i)) {
                continue;
            }

			partSum += frequencies[i];
			
			if (randomNum <= partSum) {
				happenIndex = i;
				break;
			}
		}
		
		return happenIndex;
	}

	public static int setBetween(int original, int min, int max) {
	    // max is exclusive, so results lie in [min, max - 1]; for example (10, 0, 5) gives 4. The
	    // min check runs last, so when max <= min the result is min.
	    if (original >= max) { original = max - 1; }
	    if (original < min) { original = min; }
	    return original;
    }

	public static long setBetween(long original, long min, long max) {
		if (original >= max) { original = max - 1; }
		if (original < min) { original = min; }
		return original;
	}

	//万分多少的触发概率
    public static boolean shake(int shakeNum) {
        float _shakeNum = (float)shakeNum;
        // Parts per ten thousand: 2500 becomes 0.25, a 25% chance.
        _shakeNum /= 10000;
        return shake(_shakeNum);
    }

    //百分多少的触发概率
	public static boolean shake100(int shakeNum) {
		float _shakeNum = (float)shakeNum;
		// Parts per hundred: 25 becomes 0.25.
		_shakeNum /= 100;
		return shake(_shakeNum);
	}

    //万分多少的触发概率
	public static boolean shake10000(int shakeNum) {
		float _shakeNum = (float)shakeNum;
		_shakeNum /= 10000;
		return shake(_shakeNum);
	}

    /**
     * 返回浮点数的概率性
     * @param shakeNum
     * @return
     */
    public static boolean shake(float shakeNum) {
        // A probability of 1 or more always hits and 0 or less never does, without drawing.
        // Otherwise a Math.random() value in [0, 1) below shakeNum hits, which happens with chance
        // shakeNum.
        if (shakeNum >= 1l) {
            return true;
        } else if (shakeNum <= 0l) {
            return false;
        } else {
            double a = Math.random();
            return a < shakeNum;
        }
    }
    
    /**
     * 返回浮点数几率性并写日志
     * @param shakeNum
     * @param logger
     * @return
     */
    public static boolean shake(float shakeNum, StringBuilder logger, String header, boolean debug) {
        if (shakeNum >= 1l) {
            return true;
        } else if (shakeNum <= 0l) {
            return false;
        } else {
            double a = Math.random();
            if (debug) {
                // The 5-decimal truncation only shapes the logged text; the hit test still uses
                // the untruncated a and shakeNum. The logger is touched only when debug is true.
                float f = (int)(shakeNum * 100000) / 100000f;
                float f1 = (int)(a * 100000) / 100000f;
                logger.append(header).append("[")
                    .append("概率:").append(f)
                    .append(",随机值:").append(f1)
                    .append(",命中:").append(a < shakeNum).append("]");
            }
            return a < shakeNum;
        }
    }

    /**
     * 数量规范化
     * @param currentAmount 当前已有数量
     * @param max 最大值
     * @param amount 要增加的量
     * @return 规范化后的量
     */
	public static int normalizeAmount(int currentAmount, int max, int amount) {
		int maxCanAdd = max - currentAmount;
		// The addition is capped at the room left below max: current 8, max 10 and amount 5 give
		// 2. When currentAmount already exceeds max, the result is negative.
		amount = Math.min(maxCanAdd, amount);
		return amount;
	}
	/**
	 * 随机数组内的某个元素
	 * @param array
	 * @return
	 */
	public static <T> T randomOne(T[] array){
		return array[random(0, array.length - 1)];
	}

	public static <T> T randomOne(List<T> array){
		return array.get(random(0,array.size() - 1));
	}

	/**
	 * 随机数组内的某个元素
	 * @param array
	 * @return
	 */
	public static int randomOne(int[] array){
		return array[random(0, array.length - 1)];
	}

	/**
	 * 根据公式计算百分比的某个数字<br/>
	 * <br/>
	 * 公式 = baseValue * rate / percent
     *
	 * @param baseValue 基数
	 * @param rate 当前比率
	 * @param percent 表示百分比的比率基数
	 * @param roundType 四舍五入方式： <ul>
	 * 					<li>0:向下取整</li>
	 * 					<li>1:向上取整</li>
	 * 					<li>2:四舍五入</li></ul>
	 * @return 根据公式计算百分比的某个数字
	 */
	public static int calcPercent(float baseValue, float rate, float percent, int roundType) {
		// Example: baseValue 10, rate 15 and percent 100 give 1.5. LOW_ROUND keeps 1, UP_ROUND
		// gives 2 and ROUNDED gives 2. Any other roundType behaves like LOW_ROUND, because the
		// cast truncates toward zero.
		float _result = baseValue * rate / percent;
		int _intResult = (int)_result;
		if (roundType == UP_ROUND) {
			// The comparison is an exact float comparison, so any fractional part, however small,
			// adds 1.
			if (!floatEquals(_intResult, _result)) { //有余数,则+1
				_intResult = _intResult + 1;
			}
		} else if (roundType == ROUNDED) {
			_intResult = Math.round(_result);
		}
		return _intResult;
	}

	public static final int LOW_ROUND = 0;
	public static final int UP_ROUND = 1;
	public static final int ROUNDED = 2;

	public static <T> T random(final Collection<T> col) {
		// Walks the iteration order up to the chosen position. For an empty collection, random(0,
		// -1) returns 0, the loop never runs, and null is returned.
		int _index = random(0, col.size() - 1);
		int _i = 0;
		for (T _t : col) {
			if (_i == _index) { return _t; }
			_i++;
		}
		return null;
	}

	/**
	 * 二分法查找目标数值在唯一递增数值集合中定位，如果没找到，返回最大一个小于它的值<br/>
     * <br/>
     * <b>注意!!!</b><br/>
     * <ul>
     * <li>数值集合必须是唯一递增的，否则查找的结果可能会出错</li>
     * <li>数值集合的数量必须大于0</li>
     * </ul>
     *
     * @param targetVal 目标值
	 * @param valueSet 预设值集合
	 * @return 返回的结果是<b>目标值在预设值集合中的下标位置</b>。如果目标值没有在预设值集合中找到，则返回目标值在预设值集合中的相邻小范围内的下标。
	 */
	public static int dichotomy(int targetVal, Integer[] valueSet) {
		int _resultIndex = -1;
		// Targets at or beyond either end are clamped to the last or first index, so a target
		// below every value still returns 0.
		if (targetVal >= valueSet[valueSet.length - 1]) {
			_resultIndex = valueSet.length - 1;
		} else if (targetVal <= valueSet[0]) {
			_resultIndex = 0;
		} else {//在某个区间内
			int _startIndex = 0;
			int _curIndex = valueSet.length >> 1;
			int _endIndex = valueSet.length;
			// Example [10, 20, 30, 40] with target 35: _curIndex starts at 2; 20 is not above 35
			// and 30 is below it, so _startIndex becomes 2 and _curIndex 3. Then 40 ≥ 35 but is
			// not equal, so the result is 2 (value 30). Target 25 stops at the first step with
			// index 1.
			do {
				if (valueSet[_curIndex - 1] > targetVal) { //上一个值大于目标值
					_endIndex = _curIndex - 1;
					_curIndex = (_startIndex + _endIndex) >> 1;
				} else if (valueSet[_curIndex] >= targetVal) {//当前值大于等于目标值
					if (valueSet[_curIndex] == targetVal) {//找到了
						_resultIndex = _curIndex;
					} else {//当前值大于目标值,上一个值小于目标值
						_resultIndex = _curIndex - 1;
					}

					break;
				} else { //小于目标值
					_startIndex = _curIndex;
					_curIndex = (_startIndex + _endIndex) >> 1;
				}
			} while(_endIndex - _startIndex > 1);

			if (_resultIndex == -1) { _resultIndex = _curIndex; }
		}
		return _resultIndex;
	}
}
