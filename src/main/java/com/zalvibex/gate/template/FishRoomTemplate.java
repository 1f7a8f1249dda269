/*
 * Holds one room's configuration row, keyed by roomid through getId: room type, cannon level and
 * gold thresholds, several int, float and String arrays, and float scalars. Fields are protected,
 * so subclasses and classes in the same package can use them directly as well as through the plain
 * getters and setters. check() is empty, so values stay exactly as loaded or as set in the field
 * initializers. equals, hashCode and toString cover every field, comparing arrays by content and
 * floats through Float.compare and Float.floatToIntBits so that both methods agree.
 */
package com.zalvibex.gate.template;

import java.util.Arrays;

public class FishRoomTemplate implements JsonTemplate {

    /**
     * 房间id
     */
    protected int roomid;

    /**
     * 房间类型
     */
    protected int roomType;

    /**
     * 最小炮台等级限制
     */
    protected int limitMinCannon = 0;


    /**
     * 最大炮台等级
     */
    protected int maxLevel = Integer.MAX_VALUE;

    /**
     * 最小炮台金币限制
     */
    protected int limitMinGold = 0;

    /**
     * 对应触发类型
     */
    @Seperator(",")
    protected int[] triggerType;

    /**
     * 任务组
     */
    @Seperator(",")
    protected int[] missionGroup;
    /**
     * 游戏卡类型
     */
    @Seperator(",")
    protected int[] gameCardType;
    /**
     * 话费券掉落范围
     */
    @Seperator(",")
    protected float[] huafeiquanDropRange;
    /**
     * 话费券掉落下限
     */
    protected float huafeiquanDropLimit;
    /**
     * 产出类型
     */
    @Seperator(",")
    protected float[] huafeiquanDropType;
    /**
     * 话费券单位
     */
    protected float quanUnit;

    /**
     * bgNameGroup is the only String array; equals, hashCode and toString use the deep Arrays
     * helpers for it, which for a one-level String array give the same results as the plain ones.
     */
    @Seperator(",")
    protected String[] bgNameGroup;

    /**
     * Stored as given; nothing here ties its length or order to bgNameGroup.
     */
    @Seperator(",")
    protected int[] bgRate;

    /**
     * Empty body: the initializer defaults, limitMinCannon 0, maxLevel Integer.MAX_VALUE and
     * limitMinGold 0, remain whenever no value is assigned, and none of the arrays is checked for
     * null or length.
     */
    @Override
    public void check() {

    }

    /**
     * Returns the same roomid as getRoomid, so the room id doubles as the row key.
     */
    @Override
    public int getId() {
        return roomid;
    }

    public int getRoomid() {
        return roomid;
    }

    public int getRoomType() {
        return roomType;
    }

    public int getLimitMinCannon() {
        return limitMinCannon;
    }

    /**
     * Defaults to Integer.MAX_VALUE, so an unset value is at least as large as any other int
     * level.
     */
    public int getMaxLevel() {
        return maxLevel;
    }

    public int getLimitMinGold() {
        return limitMinGold;
    }

    /**
     * Like the other array getters, returns the stored array itself, so callers share its elements
     * with this object.
     */
    public int[] getTriggerType() {
        return triggerType;
    }

    public int[] getMissionGroup() {
        return missionGroup;
    }

    public int[] getGameCardType() {
        return gameCardType;
    }

    public float[] getHuafeiquanDropRange() {
        return huafeiquanDropRange;
    }

    /**
     * No initializer, so it reads 0.0f until set, the same as quanUnit.
     */
    public float getHuafeiquanDropLimit() {
        return huafeiquanDropLimit;
    }

    public float[] getHuafeiquanDropType() {
        return huafeiquanDropType;
    }

    public float getQuanUnit() {
        return quanUnit;
    }

    public String[] getBgNameGroup() {
        return bgNameGroup;
    }

    public int[] getBgRate() {
        return bgRate;
    }

    public void setRoomid(final int roomid) {
        this.roomid = roomid;
    }

    public void setRoomType(final int roomType) {
        this.roomType = roomType;
    }

    public void setLimitMinCannon(final int limitMinCannon) {
        this.limitMinCannon = limitMinCannon;
    }

    public void setMaxLevel(final int maxLevel) {
        this.maxLevel = maxLevel;
    }

    public void setLimitMinGold(final int limitMinGold) {
        this.limitMinGold = limitMinGold;
    }

    public void setTriggerType(final int[] triggerType) {
        this.triggerType = triggerType;
    }

    public void setMissionGroup(final int[] missionGroup) {
        this.missionGroup = missionGroup;
    }

    public void setGameCardType(final int[] gameCardType) {
        this.gameCardType = gameCardType;
    }

