/*
 * Describes one drop table. check discards entries with no reward, builds a ratio bag and lays the
 * entries' weights end to end as cumulative [minPro, maxPro) intervals. randomBonus then draws by
 * drop type: either one item sampled from those intervals, or dropNumMax non-repeating items from
 * the bag. randomItemsByRemove instead draws one item by normalised weight, skipping the given
 * bonus ids. check must run before any draw, because the intervals and the bag are only set there.
 */
package com.zalvibex.gate.template;

import com.zalvibex.bonus.model.BonusInfo;
import com.zalvibex.ratio.IRatio;
import com.zalvibex.ratio.RatioBag;
import com.zalvibex.util.StringUtils;
import lombok.Data;

import java.util.ArrayList;
import java.util.List;

/**
 * 掉落表
 */
@Data
public class DropTemplate implements JsonTemplate {
    // 从掉落数组中随机一个掉落
    public static final int TYPE_RATIO_BAG     = 1;
    // 按权重随机掉落多个
    public static final int TYPE_ALL_DROP      = 2;
    // 同时随机掉落N个
    public static final int TYPE_RATIO_SAME    = 3;

    private int     dropid;
    private int     dropType;           // 掉落方式(1随机掉落只掉1个，2按权重随机掉落多个，3同时随机掉落multi个)
    private int     dropNumMin;
    private int     dropNumMax;         // 掉落最大个数
    private float   dropPro;            // 掉落概率
    @ListLength(length = 5)
    @JsonClass(DropRatio.class)
    private List<DropRatio>     ratios;
    /**
     * Built in check from the filtered ratios; the flag passed to it is true only for
     * TYPE_RATIO_BAG.
     */
    private RatioBag<DropRatio>   bag;

    /**
     * One weighted drop entry: pro is its weight, and minPro/maxPro are filled in by the owning
     * DropTemplate.check.
     */
    public static class DropRatio implements JsonTemplate, IRatio {
        private String itemId;
        private float pro;
        // 掉落权重物品
        private BonusInfo bonusInfo;
        private float minPro;
        private float maxPro;

        @Override
        public void check() {
            // An empty itemId leaves bonusInfo null, which makes the owning table remove this
            // entry.
            if (StringUtils.isEmpty(itemId)) {
                return ;
            }
            bonusInfo = new BonusInfo(itemId);
        }

        @Override
        public int getId() {
            return 0;
        }

        @Override
        public float getRate() {
            return pro;
        }

        public float getMinPro() {
            return minPro;
        }

        public void setMinPro(float minPro) {
            this.minPro = minPro;
        }

        public float getMaxPro() {
            return maxPro;
        }

        public void setMaxPro(float maxPro) {
            this.maxPro = maxPro;
        }

        public BonusInfo getBonusInfo() {
            return bonusInfo;
        }

        public void setBonusInfo(BonusInfo bonusInfo) {
            this.bonusInfo = bonusInfo;
        }
    }

    @Override
    public int getId() {
        return dropid;
    }

    @Override
    public void check() {
        // Entries without a parsed reward are discarded first, so the size check and the intervals
        // cover only real items.
        ratios.removeIf(d -> d.bonusInfo == null);
        // Having fewer usable entries than dropNumMax is reported as a template error.
        if (ratios.size() < dropNumMax) {
            JsonTemplate.error(this, "ratio size < drop max");
        }
        bag = new RatioBag<>(ratios, dropType == TYPE_RATIO_BAG);

        // 随机掉落的概率是递进的，顺序方式递进
        float phaseTotalRatio = 0;
        // Example: weights 0.2, 0.3 and 0.5 give the intervals [0,0.2), [0.2,0.5) and [0.5,1.0).
        for (DropRatio dropRatio : ratios) {
            dropRatio.setMinPro(phaseTotalRatio);
            float rate = dropRatio.getRate();
            dropRatio.setMaxPro(phaseTotalRatio + rate);
            phaseTotalRatio += rate;
        }
    }

    // 按掉落方式随机掉落物品
    public List<BonusInfo> randomBonus(double coeff) {
        List<BonusInfo> result = new ArrayList<>();

        // 按区间随机
        if (dropType == TYPE_RATIO_BAG) {
            BonusInfo bonusInfo = randomItems(coeff);
            if (bonusInfo == null) {
                return result;
            }
            result.add(bonusInfo);
        } 
        // 按权重随机取多个不重复的
        else if (dropType == TYPE_ALL_DROP) {
            bag.randomNonRepeatItems(dropNumMax).forEach(d -> result.add(d.bonusInfo));
        }


        return result;
    }

    // dropType == 1
    public BonusInfo randomItems(double coeff) {
        double random = Math.random();
        for (DropRatio dropRatio : ratios) {
            float minPro = dropRatio.getMinPro(), maxPro = dropRatio.getMaxPro();
            // coeff scales both bounds. With coeff 1 and the intervals above, random 0.35 falls in
            // [0.2,0.5) and returns the second item; a random value past the last scaled bound
            // yields null.
            if (random >= minPro * coeff && random < maxPro * coeff) {
                return dropRatio.getBonusInfo();
            }
        }

        return null;
    }

    /**
     * 按权重随机 排除已随机到的物品
     */
    public BonusInfo randomItemsByRemove(List<Integer> itemId) {
        // 获取随机值
        double random = Math.random();
        // 筛选后余下的权重总和
        double totalWeight = 0.0;
        // This first pass sums the weights of entries whose bonus id is not excluded, so the later
        // fractions are relative to the remaining pool.
        for (DropRatio dropRatio : ratios) {
            BonusInfo bonusInfo = dropRatio.getBonusInfo();
            int bonusId = bonusInfo.getBonusId();
            if (itemId.contains(bonusId)) {
                continue;
            }
            totalWeight += dropRatio.getRate();
        }
        // 按权重依次取值
        double subWeight = 0.0;
        for (DropRatio dropRatio : ratios) {
            BonusInfo bonusInfo = dropRatio.getBonusInfo();
            int bonusId = bonusInfo.getBonusId();
            if (itemId.contains(bonusId)) {
                continue;
            }
            // Example: with remaining weights 1 and 3, the fractions accumulate to 0.25 and then
            // 1.0, so random 0.1 picks the first item and 0.6 the second.
            subWeight += dropRatio.getRate() / totalWeight;
            if (subWeight > random) {
                return dropRatio.getBonusInfo();
            }
        }

        return null;
    }
}
