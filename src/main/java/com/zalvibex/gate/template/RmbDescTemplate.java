/*
 * Holds one row with two comma-separated reward texts. check() parses reward1 into bonuses and
 * reward2 into bonusesPaoExtra, one BonusInfo per item, and leaves a list untouched when its text
 * is empty.
 */
package com.zalvibex.gate.template;

import com.zalvibex.bonus.model.BonusInfo;
import com.zalvibex.util.StringUtils;
import lombok.Data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@Data
public class RmbDescTemplate implements JsonTemplate {
    private int id;

    private String name;

    private String des;

    private String reward1;

    private String reward2;

    private List<BonusInfo> bonuses;

    private List<BonusInfo> bonusesPaoExtra;

    @Override
    public void check() {
        if(!StringUtils.isEmpty(this.reward1)) {
            this.bonuses = new ArrayList<>();
            Arrays.stream(reward1.split(",")).forEach(str->{
                this.bonuses.add(new BonusInfo(str));
            });
        }

        // This list is parsed apart from the first, so an empty reward2 leaves bonusesPaoExtra
        // null on a fresh object even when bonuses is filled.
        if(!StringUtils.isEmpty(this.reward2)) {
            this.bonusesPaoExtra = new ArrayList<>();
            Arrays.stream(reward2.split(",")).forEach(str->{
                this.bonusesPaoExtra.add(new BonusInfo(str));
            });
        }
    }
}
