/*
 * Holds one skill level's settings, with durations given in seconds. check() converts keepTime and
 * cdTime into frame counts using RoomUtils.parseSecondsToFrame. lastFrame and cdFrame keep their
 * default of 0 until check has run.
 */
package com.zalvibex.room.template;

import com.zalvibex.common.RoomUtils;
import com.zalvibex.gate.template.JsonTemplate;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 描述: 技能等级策划数值模板
 *
 * @see JsonTemplate
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class FishSkillTemplate implements JsonTemplate
{
    private int id;// 等级
    private int functionType;// 功能类型
    private int level;// 升级等级
    private int keepTime;// 维持时间
    private int cdTime;// 冷却时间
    private int vipUnlockLevel;// VIP解锁条件
    private int value1;// 强度

    // 游戏帧相关数量
    private int lastFrame;// 持续时间
    private int cdFrame;// 冷却时间

    @Override
    public void check()
    {
        // 保存持续时间与冷却时间转换为帧数
        lastFrame = RoomUtils.parseSecondsToFrame(keepTime);
        // Both conversions share one helper, so duration and cooldown use the same frame scale.
        cdFrame = RoomUtils.parseSecondsToFrame(cdTime);
    }

    @Override
    public int getId()
    {
        return id;
    }
}
