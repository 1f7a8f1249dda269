/*
 * Holds one item configuration record that is loaded through setters and then completed by
 * check(). check() derives three fields from the loaded ones: the resolved itemType, a mail
 * display string and the parsed sell bonus. check() must run after every setter call, because
 * those derived getters return their unset values until then, and equals and hashCode include the
 * derived fields. For item types marked unique, check() also writes this item's id into the shared
 * type constant, so any other code reading that constant sees the id.
 */
package com.zalvibex.gate.template;

import com.zalvibex.bonus.constants.BonusConstants;
import com.zalvibex.bonus.model.BonusInfo;
import com.zalvibex.common.ItemConst;
import com.zalvibex.util.StringUtils;

public class ItemTemplate implements JsonTemplate {
    private int itemid;
    private int functionType;
    private int parameterType;
    private int unlockGiveNum;
    private int giveMinVip;
    private int buyPrice;
    private int upLimit;
    private String sellPrice;
    private int defaultSellNum;
    private String nameLanguage;
    /**
     * Derived by check() from functionType; left unresolved when functionType is 0.
     */
    private ItemConst.ItemType itemType;
    /**
     * Filled by check() from an item bonus of this item with count 1.
     */
    private String mailName;
    /**
     * Parsed by check() from sellPrice; left unset when sellPrice is empty.
     */
    private BonusInfo sellBonusInfo;

    public void check() {
        // A functionType of 0 skips the lookup, so itemType keeps its previous value (null on a
        // fresh instance) and no error is raised.
        if (this.functionType != 0) {
            this.itemType = ItemConst.ItemType.valueOf(this.functionType);
            // A null from valueOf is treated as an unknown code and rejected; the message embeds
            // toString(), which at this point already shows the null itemType along with every
            // loaded field.
            if (this.itemType == null) {
                throw new IllegalArgumentException("Bad item type:" + this);
            }

            // The id is stored on the shared type constant rather than on this template, so if two
            // templates resolve to the same unique type, the one checked last decides the itemId
            // every reader of that constant sees.
            if (this.itemType.isUnique()) {
                this.itemType.itemId = this.itemid;
            }
        }

        // Built for every item, typed or not, from an ITEM bonus keyed by getId(), which is the
        // same value as itemid, with a count of 1.
        this.mailName = (new BonusInfo(BonusConstants.BonusType.ITEM.getIndex(), this.getId(), 1, false)).toMailStringCountZero();
        // An empty sellPrice leaves sellBonusInfo unset instead of parsing it, so callers must
        // expect no sell bonus for such items.
        if (!StringUtils.isEmpty(this.sellPrice)) {
            this.sellBonusInfo = new BonusInfo(this.sellPrice);
        }
    }

    /**
     * Satisfies JsonTemplate with itemid, so getId() and getItemid() always agree.
     */
    public int getId() {
        return this.itemid;
    }

    public int getItemid() {
        return this.itemid;
    }

    public int getFunctionType() {
        return this.functionType;
    }

    public int getParameterType() {
        return this.parameterType;
    }

    public int getUnlockGiveNum() {
        return this.unlockGiveNum;
    }

    public int getGiveMinVip() {
        return this.giveMinVip;
    }

    public int getBuyPrice() {
        return this.buyPrice;
    }

    public int getUpLimit() {
        return this.upLimit;
    }

    public String getSellPrice() {
        return this.sellPrice;
    }

    public int getDefaultSellNum() {
        return this.defaultSellNum;
    }

    public String getNameLanguage() {
        return this.nameLanguage;
    }

    public ItemConst.ItemType getItemType() {
        return this.itemType;
    }

    public String getMailName() {
        return this.mailName;
    }

    public BonusInfo getSellBonusInfo() {
        return this.sellBonusInfo;
    }

    public void setItemid(int itemid) {
        this.itemid = itemid;
    }

    public void setFunctionType(int functionType) {
        this.functionType = functionType;
    }

    public void setParameterType(int parameterType) {
        this.parameterType = parameterType;
    }

    public void setUnlockGiveNum(int unlockGiveNum) {
        this.unlockGiveNum = unlockGiveNum;
    }

    public void setGiveMinVip(int giveMinVip) {
        this.giveMinVip = giveMinVip;
    }

    public void setBuyPrice(int buyPrice) {
        this.buyPrice = buyPrice;
    }

    public void setUpLimit(int upLimit) {
        this.upLimit = upLimit;
    }

    public void setSellPrice(String sellPrice) {
        this.sellPrice = sellPrice;
    }

    public void setDefaultSellNum(int defaultSellNum) {
        this.defaultSellNum = defaultSellNum;
    }

    public void setNameLanguage(String nameLanguage) {
        this.nameLanguage = nameLanguage;
    }

    /**
     * Setting itemType directly does not write itemId into a unique type constant; only check()
     * does that.
     */
    public void setItemType(ItemConst.ItemType itemType) {
        this.itemType = itemType;
    }

    public void setMailName(String mailName) {
        this.mailName = mailName;
    }

