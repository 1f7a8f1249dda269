/*
 * Extends the gate room template with room-side checks and quest picking. check() registers this
 * template on its room type and confirms that every quest id in missionGroup exists. randomQuest()
 * later draws one of those ids at random.
 */
package com.zalvibex.room.template;

import com.zalvibex.constants.FishConstants;
import com.zalvibex.gate.template.JsonTemplate;
import com.zalvibex.gate.template.TemplateService;
import com.zalvibex.util.MathUtils;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.Arrays;

/**
 * 描述: 大厅篇策划数值模板
 *
 * @see JsonTemplate
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class FishRoomTemplate extends com.zalvibex.gate.template.FishRoomTemplate
{

    /**
     * 检查策划数值配置数据是否正确
     */
    @Override
    public void check()
    {
        // 安全检测, 检测房间类型的枚举值
        FishConstants.FishRoomType type = FishConstants.FishRoomType.valueOf(getRoomid());
        // Attaches this template to the enum constant for its room id, so the room type can reach
        // its config.
        type.setTemplate(this);

        // 安全检测, 检查任务组中的悬赏任务模板是否存在
        Arrays.stream(missionGroup)
                .forEach(i -> JsonTemplate.checkTemplateExist(this, FishBountyQuestTemplate.class, i));
    }

    @Override
    public int getId()
    {
        return roomid;
    }


    /**
     * Picks a random id from missionGroup and looks up its bounty quest template through
     * TemplateService.
     */
    public FishBountyQuestTemplate randomQuest()
    {
        return TemplateService.INSTANCE
                .getTemplate(FishBountyQuestTemplate.class, MathUtils.randomFromArray(missionGroup));
    }
}
