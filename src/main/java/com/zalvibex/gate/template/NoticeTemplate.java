/*
 * Holds one notice configuration record. check() validates the repeat settings and turns the
 * comma-separated position string into a set of room indexes plus two summary flags. The query
 * methods then decide where the notice applies: a full-service notice counts for both lobby and
 * rooms, and otherwise isLobbyNotice and isRoomNotice rely on the flags that check() derived.
 * roomSet and those flags are filled only by check(), so it must run after the setters and before
 * the queries are relied on.
 */
package com.zalvibex.gate.template;

import com.zalvibex.common.RoomType;
import com.zalvibex.util.StringUtils;

import java.util.BitSet;

public class NoticeTemplate implements JsonTemplate {
    private int type;
    private int order;
    private int timeInterval;
    private int isFullservice;
    private int isInsert;
    private int times;
    private String position;
    private int value;
    private int value2;
    /**
     * Built by check() from position; stays null when position is empty, which isSpecific()
     * reports as false.
     */
    private BitSet roomSet;
    private boolean allRoom;
    private boolean allLobby;

    public NoticeTemplate() {
    }

    /**
     * The notice type doubles as the record id.
     */
    public int getId() {
        return this.type;
    }

    public void check() {
        // More than one repetition needs a positive timeInterval; with times of 0 or 1 the
        // interval is not checked, so 0 is accepted there.
        if (this.times > 1 && this.timeInterval <= 0) {
            throw new IllegalArgumentException("Bad notice ,times > 1 but timeInterval <= 0,type:" + this.type);
        } else {
            if (!StringUtils.isEmpty(this.position)) {
                int[] arr = StringUtils.getIntArray(this.position, ",");
                // A new BitSet replaces any earlier roomSet, so a second check() keeps no rooms
                // from the first.
                this.roomSet = new BitSet();

                // each listed position marks its room index in the set
                for(int i = 0; i < arr.length; ++i) {
                    // Negative entries are skipped, so an array of [-1, 6] sets only bit 6.
                    if (arr[i] >= 0) {
                        this.roomSet.set(arr[i]);
                    }
                }

                // allRoom starts true and is cleared by any RoomType whose index bit is missing,
                // so it ends true only when every room type is listed; extra indexes beyond the
                // room types do not affect it.
                this.allRoom = true;
                RoomType[] roomTypes = RoomType.values();
                int roomTypeCount = roomTypes.length;

                for(int j = 0; j < roomTypeCount; ++j) {
                    RoomType type = roomTypes[j];
                    if (!this.roomSet.get(type.index)) {
                        this.allRoom = false;
                    }
                }

                // check() only ever sets allLobby to true and never clears it, so a true value
                // left by an earlier call or by setAllLobby(true) survives a position list without
                // index 6.
                if (this.roomSet.get(6)) {
                    this.allLobby = true;
                }
            }

        }
    }

    /**
     * Only an isInsert of exactly 1 counts; any other value, including 2, gives false.
     */
    public boolean isGameNoticeFirst() {
        return this.isInsert == 1;
    }

    public boolean isAllServer() {
        return this.isFullservice == 1;
    }

    /**
     * A full-service notice reaches the lobby even when position is empty and allLobby stays
     * false.
     */
    public boolean isLobbyNotice() {
        return this.isAllServer() || this.allLobby;
    }

    /**
     * The same rule applies to rooms: full service, or every RoomType listed in position.
     */
    public boolean isRoomNotice() {
        return this.isAllServer() || this.allRoom;
    }

    /**
     * True once check() has parsed a non-empty position, whichever indexes it held, including a
     * list whose entries were all negative and so set no bits.
     */
    public boolean isSpecific() {
        return this.roomSet != null;
    }

    public int getType() {
        return this.type;
    }

    public int getOrder() {
        return this.order;
    }

    public int getTimeInterval() {
        return this.timeInterval;
    }

    public int getIsFullservice() {
        return this.isFullservice;
    }

    public int getIsInsert() {
        return this.isInsert;
    }

    public int getTimes() {
        return this.times;
    }

    public String getPosition() {
        return this.position;
    }

