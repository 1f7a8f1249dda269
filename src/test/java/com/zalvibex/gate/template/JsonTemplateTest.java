/*
 * Checks JsonTemplate.parse on real template classes: numbered and lettered ListLength keys,
 * Seperator splits, JsonClass arrays, fields kept at their initial values when keys are absent,
 * and a check() failure that names the row.
 */
package com.zalvibex.gate.template;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalvibex.room.template.ArenaQuestTemplate;
import com.zalvibex.room.template.FishPathTemplate;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class JsonTemplateTest {

    private static JSONObject json(String text) {
        return JSON.parseObject(text);
    }

    @Test
    void numberedListLengthBuildsEveryElementAndOwnerFiltersEmptyOnes() {
        // Keys with suffix 1 and 3 are set and 2 is absent; two ratios remain, so the element
        // built from no keys is dropped by the template.
        DropTemplate drop = JsonTemplate.parse(DropTemplate.class,
                json("{dropid:7,dropType:1,dropNumMax:1,itemId1:'1|2|100',pro1:0.25,itemId3:'1|1|5',pro3:0.75}"));
        assertEquals(7, drop.getId());
        assertEquals(2, drop.getRatios().size());
        assertEquals(100, drop.getRatios().get(0).getBonusInfo().getBonusCount());
        // The second kept ratio starts at 0.25, where the first ends, and reaches 1.0 after adding
        // its 0.75.
        assertEquals(0.25f, drop.getRatios().get(1).getMinPro());
        assertEquals(1.0f, drop.getRatios().get(1).getMaxPro());
    }

    @Test
    void charSerialReadsLetteredKeys() {
        ArenaQuestTemplate quest = JsonTemplate.parse(ArenaQuestTemplate.class,
                json("{arenamissionid:3,type:1,fishIdA:7,fishIdC:9}"));
        assertEquals(3, quest.getFishes().size());
        assertEquals(100, quest.getMask(7));
        assertEquals(1, quest.getMask(9));
        // The kill mask joins the two masks, 100 and 1, into 101.
        assertEquals(101, quest.getKillMask());
    }

    @Test
    void separatorsSplitTextAndAbsentKeysKeepInitialValues() {
        FishRoomTemplate room = JsonTemplate.parse(FishRoomTemplate.class,
                json("{roomid:1,missionGroup:'3,4',huafeiquanDropRange:'0.5,1.5',bgNameGroup:'a,b',triggerType:''}"));
        assertArrayEquals(new int[]{3, 4}, room.getMissionGroup());
        assertArrayEquals(new float[]{0.5f, 1.5f}, room.getHuafeiquanDropRange());
        assertArrayEquals(new String[]{"a", "b"}, room.getBgNameGroup());
        // Empty text splits to an empty array, not to one empty string.
        assertEquals(0, room.getTriggerType().length);
        // maxLevel and bgRate have no keys, so they keep their initial values.
        assertEquals(Integer.MAX_VALUE, room.getMaxLevel());
        assertNull(room.getBgRate());
    }

    @Test
    void jsonClassListAndPlainArraysAreConverted() {
        FishPathTemplate path = JsonTemplate.parse(FishPathTemplate.class,
                json("{pathId:2,speeds:[10,20],points:[{x:0,y:0},{x:3,y:4}]}"));
        // speeds has no annotation and is converted by fastjson into float[]; points are parsed
        // one JSONObject at a time as JsonClass elements.
        assertArrayEquals(new float[]{10f, 20f}, path.getSpeeds());
        assertEquals(4f, path.getPoints().get(1).getY());
        // frame has no key in the row, so its positive value comes from the template's own code.
        assertTrue(path.getFrame() > 0);
    }

    @Test
    void checkRejectsBadRowNamingItsClassAndId() {
        // One item with dropType 2 and dropNumMax 3 fails check(); JsonTemplate.error puts the
        // class name and id 8 into the message.
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> JsonTemplate.parse(DropTemplate.class,
                json("{dropid:8,dropType:2,dropNumMax:3,itemId1:'1|2|100',pro1:1}")));
        assertTrue(e.getMessage().contains("DropTemplate") && e.getMessage().contains("8"), e.getMessage());
    }
}
