/*
 * Holds one fish's configured values and, when checked, turns its comma-separated dropGroup ids
 * into DropTemplate objects looked up in TemplateService so that drops can later be rolled. check
 * needs the DropTemplate entries to be loaded already, and must run before randomDrop, which
 * returns null until dropTemps is filled.
 */
package com.zalvibex.room.template;

import com.zalvibex.bonus.model.BonusInfo;
import com.zalvibex.constants.FishConstants;
import com.zalvibex.gate.template.DropTemplate;
import com.zalvibex.gate.template.JsonTemplate;
import com.zalvibex.gate.template.TemplateService;
import com.zalvibex.util.StringUtils;
import lombok.Data;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能:鱼模板
 */
@Data
public class FishTemplate implements JsonTemplate
{
    private String dropGroup;
    private int fishid;
    private int dropDiamond;
    private float value;
    private float valueIncludeCard;
    private float score;
    private float diamondPro;
    private float dropGameCard;
    private int moonStone;
    private int otherStone;
    private int fishTypeChild;
    private float flashE;
    private float quanNum;
    private float quanPro1;
    private float quanPro2;
    private float hongbaoPro;
    private float dropDantouP;
    @JsonClass(ProbabilityItem.class)
    @ListLength(length = 3)
    private List<ProbabilityItem> phoneQuanProbability;
    private float quanProRecharge;
    private int fishType;
    private FishConstants.FishType fishTypeEnum;
    private List<DropTemplate> dropTemps;
    
    @Override
    public void check()
    {
        // This runs before the empty-group return, so fishTypeEnum is set even for fish that have
        // no drops.
        fishTypeEnum = FishConstants.FishType.valueOf(fishType);
        if(StringUtils.isEmpty(dropGroup))
            return;
        // When dropGroup is empty, dropTemps stays null, and randomDrop then returns null rather
        // than an empty list.
        this.dropTemps = new ArrayList<>();
        int[] dropArr = StringUtils.getIntArray(dropGroup, ",");
        for(int id : dropArr)
        {
            // Zero ids are skipped, so "0,12" yields only template 12. Any other id without a
            // template stops loading with an exception that names the fish.
            if(id == 0)
                continue;
            DropTemplate temp = TemplateService.INSTANCE.getTemplate(DropTemplate.class, id);
            if(temp == null)
                throw new IllegalArgumentException("Fish:" + fishid + " drop id not exist :" + id);
            dropTemps.add(temp);
        }
    }
    
    @Override
    public int getId()
    {
        return fishid;
    }
    
    /**
     * Rolls every drop group of this fish; null when the fish has no drop groups.
     */
    public List<BonusInfo> randomDrop(double coeff)
    {
        if(this.dropTemps == null)
            return null;
        List<BonusInfo> bonusInfos = new ArrayList<>();
        for(DropTemplate temp : dropTemps)
            bonusInfos.addAll(temp.randomBonus(coeff));
        return bonusInfos;
    }
    
    public float getValue(boolean maxGame)
    {
        // A true flag returns value, and a false flag returns valueIncludeCard.
        return maxGame ? value : valueIncludeCard;
    }
    
    @Data
    public static class ProbabilityItem implements JsonTemplate
    {
        private float quanPro;
        
        @Override
        public void check()
        {
            
        }
        
        @Override
        public int getId()
        {
            return 0;
        }
    }
}
