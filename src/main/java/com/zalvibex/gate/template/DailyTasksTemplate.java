/*
 * Daily task config row. check builds fixed rewards from the comma-separated reward string and
 * resolves each dropGroup id to a DropTemplate through TemplateService, so drop templates must
 * already be registered or check throws. randomDrop later rolls every resolved pool and merges the
 * results.
 */
package com.zalvibex.gate.template;

import com.zalvibex.bonus.model.BonusInfo;
import lombok.Data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@Data
public class DailyTasksTemplate implements JsonTemplate {
    private int id;
    private String reward;
    private int boxType;
    private int refreshType;
    private String qudaoID;
    @Seperator(",")
    private int[] tesktype;
    @Seperator(",")
    private int[] teskaim;
    @Seperator(",")
    private int[] aimvalue;
    @Seperator(",")
    private int[] dropGroup;

    private List<BonusInfo> bonuses;
    /** 掉落池*/
    private List<DropTemplate> dropTemps;

    @Override
    public int getId() {
        return id;
    }
    @Override
    public void check() {
        // An empty channel id becomes "default"; a null one is left as is.
        if("".equals(qudaoID)) qudaoID = "default";
        bonuses = new ArrayList<>();
        //固定奖励配置
        String[] split = reward.split("\\,");
        for (String part : split) {
            BonusInfo bonusInfo = new BonusInfo(part);
            bonuses.add(bonusInfo);
        }
        //掉落池
        dropTemps = new ArrayList<>();
        // Every id must be positive and exist as a DropTemplate; either failure throws
        // IllegalArgumentException.
        for (int id : dropGroup) {
            if (id<=0){
                throw new IllegalArgumentException("DailyTasksTemplate data error, dropGroup wrong :"+Arrays.toString(dropGroup));
            }
            DropTemplate temp = TemplateService.INSTANCE.getTemplate(DropTemplate.class,id);
            if (temp == null){
                throw new IllegalArgumentException("DropTemplate is null, drop id not exist :"+id);
            }
            dropTemps.add(temp);
        }
        // A task must grant something: fixed bonuses or at least one drop pool.
        if (dropTemps.isEmpty() && bonuses.isEmpty()){
            throw new IllegalArgumentException("bonuses and  dropTemps is null,taskId :"+this.id);
        }
    }

    /**
     * 随机掉落
     * 随机系数固定为1
     *
     * @return 随机list
     */
    public List<BonusInfo> randomDrop() {
        // The coefficient is fixed at 1; null is returned only when check has not yet built
        // dropTemps.
        double coeff = 1D;
        if (dropTemps == null) return null;
        List<BonusInfo> bonusInfos = new ArrayList<>();
        for (DropTemplate temp : dropTemps) {
            List<BonusInfo> randomBonus = temp.randomBonus(coeff);
            // Pools that roll nothing are skipped, so after check the result can be empty but not
            // null.
            if(randomBonus==null || randomBonus.isEmpty()) continue;
            bonusInfos.addAll(randomBonus);
        }
        return bonusInfos;
    }
}
