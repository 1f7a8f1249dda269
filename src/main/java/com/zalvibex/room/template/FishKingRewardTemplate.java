package com.zalvibex.room.template;

import com.zalvibex.gate.template.JsonTemplate;
import lombok.Data;

/**
 * The id is basicgold itself, so two rows with the same gold value share one id.
 */
@Data
public class FishKingRewardTemplate implements JsonTemplate {

    private int basicgold;

    private int weight;

    private int weightForRMB;

    @Override
    public int getId() {
        return basicgold;
    }


    @Override
    public void check() {
    }
}
