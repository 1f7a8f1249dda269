/*
 * Holds one JSON row linking a key to an app id, a bill point and a shop item; check() does no
 * validation.
 */
package com.zalvibex.gate.template;

import lombok.Data;

@Data
public class BillPointTemplate implements JsonTemplate {

	private int key;
	private String appID;
	private String billPoint;
	private int shopItem;

	@Override
	public int getId() {
		return key;
	}

	@Override
	public void check() {
	}

}
