/*
 * Configures a bounty mission that asks for counts of up to three fish kinds within a time limit
 * and pays out from a group of drop templates. check() passes each referenced fish id and drop id
 * to JsonTemplate.checkTemplateExist, then builds the lookup structures used later. needFish maps
 * a fish id to an index into countsArr, so a caller can find how many of that fish are needed.
 * randomBonus() reads dropGroup, which check() has passed through the same existence check.
 */
package com.zalvibex.room.template;

import com.zalvibex.bonus.model.BonusInfo;
import com.zalvibex.gate.template.DropTemplate;
import com.zalvibex.gate.template.JsonTemplate;
import com.zalvibex.gate.template.TemplateService;
import lombok.Data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 悬赏任务配置
 */
@Data
public class FishBountyQuestTemplate implements JsonTemplate {

    /**
     * 任务id
     */
    private int missionid;

    /**
     * 任务时间限制
     */
    private int needTime;

    /**
     * 掉落组,掉落模板id
     */
    @Seperator(",")
    private int[] dropGroup;

    //=======================
    //关联fish表Key
    /**
     * A鱼ID
     */
    private int fishIdA;

    /**
     * A鱼数量
     */
    private int fishNumA;

    /**
     * B鱼ID
     */
    private int fishIdB;

    /**
     * B鱼数量
     */
    private int fishNumB;

    /**
     * C鱼ID
     */
    private int fishIdC;

    /**
     * C鱼数量
     */
    private int fishNumC;
    //=======================

    /**
     * 需要的鱼数量,下标0为A鱼 1为B鱼 2为C鱼
     */
    private int[] countsArr;

    /**
     * 需要的鱼map
     */
    private Map<Integer, Integer> needFish;

    public void check() {
        // Each fish id is passed to JsonTemplate.checkTemplateExist with FishTemplate as the
        // target type.
        JsonTemplate.checkTemplateExist(this, FishTemplate.class, this.fishIdA);
        JsonTemplate.checkTemplateExist(this, FishTemplate.class, this.fishIdB);
        JsonTemplate.checkTemplateExist(this, FishTemplate.class, this.fishIdC);
        // A null dropGroup makes Arrays.stream throw here.
        Arrays.stream(dropGroup).forEach(i -> JsonTemplate.checkTemplateExist(this, DropTemplate.class, i));


        // Example: with fishIdA=101 and fishNumA=5, needFish.get(101) is 0 and countsArr[0] is 5.
        countsArr = new int[]{fishNumA, fishNumB, fishNumC};
        needFish = new HashMap<>();
        // If two ids are equal, the later put overwrites the earlier one. For example, fishIdA
        // equal to fishIdB leaves that id mapped to 1 only.
        needFish.put(fishIdA, 0);
        needFish.put(fishIdB, 1);
        needFish.put(fishIdC, 2);

    }

    @Override
    public int getId() {
        return missionid;
    }

    public List<BonusInfo> randomBonus() {
        List<BonusInfo> bonusInfos = new ArrayList<>();
        // The drops are rolled in dropGroup order, each through DropTemplate.randomBonus(1.0), and
        // their results are appended into one list.
        Arrays.stream(dropGroup).forEach(i -> {
            bonusInfos.addAll(TemplateService.INSTANCE.getTemplate(DropTemplate.class, i).randomBonus(1.0));
        });
        return bonusInfos;
    }
}
