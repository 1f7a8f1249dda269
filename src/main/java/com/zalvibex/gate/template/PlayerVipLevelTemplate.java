/*
 * Holds one VIP level row, keyed by viplevel and needing VIPExp, whose check() turns two raw
 * strings into lookup maps: goldUpPer, a JSON array of [id, multiplier] pairs, becomes goldUpMap,
 * and itemLimit, a comma list of pipe-separated triples, becomes itemIdLimitMap. The nested
 * VipArenaRank parses its own rank range and reward and tells whether a rank falls inside it. Both
 * maps start null, so check() must run before they are read.
 */
package com.zalvibex.gate.template;

import com.alibaba.fastjson.JSONArray;
import com.zalvibex.bonus.model.BonusInfo;
import com.zalvibex.util.StringUtils;
import lombok.Data;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * vip升级需要数据以及规则
 */
@Data
public class PlayerVipLevelTemplate implements LevelTemplate {

    /**
     * vip等级
     */
    private int viplevel;
    /**
     * 每个VIP等级所需经验
     */
    private int VIPExp;
    /**
     * VIP特权描述
     */
    private String desVIP;
    /**
     * VIP等级提升后，自动添加相应数量的消耗品
     */
    private int itemsNumAddedTo;
    /**
     * 表示自动添加的相应消耗品的id
     */
    private String itemsIdAddedTo;
    /**
     * VIP等级提升后，自动添加的金币数量
     */
    private int goldAddedTo;
    /**
     * VIP等级提升后，可领取的金币补偿的次数
     */
    private int compenGoldTimes;
    /**
     * VIP等级提升后，可领取的金币补偿的数量
     */
    private int compenGoldNum;
    /**
     * VIP每日最高愤怒值
     */
    private int buyRage;
    /**
     * VIP低于该等级捕鱼时不生成附带掉落宝箱
     */
    private int unlockRageLv;
    /**
     * VIP玩家购买有额外赠送大炮币
     */
    private int extraGoldRecharge;
    /**
     * VIP玩家邮件每日最大处理数量
     */
    private int mailAdd;
    /**
     * VIP玩家竞技场刷新道具所获取的积分
     */
    private int arenaScoreAdd;
    /**
     * VIP玩家升级后得到的倍率抽取炮弹暴击庄家
     */
    private int goldCritical;
    /**
     * 暴击情况下XX发炮弹内玩家1倍获得庄家收入的E
     */
    private float criticalE;
    /**
     * 默认情况下玩家1倍概率获得庄家收入的E
     */
    private float defaultE;
    /**
     * VIP玩家等级以及可领取世界Boss对应倍率的档次
     */
    private int goldUp;

    /**
     * [[对应id, 增加的倍数], ...]
     */
    private String goldUpPer;
    /**
     * 对应id 倍数
     */
    private Map<Integer, Float> goldUpMap;

    /**
     * VIP玩家最大领取世界BOSS次数
     */
    private int freeGoldTimes;

    /**
     * 多项以,分隔，每项以|分隔：
     * 0 类型
     * 1 物品ID
     * 2 每日最大兑换数
     */
    private String itemLimit;
    /**
     * 解析后的对象
     * 物品ID 每日最大兑换数
     */
    private Map<Integer, Integer> itemIdLimitMap;
    /**
     * 竞技场玩家排名所对应的道具奖励数组
     */
    @JsonTemplate.ListLength(length = 5)
    @JsonTemplate.JsonClass(VipArenaRank.class)
    private List<VipArenaRank> vipAreanRank;

    @Override
    public void check() {
        // Rebuilt on each call so a repeated check never keeps stale entries; stays empty when
        // goldUpPer is blank.
        goldUpMap = new HashMap<>();
        if (!StringUtils.isEmpty(goldUpPer)) {
            JSONArray array = JSONArray.parseArray(goldUpPer);
            for (int i = 0; i < array.size(); i++) {
                JSONArray sub = array.getJSONArray(i);
                // Each inner array gives id then multiplier, e.g. [[1, 1.5]] maps 1 to 1.5f; a
                // repeated id keeps the last value.
                goldUpMap.put(sub.getIntValue(0), sub.getFloatValue(1));
            }
        }
        itemIdLimitMap = new HashMap<>();
        if (!StringUtils.isEmpty(itemLimit)) {
            Arrays.stream(itemLimit.split(",")).forEach(s ->{
                // Each item is type|itemId|limit, e.g. 2|1001|5 maps 1001 to 5; the type at index
                // 0 is not stored, and a repeated item id keeps the last limit.
                int[] arr = StringUtils.getIntArray(s, "\\|");
                itemIdLimitMap.put(arr[1], arr[2]);
            });
        }
    }

    @Override
    public int getId() {
        return viplevel;
    }

    @Data
    public static class VipArenaRank implements JsonTemplate {
        /**
         * 起
         */
        private int low;

        /**
         * 止
         */
        private int high;

        /**
         * 排名区间原始数据
         */
        private String arenaRank;

        /**
         * 排名奖励原始数据
         */
        private String arenaReward;

        /**
         * 解析后的对象
         */
        private BonusInfo bonusInfo;

        @Override
        public void check() {
            if (StringUtils.isEmpty(arenaRank)){
                return;
            }
            // Parses "low,high", e.g. "1,3" gives low 1 and high 3; a blank arenaRank returns
            // early above, skipping the reward too.
            int[] arr = StringUtils.getIntArray(arenaRank, ",");
            this.low = arr[0];
            this.high = arr[1];
            if (StringUtils.isEmpty(arenaReward)){
                return;
            }
            // The reward is parsed only when a range was given, so bonusInfo stays null otherwise.
            bonusInfo = new BonusInfo(arenaReward);
        }

        @Override
        public int getId() {
            // Every rank entry reports id 0, so entries can't be told apart by id.
            return 0;
        }

        public boolean isMeet(int rank){
            // Both bounds are inclusive: with low 1 and high 3, ranks 1 and 3 match and 4 does
            // not.
            if (rank < low || rank > high){
                return false;
            }
            return true;
        }
    }

    @Override
    public int getNeedExp() {
        return VIPExp;
    }

}
