/*
 * Holds one redeem-code row. check() parses the comma-separated prize1 text into bonusInfos, one
 * BonusInfo per item, and must run before bonusInfos is read.
 */
package com.zalvibex.gate.template;

import com.zalvibex.bonus.model.BonusInfo;
import com.zalvibex.util.StringUtils;
import lombok.Data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@Data
public class RedeemCodeTemplate implements JsonTemplate {

    private int id;

    private int repeat;

    private String named;

    private int usage;

    private int validity;

    private String prize1;

    private List<BonusInfo> bonusInfos;

    @Override
    public int getId() {
        return this.id;
    }

    @Override
    public void check() {
        // An empty prize1 leaves bonusInfos unchanged, so it stays null on a fresh object.
        if(!StringUtils.isEmpty(this.prize1)) {
            this.bonusInfos = new ArrayList<>();
            Arrays.stream(prize1.split(",")).forEach(str->{
                this.bonusInfos.add(new BonusInfo(str));
            });
        }
    }
}
