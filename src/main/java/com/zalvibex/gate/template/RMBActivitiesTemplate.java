/*
 * Holds one recharge activity row keyed by rechargetype; check() splits the comma-separated Reward
 * and roomId strings into chargeBonuses and roomIdList, which remain null when their source is
 * blank.
 */
package com.zalvibex.gate.template;

import com.zalvibex.bonus.model.BonusInfo;
import com.zalvibex.util.StringUtils;
import lombok.Data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 充值活动模板数据
 */
@Data
public class RMBActivitiesTemplate implements JsonTemplate {

    /**
     * 充值type
     */
    private int rechargetype;
    /**
     * 充值金额
     */
    private int money;

    /**
     * 基础回报
     */
    private String Reward;
    /**
     * 自动炮
     */
    private int automaticPao;
    /**
     * 房间列表
     */
    private String roomId;

    /**
     * 奖励保持时间（小时）
     */
    private int keepTime;

    /**
     * 充值奖励的包装
     */
    private List<BonusInfo> chargeBonuses;
    /**
     * 房间列表
     */
    private List<Integer> roomIdList;


    @Override
    public int getId() {
        return rechargetype;
    }

    @Override
    public void check() {
        if (!StringUtils.isEmpty(Reward)){
            chargeBonuses = new ArrayList<>();
            // Each comma item becomes its own BonusInfo, so "a,b" yields two bonuses in the same
            // order.
            Arrays.stream(Reward.split(",")).forEach(s->chargeBonuses.add(new BonusInfo(s)));
        }
        if (!StringUtils.isEmpty(roomId)){
            roomIdList = new ArrayList<>();
            // Integer.valueOf throws on a non-numeric or padded item, so "1,2" works but "1, 2"
            // fails.
            Arrays.stream(roomId.split(",")).forEach(s->roomIdList.add(Integer.valueOf(s)));
        }
    }
}
