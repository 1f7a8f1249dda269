/*
 * Packs a gift id, a count and a data id into decimal digit fields of one long, padded with random
 * digits, and writes it as a 10-character base-32 code. decode turns a code back into the long,
 * and convertLong pulls the data id and gift id out of its decimal digits. Each alphabet character
 * carries 5 bits.
 */
package com.zalvibex.util;

import java.security.SecureRandom;
import java.util.Random;

public class RedeemCodeUtils
{
	
	private static final String Base32Alphabet = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";

	private static final Random RANDOM = new SecureRandom();
	
	/**
	 * 组装一个兑换码
	 * @return
	 */
	public static String encodeExchange(int giftId, long dataId, int num) {
		Random random = RANDOM;
		long value = 100000000000000l; //最高位 随机 无效
		int rand = random.nextInt(9) + 1;
		value = rand * value;
		long giftTemp = 100000000000l;  //可兑换物品类型
		value += giftId * giftTemp;
		long numTemp = 1000000l;
		value += num * numTemp;
		long randomTemp = 10000l; //中间一段    随机  无效
		int rand1 = random.nextInt(9) + 1;
		int rand2 = random.nextInt(9) + 1;
		// Digits from low to high: dataId in the last four, two random digits in the 5th and 6th,
		// num from the 7th, giftId from the 12th, and one random digit on top, provided each field
		// fits its width.
		value += ((rand1 * 10 + rand2) * randomTemp) + dataId; //二段 真正ID 有效
		return RedeemCodeUtils.convertToBase32SerialCode(value, 10);
	}
	
	 private static String convertToBase32SerialCode(long longRandValue, int codeLen)
	    {
	        StringBuffer codeSerial = new StringBuffer(16);
	 
	        long tmpRandValue = longRandValue;
	 
	        for (int i = 0; i < codeLen; i++)
	        {
	            /* 将10进制（长整形）的转化为32进制的值 */
	 
	            /* 取其二进制的最后5位的值（转为10进制后的Integer值），然后去取对应的code码 */
	            int code = (int) (tmpRandValue & 0b00011111); // 后5位的值（转为10进制后的Integer值）
	 
	            char convertCode = Base32Alphabet.charAt(code);
	 
	            codeSerial.append(convertCode);
	 
	            // Ten 5-bit rounds emit the low 50 bits, least significant first, which is why the
	            // result is reversed.
	            tmpRandValue = tmpRandValue >> 5; // 取前（64-5）位的二进制值转成10进制的值
	        }
	 
	        return codeSerial.reverse().toString();
	    }

	public static long decode(String serialCode) {
		return convertBase32CharToNum(serialCode);
	}

	public static long[] convertLong(long value) {
		long dataId = value % 10000; //最后4位表示数据id
		long giftId = value / 100000000000l % 1000; //第2-4位,表述可兑换物品类型
		long[] arr = {
				dataId, giftId
		};
		return arr;
	}

 
    private static long convertBase32CharToNum(String serialCode)
    {
        long id = 0l;
        int orignNum;
        for (int i = 0; i < serialCode.length(); i++)
        {
            orignNum = convertBase32CharToNum(serialCode.charAt(i));
	        // A character outside the alphabet makes the whole decode return 0.
	        if (orignNum == -1) { return 0; }
	        id = id << 5;
	        id += orignNum;
        }
        return id;
    }
 
    private static int convertBase32CharToNum(char ch)
    {
        int index = Base32Alphabet.indexOf(ch);
        return index;
    }

}
