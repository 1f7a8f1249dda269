/*
 * Holds one configuration record made of four integer values plus a list of nested MoonBlessItem
 * entries. Each entry turns its item string into a BonusInfo when its own check() runs. The outer
 * check() does nothing and does not visit the items, so an entry's bonus stays null until
 * something calls that entry's check(). Both classes compare and hash all of their fields, and the
 * outer class relies on the list's own equals and hashCode, which in turn use each entry's.
 */
package com.zalvibex.gate.template;

import com.zalvibex.bonus.model.BonusInfo;

import java.util.List;

public class MoonBlessTemplate implements JsonTemplate {
    /**
     * filelocation is what getId() returns, so it acts as this record's id.
     */
    private int filelocation;
    private int downLimit;
    private int upLimit;
    private int goldValue1First;
    /**
     * The annotations give a list length of 6 and MoonBlessItem as the element class to whatever
     * reads this field; nothing in this class enforces either, and setItems accepts a list of any
     * size.
     */
    @ListLength(
            length = 6
    )
    @JsonClass(MoonBlessItem.class)
    private List<MoonBlessItem> items;

    /**
     * Empty: no limit is validated, and the items' check() methods are not called from here.
     */
    public void check() {
    }

    public int getId() {
        return this.filelocation;
    }

    public int getFilelocation() {
        return this.filelocation;
    }

    public int getDownLimit() {
        return this.downLimit;
    }

    public int getUpLimit() {
        return this.upLimit;
    }

    public int getGoldValue1First() {
        return this.goldValue1First;
    }

    /**
     * Returns the stored list itself, so changes made through it also change this template's
     * equals and hashCode results.
     */
    public List<MoonBlessItem> getItems() {
        return this.items;
    }

    public void setFilelocation(int filelocation) {
        this.filelocation = filelocation;
    }

    public void setDownLimit(int downLimit) {
        this.downLimit = downLimit;
    }

    public void setUpLimit(int upLimit) {
        this.upLimit = upLimit;
    }

    public void setGoldValue1First(int goldValue1First) {
        this.goldValue1First = goldValue1First;
    }

