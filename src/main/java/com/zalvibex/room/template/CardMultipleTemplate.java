/*
 * Holds one card multiple range row with a price gear, keyed by its minimum value. check() tests
 * nothing.
 */
package com.zalvibex.room.template;

import com.zalvibex.gate.template.JsonTemplate;
import lombok.Data;

@Data
public class CardMultipleTemplate implements JsonTemplate {

	private int cardmultiplemin;
	private int cardMultipleMax;
	private int rmbGear;// 记分牌价格档次

	@Override
	public int getId() {
		return cardmultiplemin;
	}

	@Override
	public void check() {
	}

}
