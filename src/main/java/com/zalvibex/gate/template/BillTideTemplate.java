/*
 * Runs the inherited ban-time check first, then sets index 2 of both ban time arrays to
 * startTimeOfDay.
 */
package com.zalvibex.gate.template;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = false)
public class BillTideTemplate extends BannedTemplate {

    @Override
    public void check() {
        super.check();
        banSysStartTimeOfDay[2] = startTimeOfDay;
        banSysEndTimeOfDay[2] = startTimeOfDay;
    }
}