    public void setItems(List<MoonBlessItem> items) {
        this.items = items;
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof MoonBlessTemplate)) {
            return false;
        } else {
            MoonBlessTemplate other = (MoonBlessTemplate)o;
            if (!other.canEqual(this)) {
                return false;
            } else if (this.getFilelocation() != other.getFilelocation()) {
                return false;
            } else if (this.getDownLimit() != other.getDownLimit()) {
                return false;
            } else if (this.getUpLimit() != other.getUpLimit()) {
                return false;
            } else if (this.getGoldValue1First() != other.getGoldValue1First()) {
                return false;
            } else {
                // List equality is element-wise and order-sensitive, so the same entries in a
                // different order make two templates unequal.
                Object this$items = this.getItems();
                Object other$items = other.getItems();
                if (this$items == null) {
                    if (other$items != null) {
                        return false;
                    }
                } else if (!this$items.equals(other$items)) {
                    return false;
                }

                return true;
            }
        }
    }

    protected boolean canEqual(Object other) {
        return other instanceof MoonBlessTemplate;
    }

    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        // Integer fields go in in declaration order; with filelocation 2 the running value becomes
        // 1*59+2 = 61.
        result = result * PRIME + this.getFilelocation();
        result = result * PRIME + this.getDownLimit();
        result = result * PRIME + this.getUpLimit();
        result = result * PRIME + this.getGoldValue1First();
        Object $items = this.getItems();
        // A null list adds 43, while an empty list adds 1, the hash of an empty List, so the two
        // cases hash differently.
        result = result * PRIME + ($items == null ? 43 : $items.hashCode());
        return result;
    }

    public String toString() {
        return "MoonBlessTemplate(filelocation=" + this.getFilelocation() + ", downLimit=" + this.getDownLimit() + ", upLimit=" + this.getUpLimit() + ", goldValue1First=" + this.getGoldValue1First() + ", items=" + this.getItems() + ")";
    }

    /**
     * List entry whose bonus is derived from its item string; after check() runs, bonus and item
     * describe the same reward.
     */
    public static class MoonBlessItem implements JsonTemplate {
        private int id;
        private String item;
        private int goldValue;
        private BonusInfo bonus;
        private float proDouble;
        private int goldValue_BFShare;
        private int back;

        /**
         * Parses item into a new BonusInfo and replaces any bonus set through setBonus; it must
         * run after setItem, and a later setItem does not refresh bonus.
         */
        public void check() {
            this.bonus = new BonusInfo(this.item);
        }

        public int getId() {
            return this.id;
        }

        public String getItem() {
            return this.item;
        }

        public int getGoldValue() {
            return this.goldValue;
        }

        public BonusInfo getBonus() {
            return this.bonus;
        }

        public float getProDouble() {
            return this.proDouble;
        }

        public int getGoldValue_BFShare() {
            return this.goldValue_BFShare;
        }

        public int getBack() {
            return this.back;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setItem(String item) {
            this.item = item;
        }

        public void setGoldValue(int goldValue) {
            this.goldValue = goldValue;
        }

        /**
         * A bonus set here is overwritten the next time check() runs.
         */
        public void setBonus(BonusInfo bonus) {
            this.bonus = bonus;
        }

        public void setProDouble(float proDouble) {
            this.proDouble = proDouble;
        }

        public void setGoldValue_BFShare(int goldValue_BFShare) {
            this.goldValue_BFShare = goldValue_BFShare;
        }

        public void setBack(int back) {
            this.back = back;
        }

        /**
         * Includes both item and the derived bonus, so the same entry compared before and after
         * check() can be unequal even with identical item strings.
         */
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof MoonBlessItem)) {
                return false;
            } else {
                MoonBlessItem other = (MoonBlessItem)o;
                if (!other.canEqual(this)) {
                    return false;
                } else if (this.getId() != other.getId()) {
                    return false;
                } else {
                    Object this$item = this.getItem();
                    Object other$item = other.getItem();
                    if (this$item == null) {
                        if (other$item != null) {
                            return false;
                        }
                    } else if (!this$item.equals(other$item)) {
                        return false;
                    }

                    if (this.getGoldValue() != other.getGoldValue()) {
                        return false;
                    } else {
                        Object this$bonus = this.getBonus();
                        Object other$bonus = other.getBonus();
                        if (this$bonus == null) {
                            if (other$bonus != null) {
                                return false;
                            }
                        } else if (!this$bonus.equals(other$bonus)) {
                            return false;
                        }

                        // Float.compare treats NaN as equal to NaN and separates 0.0f from -0.0f,
                        // which matches floatToIntBits in hashCode, so equal entries always hash
                        // alike.
                        if (Float.compare(this.getProDouble(), other.getProDouble()) != 0) {
                            return false;
                        } else if (this.getGoldValue_BFShare() != other.getGoldValue_BFShare()) {
                            return false;
                        } else if (this.getBack() != other.getBack()) {
                            return false;
                        } else {
                            return true;
                        }
                    }
                }
            }
        }

        protected boolean canEqual(Object other) {
            return other instanceof MoonBlessItem;
        }

        public int hashCode() {
            int PRIME = 59;
            int result = 1;
            result = result * PRIME + this.getId();
            Object $item = this.getItem();
            result = result * PRIME + ($item == null ? 43 : $item.hashCode());
            result = result * PRIME + this.getGoldValue();
            Object $bonus = this.getBonus();
            result = result * PRIME + ($bonus == null ? 43 : $bonus.hashCode());
            // floatToIntBits feeds in the float's exact bits; for example, 0.5f contributes
            // 0x3F000000 before the next multiplication.
            result = result * PRIME + Float.floatToIntBits(this.getProDouble());
            result = result * PRIME + this.getGoldValue_BFShare();
            result = result * PRIME + this.getBack();
            return result;
        }

        public String toString() {
            return "MoonBlessTemplate.MoonBlessItem(id=" + this.getId() + ", item=" + this.getItem() + ", goldValue=" + this.getGoldValue() + ", bonus=" + this.getBonus() + ", proDouble=" + this.getProDouble() + ", goldValue_BFShare=" + this.getGoldValue_BFShare() + ", back=" + this.getBack() + ")";
        }
    }
}