    public int getValue() {
        return this.value;
    }

    public int getValue2() {
        return this.value2;
    }

    public BitSet getRoomSet() {
        return this.roomSet;
    }

    public boolean isAllRoom() {
        return this.allRoom;
    }

    public boolean isAllLobby() {
        return this.allLobby;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setTimeInterval(int timeInterval) {
        this.timeInterval = timeInterval;
    }

    public void setIsFullservice(int isFullservice) {
        this.isFullservice = isFullservice;
    }

    public void setIsInsert(int isInsert) {
        this.isInsert = isInsert;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public void setValue2(int value2) {
        this.value2 = value2;
    }

    public void setRoomSet(BitSet roomSet) {
        this.roomSet = roomSet;
    }

    public void setAllRoom(boolean allRoom) {
        this.allRoom = allRoom;
    }

    public void setAllLobby(boolean allLobby) {
        this.allLobby = allLobby;
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof NoticeTemplate)) {
            return false;
        } else {
            NoticeTemplate other = (NoticeTemplate)o;
            if (!other.canEqual(this)) {
                return false;
            } else if (this.getType() != other.getType()) {
                return false;
            } else if (this.getOrder() != other.getOrder()) {
                return false;
            } else if (this.getTimeInterval() != other.getTimeInterval()) {
                return false;
            } else if (this.getIsFullservice() != other.getIsFullservice()) {
                return false;
            } else if (this.getIsInsert() != other.getIsInsert()) {
                return false;
            } else if (this.getTimes() != other.getTimes()) {
                return false;
            } else {
                Object this$position = this.getPosition();
                Object other$position = other.getPosition();
                if (this$position == null) {
                    if (other$position != null) {
                        return false;
                    }
                } else if (!this$position.equals(other$position)) {
                    return false;
                }

                if (this.getValue() != other.getValue()) {
                    return false;
                } else if (this.getValue2() != other.getValue2()) {
                    return false;
                } else {
                    // BitSet equality depends only on which bits are set, not on the set's
                    // allocated size.
                    Object this$roomSet = this.getRoomSet();
                    Object other$roomSet = other.getRoomSet();
                    if (this$roomSet == null) {
                        if (other$roomSet != null) {
                            return false;
                        }
                    } else if (!this$roomSet.equals(other$roomSet)) {
                        return false;
                    }

                    if (this.isAllRoom() != other.isAllRoom()) {
                        return false;
                    } else if (this.isAllLobby() != other.isAllLobby()) {
                        return false;
                    } else {
                        return true;
                    }
                }
            }
        }
    }

    protected boolean canEqual(Object other) {
        return other instanceof NoticeTemplate;
    }

    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        result = result * PRIME + this.getType();
        result = result * PRIME + this.getOrder();
        result = result * PRIME + this.getTimeInterval();
        result = result * PRIME + this.getIsFullservice();
        result = result * PRIME + this.getIsInsert();
        result = result * PRIME + this.getTimes();
        Object $position = this.getPosition();
        result = result * PRIME + ($position == null ? 43 : $position.hashCode());
        result = result * PRIME + this.getValue();
        result = result * PRIME + this.getValue2();
        Object $roomSet = this.getRoomSet();
        result = result * PRIME + ($roomSet == null ? 43 : $roomSet.hashCode());
        // Booleans hash as 79 for true and 97 for false, so the two derived flags still change the
        // hash.
        result = result * PRIME + (this.isAllRoom() ? 79 : 97);
        result = result * PRIME + (this.isAllLobby() ? 79 : 97);
        return result;
    }

    public String toString() {
        return "NoticeTemplate(type=" + this.getType() + ", order=" + this.getOrder() + ", timeInterval=" + this.getTimeInterval() + ", isFullservice=" + this.getIsFullservice() + ", isInsert=" + this.getIsInsert() + ", times=" + this.getTimes() + ", position=" + this.getPosition() + ", value=" + this.getValue() + ", value2=" + this.getValue2() + ", roomSet=" + this.getRoomSet() + ", allRoom=" + this.isAllRoom() + ", allLobby=" + this.isAllLobby() + ")";
    }
}