    public void setHuafeiquanDropRange(final float[] huafeiquanDropRange) {
        this.huafeiquanDropRange = huafeiquanDropRange;
    }

    public void setHuafeiquanDropLimit(final float huafeiquanDropLimit) {
        this.huafeiquanDropLimit = huafeiquanDropLimit;
    }

    public void setHuafeiquanDropType(final float[] huafeiquanDropType) {
        this.huafeiquanDropType = huafeiquanDropType;
    }

    public void setQuanUnit(final float quanUnit) {
        this.quanUnit = quanUnit;
    }

    public void setBgNameGroup(final String[] bgNameGroup) {
        this.bgNameGroup = bgNameGroup;
    }

    public void setBgRate(final int[] bgRate) {
        this.bgRate = bgRate;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof FishRoomTemplate)) return false;
        FishRoomTemplate other = (FishRoomTemplate) o;
        if (!other.canEqual(this)) return false;
        if (this.getRoomid() != other.getRoomid()) return false;
        if (this.getRoomType() != other.getRoomType()) return false;
        if (this.getLimitMinCannon() != other.getLimitMinCannon()) return false;
        if (this.getMaxLevel() != other.getMaxLevel()) return false;
        if (this.getLimitMinGold() != other.getLimitMinGold()) return false;
        if (!Arrays.equals(this.getTriggerType(), other.getTriggerType())) return false;
        if (!Arrays.equals(this.getMissionGroup(), other.getMissionGroup())) return false;
        if (!Arrays.equals(this.getGameCardType(), other.getGameCardType())) return false;
        // Arrays.equals on float arrays compares elements by their floatToIntBits values, so NaN
        // matches NaN here as well.
        if (!Arrays.equals(this.getHuafeiquanDropRange(), other.getHuafeiquanDropRange())) return false;
        // Float.compare rather than ==, so two NaN values compare equal and 0.0f differs from
        // -0.0f, matching Float.floatToIntBits used in hashCode.
        if (Float.compare(this.getHuafeiquanDropLimit(), other.getHuafeiquanDropLimit()) != 0) return false;
        if (!Arrays.equals(this.getHuafeiquanDropType(), other.getHuafeiquanDropType())) return false;
        if (Float.compare(this.getQuanUnit(), other.getQuanUnit()) != 0) return false;
        if (!Arrays.deepEquals(this.getBgNameGroup(), other.getBgNameGroup())) return false;
        if (!Arrays.equals(this.getBgRate(), other.getBgRate())) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof FishRoomTemplate;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + this.getRoomid();
        result = result * PRIME + this.getRoomType();
        result = result * PRIME + this.getLimitMinCannon();
        // With maxLevel at its default, result * PRIME + Integer.MAX_VALUE overflows; int arithmetic
        // wraps silently, so the hash is still computed and stays consistent with equals.
        result = result * PRIME + this.getMaxLevel();
        result = result * PRIME + this.getLimitMinGold();
        result = result * PRIME + Arrays.hashCode(this.getTriggerType());
        result = result * PRIME + Arrays.hashCode(this.getMissionGroup());
        result = result * PRIME + Arrays.hashCode(this.getGameCardType());
        result = result * PRIME + Arrays.hashCode(this.getHuafeiquanDropRange());
        result = result * PRIME + Float.floatToIntBits(this.getHuafeiquanDropLimit());
        result = result * PRIME + Arrays.hashCode(this.getHuafeiquanDropType());
        result = result * PRIME + Float.floatToIntBits(this.getQuanUnit());
        result = result * PRIME + Arrays.deepHashCode(this.getBgNameGroup());
        result = result * PRIME + Arrays.hashCode(this.getBgRate());
        return result;
    }

    @Override
    public String toString() {
        // Floats print with Float's default formatting and arrays by content; an unset array
        // prints as null.
        return "FishRoomTemplate(roomid=" + this.getRoomid() + ", roomType=" + this.getRoomType() + ", limitMinCannon=" + this.getLimitMinCannon() + ", maxLevel=" + this.getMaxLevel() + ", limitMinGold=" + this.getLimitMinGold() + ", triggerType=" + Arrays.toString(this.getTriggerType()) + ", missionGroup=" + Arrays.toString(this.getMissionGroup()) + ", gameCardType=" + Arrays.toString(this.getGameCardType()) + ", huafeiquanDropRange=" + Arrays.toString(this.getHuafeiquanDropRange()) + ", huafeiquanDropLimit=" + this.getHuafeiquanDropLimit() + ", huafeiquanDropType=" + Arrays.toString(this.getHuafeiquanDropType()) + ", quanUnit=" + this.getQuanUnit() + ", bgNameGroup=" + Arrays.deepToString(this.getBgNameGroup()) + ", bgRate=" + Arrays.toString(this.getBgRate()) + ")";
    }
}