    public void setSellBonusInfo(BonusInfo sellBonusInfo) {
        this.sellBonusInfo = sellBonusInfo;
    }

    /**
     * Compares all thirteen fields, the derived ones included, so a checked template and an
     * unchecked copy of the same record differ whenever check() filled in a value the copy lacks.
     */
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof ItemTemplate)) {
            return false;
        } else {
            ItemTemplate other = (ItemTemplate)o;
            // Symmetry guard: the other side's canEqual may reject this class even though the
            // instanceof test above passed.
            if (!other.canEqual(this)) {
                return false;
            } else if (this.getItemid() != other.getItemid()) {
                return false;
            } else if (this.getFunctionType() != other.getFunctionType()) {
                return false;
            } else if (this.getParameterType() != other.getParameterType()) {
                return false;
            } else if (this.getUnlockGiveNum() != other.getUnlockGiveNum()) {
                return false;
            } else if (this.getGiveMinVip() != other.getGiveMinVip()) {
                return false;
            } else if (this.getBuyPrice() != other.getBuyPrice()) {
                return false;
            } else if (this.getUpLimit() != other.getUpLimit()) {
                return false;
            } else {
                Object this$sellPrice = this.getSellPrice();
                Object other$sellPrice = other.getSellPrice();
                if (this$sellPrice == null) {
                    if (other$sellPrice != null) {
                        return false;
                    }
                } else if (!this$sellPrice.equals(other$sellPrice)) {
                    return false;
                }

                if (this.getDefaultSellNum() != other.getDefaultSellNum()) {
                    return false;
                } else {
                    Object this$nameLanguage = this.getNameLanguage();
                    Object other$nameLanguage = other.getNameLanguage();
                    if (this$nameLanguage == null) {
                        if (other$nameLanguage != null) {
                            return false;
                        }
                    } else if (!this$nameLanguage.equals(other$nameLanguage)) {
                        return false;
                    }

                    Object this$itemType = this.getItemType();
                    Object other$itemType = other.getItemType();
                    if (this$itemType == null) {
                        if (other$itemType != null) {
                            return false;
                        }
                    } else if (!this$itemType.equals(other$itemType)) {
                        return false;
                    }

                    Object this$mailName = this.getMailName();
                    Object other$mailName = other.getMailName();
                    if (this$mailName == null) {
                        if (other$mailName != null) {
                            return false;
                        }
                    } else if (!this$mailName.equals(other$mailName)) {
                        return false;
                    }

                    Object this$sellBonusInfo = this.getSellBonusInfo();
                    Object other$sellBonusInfo = other.getSellBonusInfo();
                    if (this$sellBonusInfo == null) {
                        if (other$sellBonusInfo != null) {
                            return false;
                        }
                    } else if (!this$sellBonusInfo.equals(other$sellBonusInfo)) {
                        return false;
                    }

                    return true;
                }
            }
        }
    }

    protected boolean canEqual(Object other) {
        return other instanceof ItemTemplate;
    }

    /**
     * Mixes every field in the same order as equals, multiplying by 59 at each step, with object
     * fields contributing 43 when null; for itemid 5 and functionType 0 the first two steps give
     * 1*59+5 = 64 and 64*59+0 = 3776.
     */
    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        result = result * PRIME + this.getItemid();
        result = result * PRIME + this.getFunctionType();
        result = result * PRIME + this.getParameterType();
        result = result * PRIME + this.getUnlockGiveNum();
        result = result * PRIME + this.getGiveMinVip();
        result = result * PRIME + this.getBuyPrice();
        result = result * PRIME + this.getUpLimit();
        Object $sellPrice = this.getSellPrice();
        result = result * PRIME + ($sellPrice == null ? 43 : $sellPrice.hashCode());
        result = result * PRIME + this.getDefaultSellNum();
        Object $nameLanguage = this.getNameLanguage();
        result = result * PRIME + ($nameLanguage == null ? 43 : $nameLanguage.hashCode());
        Object $itemType = this.getItemType();
        result = result * PRIME + ($itemType == null ? 43 : $itemType.hashCode());
        Object $mailName = this.getMailName();
        result = result * PRIME + ($mailName == null ? 43 : $mailName.hashCode());
        Object $sellBonusInfo = this.getSellBonusInfo();
        result = result * PRIME + ($sellBonusInfo == null ? 43 : $sellBonusInfo.hashCode());
        return result;
    }

    public String toString() {
        return "ItemTemplate(itemid=" + this.getItemid() + ", functionType=" + this.getFunctionType() + ", parameterType=" + this.getParameterType() + ", unlockGiveNum=" + this.getUnlockGiveNum() + ", giveMinVip=" + this.getGiveMinVip() + ", buyPrice=" + this.getBuyPrice() + ", upLimit=" + this.getUpLimit() + ", sellPrice=" + this.getSellPrice() + ", defaultSellNum=" + this.getDefaultSellNum() + ", nameLanguage=" + this.getNameLanguage() + ", itemType=" + this.getItemType() + ", mailName=" + this.getMailName() + ", sellBonusInfo=" + this.getSellBonusInfo() + ")";
    }
}
