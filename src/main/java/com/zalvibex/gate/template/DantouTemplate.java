/*
 * Holds a configured item id with an expected value and range minimum; check rejects the entry
 * unless the item template exists and its sell bonus count equals value.
 */
package com.zalvibex.gate.template;

import lombok.Data;

@Data
public class DantouTemplate implements JsonTemplate {

    private int id;
    private int value;
    private int rangeMin;

    @Override
    public int getId() {
        return id;
    }

    @Override
    public void check() {
        ItemTemplate itemTemplate = TemplateService.INSTANCE.getItemTemplate(id);
        if (itemTemplate == null || itemTemplate.getSellBonusInfo().getBonusCount() != value) {
            throw new IllegalArgumentException("Dantou item template error:" + id);
        }
    }
}
