/*
 * Holds one growth-fund configuration record: an integer id, two BonusInfo rewards and an integer
 * vipgrade. The record is filled through its setters and read through its getters. check() derives
 * and validates nothing, so the record is exactly what was set. Equality and hashing cover all
 * four fields, compare the two rewards with their own equals, and treat two nulls as equal.
 */
package com.zalvibex.gate.template;

import com.zalvibex.bonus.model.BonusInfo;

public class GrowthFundTemplate implements JsonTemplate {
    private int id;
    private BonusInfo growup;
    private BonusInfo vipgrowup;
    private int vipgrade;

    /**
     * Empty, so no field is validated or derived after loading; a record with null rewards or a
     * zero id passes unchanged.
     */
    public void check() {
    }

    public int getId() {
        return this.id;
    }

    public BonusInfo getGrowup() {
        return this.growup;
    }

    public BonusInfo getVipgrowup() {
        return this.vipgrowup;
    }

    public int getVipgrade() {
        return this.vipgrade;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setGrowup(BonusInfo growup) {
        this.growup = growup;
    }

    public void setVipgrowup(BonusInfo vipgrowup) {
        this.vipgrowup = vipgrowup;
    }

    public void setVipgrade(int vipgrade) {
        this.vipgrade = vipgrade;
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof GrowthFundTemplate)) {
            return false;
        } else {
            GrowthFundTemplate other = (GrowthFundTemplate)o;
            // Asking the other object's canEqual keeps equality symmetric when a subclass
            // overrides canEqual to reject plain instances.
            if (!other.canEqual(this)) {
                return false;
            } else if (this.getId() != other.getId()) {
                return false;
            } else {
                Object this$growup = this.getGrowup();
                Object other$growup = other.getGrowup();
                // Two null rewards count as equal; a null and a non-null reward never do.
                if (this$growup == null) {
                    if (other$growup != null) {
                        return false;
                    }
                } else if (!this$growup.equals(other$growup)) {
                    return false;
                }

                Object this$vipgrowup = this.getVipgrowup();
                Object other$vipgrowup = other.getVipgrowup();
                if (this$vipgrowup == null) {
                    if (other$vipgrowup != null) {
                        return false;
                    }
                } else if (!this$vipgrowup.equals(other$vipgrowup)) {
                    return false;
                }

                if (this.getVipgrade() != other.getVipgrade()) {
                    return false;
                } else {
                    return true;
                }
            }
        }
    }

    protected boolean canEqual(Object other) {
        return other instanceof GrowthFundTemplate;
    }

    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        result = result * PRIME + this.getId();
        Object $growup = this.getGrowup();
        // A null reward adds the constant 43, so null fields still move the hash; with id 1 and
        // growup null the running value goes 1 → 1*59+1 = 60 → 60*59+43 = 3583 before the
        // vipgrowup step.
        result = result * PRIME + ($growup == null ? 43 : $growup.hashCode());
        Object $vipgrowup = this.getVipgrowup();
        result = result * PRIME + ($vipgrowup == null ? 43 : $vipgrowup.hashCode());
        result = result * PRIME + this.getVipgrade();
        return result;
    }

    public String toString() {
        return "GrowthFundTemplate(id=" + this.getId() + ", growup=" + this.getGrowup() + ", vipgrowup=" + this.getVipgrowup() + ", vipgrade=" + this.getVipgrade() + ")";
    }
}
