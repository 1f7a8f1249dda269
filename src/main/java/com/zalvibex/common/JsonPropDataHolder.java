/*
 * Contract for loading properties from JSON text and exporting them as a JSONArray.
 */
package com.zalvibex.common;

import com.alibaba.fastjson.JSONArray;

/**
 * 以json载入和导出属性
 *
 */
public interface JsonPropDataHolder {
	public void loadJsonProp(String jsonString);
	public JSONArray toJsonProp();
}
