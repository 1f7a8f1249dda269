/*
 * Loads the game's JSON configuration tables at startup and builds lookup indexes over them for
 * the rest of the server. startup first parses every table into allTemps, keyed by template class
 * and then by id. It then runs derived passes that read those maps back through getMap and regroup
 * or sort them by room, channel, type or rank. Getters only read these structures, so startup must
 * finish before any getter is called. The static INSTANCE is set as startup begins, and the static
 * loadInner and jsonPath must be set before it runs.
 */
package com.zalvibex.gate.template;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalvibex.bonus.constants.BonusConstants;
import com.zalvibex.bonus.model.BonusInfo;
import com.zalvibex.common.DirtFilterService;
import com.zalvibex.common.Loggers;
import com.zalvibex.service.Service;
import com.zalvibex.util.FileUtil;
import com.zalvibex.util.StringUtils;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@Getter
@Setter
@EqualsAndHashCode
@ToString
public class TemplateService implements Service {
    /**
     * Assigned at the very beginning of startup, so it can be read while the tables are still
     * loading.
     */
    public static TemplateService INSTANCE;
    /**
     * Chooses which FileUtil loader load(String) uses; it is read on every load call, so it must
     * be set before startup.
     */
    public static boolean loadInner = false;
    public static String jsonPath = "json/";
    /**
     * Holds one map per template class, from template id to parsed template; load fills it and
     * getMap reads it.
     */
    private Map<Class<? extends JsonTemplate>, Map<Integer, ? extends JsonTemplate>> allTemps;
    private Map<String, ConstTemplate> consts;
    private DirtFilterService dirtFilterService;
    private String[] initIcons;
    private List<BonusInfo> initBonuses;
    private Map<Integer, List<CheckInTemplate>> checkInTemps;
    /**
     * Keyed by room id, then by week-day value taken from getWeekEnumerat; each list is sorted by
     * start time of day.
     */
    private Map<Integer, Map<Integer, List<FishMatchTimeTemplate>>> roomMatchMap = new HashMap<>();
    private Map<Integer, List<FishMatchBalloonTemplate>> roomMatchBalloons;
    private Map<Integer, List<FishMatchQuestTemplate>> roomMatchQuests;
    /**
     * For each room, holds one entry per rank with rewardType 1, built by initRoomMatchTemps.
     */
    protected Map<Integer, List<FishMatchBonusTemplate>> matchBonuses;
    protected Map<Integer, List<FishMatchBonusTemplate>> replaceMatchBonuses;
    /**
     * Holds, for each room, the rankingMax of the rewardType 1 template with the highest
     * rankingMin.
     */
    protected Map<Integer, Integer> matchMaxRank;
    /**
     * Unlike most indexes, this map is created at field initialisation and is not recreated by
     * startup.
     */
    protected Map<Integer, GrowthFundTemplate> growthFundTemps = new HashMap<>();
    private Map<Integer, List<BillTideTemplate>> billTideMap = new HashMap<>();
    protected List<BillValueTemplate> billValueTemplates;
    /**
     * Maps an item bonus id to a pair of that id and its decay rate, read from the dropProDecay
     * constant.
     */
    protected Map<Integer, int[]> itemDropDecay;
    protected Map<Integer, Map<Integer, LimitTemplate>> itemLimits;
    protected List<FuliTemplate> fuliTemplates;
    protected Map<String, Map<String, Integer>> billPointMap;
    /**
     * Keyed by channel (QudaoID), then task type, and holds the ids of the daily tasks of that
     * type.
     */
    Map<String, Map<Integer, Set<Integer>>> taskTypeSet;
    Map<String, Map<Integer, DailyTasksTemplate>> tasksByChannel;
    Map<Integer, String> idToShop;
    /**
     * Holds the largest check-in type seen; getCheckInTemplate clamps larger ids down to it.
     */
    private int checkInTypeMaxNum = 0;
    private int shareBonusMax = 0;

    @Override
    public String getId() {
        return "TemplateService";
    }

    @Override
    public void startup() throws Exception {
        // Published before loading, so other code that reads INSTANCE during startup sees a partly
        // built service.
        TemplateService.INSTANCE = this;
        // Every table is parsed before the derived passes below, because each pass reads these
        // maps through getMap and would get null for a class not yet loaded.
        this.allTemps = new HashMap<>();
        this.load(ItemTemplate.class, "ConfItem.json");
        this.load(BrokeTemplate.class, "ConfCompenGold.json");
        this.load(DropTemplate.class, "ConfDrop.json");
        this.load(PlayerLevelTemplate.class, "ConfRoleUp.json");
        this.load(MoonBlessTemplate.class, "ConfMoonBless.json");
        this.load(CannonTemplate.class, "ConfWeapon.json");
        this.load(PlayerVipLevelTemplate.class, "ConfVIPUp.json");
        this.load(CheckInTemplate.class, "ConfSignIn.json");
        this.load(ChargeCardTemplate.class, "ConfNobleCard.json");
        this.load(ShopTemplate.class, "ConfShop.json");
        this.load(ArenaTemplate.class, "ConfArena.json");
        this.load(FishRoomTemplate.class, "ConfRoomRules.json");
        this.load(NoticeTemplate.class, "ConfLed.json");
        this.load(ExchangeTemplate.class, "ConfExchange.json");
        this.load(FishMatchTimeTemplate.class, "ConfCompetitionBillTime.json");
        this.load(FishMatchBonusTemplate.class, "ConfCompetitionBillReward.json");
        this.load(FishMatchBalloonTemplate.class, "ConfAirBalloon.json");
        this.load(FishMatchQuestTemplate.class, "ConfCompetitionBillTarget.json");
        this.load(ShareBonusTemplate.class, "ConfSevenDay.json");
        this.load(RmbDescTemplate.class, "ConfRMBDes.json");
        this.load(FireLevelTemplate.class, "ConfCannonUnlock.json");
        this.load(BillTideTemplate.class, "ConfBillTideTime.json");
        this.load(BillValueTemplate.class, "ConfBasicsBillValue.json");
        this.load(RMBActivitiesTemplate.class, "ConfRMBActivities.json");
        this.load(LimitTemplate.class, "ConfItemUpLimit.json");
        this.load(FreeGoldAdvTemplate.class, "ConfFreeGoldAdv.json");
        this.load(FuliTemplate.class, "ConfWelfare.json");
        this.load(DailyTasksTemplate.class, "ConfDailyTesks.json");
        this.load(RankListTemplate.class, "ConfRankList.json");
        this.load(RedeemCodeTemplate.class, "ConfRedeemCode.json");
        this.load(BillPointTemplate.class, "ConfBillPoint.json");
        // Derived indexes follow; initIdToShop, for example, needs the card, shop and RMB activity
        // tables loaded above.
        this.loadCheckInTemps();
        this.initRoomMatchTemps();
        this.initBillTemps();
        this.loadConst();
        this.initLimit();
        this.loadLevels();
        this.afterLoad();
        this.initGrowthFund();
        this.initTaskTypeSet();
        this.initIdToShop();
        this.initChannelTasks();
        this.initBillPoint();
    }

    private void initChannelTasks() {
        // Groups daily tasks by channel, then by task id; getAllTaskByChannel falls back to the
        // "default" channel group.
        this.tasksByChannel = new HashMap<>();
        Map<Integer, DailyTasksTemplate> map = getMap(DailyTasksTemplate.class);

        for (DailyTasksTemplate task : map.values()) {
            Map<Integer, DailyTasksTemplate> integerDailyTasksTemplateMap = tasksByChannel.get(task.getQudaoID());
            if (integerDailyTasksTemplateMap == null) {
                integerDailyTasksTemplateMap = new HashMap<>();
                tasksByChannel.put(task.getQudaoID(), integerDailyTasksTemplateMap);
            }
            integerDailyTasksTemplateMap.put(task.getId(), task);
        }

    }

    private void initBillPoint() {
        // Builds app id to bill point to shop item id from the BillPointTemplate table.
        this.billPointMap = new HashMap<>();
        Map<Integer, BillPointTemplate> map = getMap(BillPointTemplate.class);
        for (BillPointTemplate item : map.values()) {
            Map<String, Integer> appMap = billPointMap.get(item.getAppID());
            if (appMap == null) {
                appMap = new HashMap<>();
                billPointMap.put(item.getAppID(), appMap);
            }
            // If two rows share an app id and bill point, the one visited last wins.
            appMap.put(item.getBillPoint(), item.getShopItem());
        }
    }

    public int getGoodIdByAppIDAndBillPoint(String appId, String billPoint) {
        // Reads the table built by initBillPoint and returns 0 when either the app id or the bill
        // point has no entry.
        Map<String, Integer> stringIntegerMap = this.billPointMap.get(appId);
        if (stringIntegerMap == null) return 0;
        Integer goodId = stringIntegerMap.get(billPoint);
        if (goodId == null) return 0;
        return goodId;
    }

    private void initIdToShop() {
        // Tables are written in order card, shop, activity, so an id found in several tables ends
        // up with the type of the last one.
        idToShop = new HashMap<>();
        Map<Integer, ChargeCardTemplate> cardMap = getMap(ChargeCardTemplate.class);
        for (Integer i : cardMap.keySet()) {
            idToShop.put(i, "card");
        }
        Map<Integer, ShopTemplate> shopMap = getMap(ShopTemplate.class);
        for (Integer i : shopMap.keySet()) {
            idToShop.put(i, "shop");
        }

        Map<Integer, RMBActivitiesTemplate> activityMap = getMap(RMBActivitiesTemplate.class);
        for (Integer i : activityMap.keySet()) {
            // Activity id 301 is tagged "gift"; every other activity id is tagged "limitGift".
            if (i == 301) {
                idToShop.put(i, "gift");
                continue;
            }
            idToShop.put(i, "limitGift");

        }
    }

    public String getShopTypeById(int goodId) {
        // Returns null for an id not found in any of the three tables.
        return idToShop.get(goodId);
    }

    public void loadLevels() throws Exception {
        // Links fire levels into a chain ordered by cannon level. For cannon levels 1, 5 and 10,
        // level 5 gets 1 as its previous template and 10 as its next; the first has no previous
        // and the last has no next.
        List<FireLevelTemplate> list = new ArrayList<>(this.getMap(FireLevelTemplate.class).values());
        list.sort(Comparator.comparing(FireLevelTemplate::getCannonlevel));
        FireLevelTemplate before = null;
        for (FireLevelTemplate temp : list) {
            if (before != null) {
                before.setNextTemp(temp);
                temp.setBeforeTemp(before);
            }
            before = temp;
        }
    }


    private void initTaskTypeSet() {
        taskTypeSet = new HashMap<>();
        this.getMap(DailyTasksTemplate.class).values().forEach(t -> {
            // The channel map is created even when the task has no types, so every channel with a
            // task gets an entry.
            Map<Integer, Set<Integer>> integerSetMap = taskTypeSet.get(t.getQudaoID());
            if (integerSetMap == null) {
                integerSetMap = new HashMap<>();
                taskTypeSet.put(t.getQudaoID(), integerSetMap);
            }
            int[] taskType = t.getTesktype();
            if (taskType != null) {
                // A task with several types is added to the id set of each one. For types {2, 5},
                // its id goes into both sets 2 and 5.
                for (int i : taskType) {
                    Set<Integer> taskIds = integerSetMap.get(i);
                    if (taskIds == null) {
                        taskIds = new HashSet<>();
                        integerSetMap.put(i, taskIds);
                    }
                    taskIds.add(t.getId());
                }
            }

        });
    }

    private void initLimit() {
        this.itemLimits = new HashMap<>();
        for (LimitTemplate temp : this.getMap(LimitTemplate.class).values()) {
            // Indexed by limit type, then by the bonus id of the template's max-number bonus;
            // findLimit reads it with the same two keys.
            Map<Integer, LimitTemplate> temps = this.itemLimits.computeIfAbsent(temp.getType(), i -> new HashMap<>());
            temps.put(temp.getMaxNumBonus().getBonusId(), temp);
        }
        // Welfare templates are kept in ascending id order.
        this.fuliTemplates = new ArrayList<>(this.getMap(FuliTemplate.class).values());
        Collections.sort(this.fuliTemplates, Comparator.comparing(FuliTemplate::getId));
    }

    private void initBillTemps() {
        this.billTideMap = new HashMap<>();
        for (BillTideTemplate temp : this.getMap(BillTideTemplate.class).values()) {
            // Groups bill tide templates by room id, then sorts each room's list by start time of
            // day.
            List<BillTideTemplate> templates = this.billTideMap.computeIfAbsent(temp.getRoomId(), ArrayList::new);
            templates.add(temp);
        }

        this.billTideMap.values().forEach(l -> l.sort(Comparator.comparing(BannedTemplate::getStartTimeOfDay)));
        this.billValueTemplates = new ArrayList<>(this.getMap(BillValueTemplate.class).values());
        // Sorted by bill range in descending order, so the largest range comes first.
        Collections.sort(this.billValueTemplates, Comparator.comparing(BillValueTemplate::getBillRange).reversed());
    }

    /**
     * 初始化成长基金
     */
    private void initGrowthFund() {
        // Only fire levels with a non-empty growup string produce a growth fund template. The
        // template is stored under the fire level's id and copies its growup bonus, VIP growup
        // bonus and VIP grade.
        Map<Integer, FireLevelTemplate> fireLevelTemplateMap = getMap(FireLevelTemplate.class);
        if (fireLevelTemplateMap == null) {
            return;
        }
        Set<Integer> keySet = fireLevelTemplateMap.keySet();
        for (Integer key : keySet) {
            FireLevelTemplate fireLevelTemplate = fireLevelTemplateMap.get(key);
            if (StringUtils.isEmpty(fireLevelTemplate.getGrowup())) {
                continue;
            }
            GrowthFundTemplate growthFundTemplate = new GrowthFundTemplate();
            growthFundTemplate.setId(fireLevelTemplate.getId());
            growthFundTemplate.setGrowup(fireLevelTemplate.getGrowupBonus());
            growthFundTemplate.setVipgrowup(fireLevelTemplate.getVipgrowupBonus());
            growthFundTemplate.setVipgrade(fireLevelTemplate.getVipgrade());
            this.growthFundTemps.put(fireLevelTemplate.getId(), growthFundTemplate);
        }
    }

    /**
     * Needs at least one ShareBonusTemplate: the Optional from max is unwrapped with get, which
     * throws when the stream is empty.
     */
    private void afterLoad() {
        // 分享奖励模板中的最大 id
        this.shareBonusMax = this.getMap(ShareBonusTemplate.class).values().stream().max(Comparator.comparing(ShareBonusTemplate::getId)).get().getId();
    }

    private void initRoomMatchTemps() {
        this.roomMatchMap = new HashMap<>();
        for (FishMatchTimeTemplate temp : this.getMap(FishMatchTimeTemplate.class).values()) {
            // A match time template is added once for each value in its week enumeration. A
            // template with values {1, 3} appears in the lists for 1 and 3 of its room.
            Map<Integer, List<FishMatchTimeTemplate>> subMap = this.roomMatchMap.computeIfAbsent(temp.getRoomId(), HashMap::new);
            for (int i : temp.getWeekEnumerat()) {
                List<FishMatchTimeTemplate> list = subMap.computeIfAbsent(i, ArrayList::new);
                list.add(temp);
            }
        }
        this.roomMatchMap.values().forEach(m -> m.values().forEach(l -> l.sort(Comparator.comparing(BannedTemplate::getStartTimeOfDay))));
        this.roomMatchBalloons = new HashMap<>();
        for (FishMatchBalloonTemplate temp : this.getMap(FishMatchBalloonTemplate.class).values()) {
            List<FishMatchBalloonTemplate> templates = this.roomMatchBalloons.computeIfAbsent(temp.getRoomId(), ArrayList::new);
            templates.add(temp);
        }
        // Balloon lists are sorted by enter time; the quest lists built next keep map iteration
        // order.
        this.roomMatchBalloons.values().forEach(l -> l.sort(Comparator.comparing(FishMatchBalloonTemplate::getEnterTime)));
        this.roomMatchQuests = new HashMap<>();
        for (FishMatchQuestTemplate temp : this.getMap(FishMatchQuestTemplate.class).values()) {
            List<FishMatchQuestTemplate> templates = this.roomMatchQuests.computeIfAbsent(temp.getRoomId(), ArrayList::new);
            templates.add(temp);
        }
        this.matchBonuses = new HashMap<>();
        Map<Integer, List<FishMatchBonusTemplate>> bonusMap = new HashMap<>();
        for (FishMatchBonusTemplate temp : this.getMap(FishMatchBonusTemplate.class).values()) {
            // Only rewardType 1 rows go into matchBonuses; rewardType 2 rows are handled by the
            // second pass below.
            if (temp.getRewardType() != 1) {
                continue;
            }
            List<FishMatchBonusTemplate> list = bonusMap.computeIfAbsent(temp.getRoomId(), ArrayList::new);
            list.add(temp);
        }
        bonusMap.values().forEach(l -> l.sort(Comparator.comparing(FishMatchBonusTemplate::getRankingMin)));
        this.matchMaxRank = new HashMap<>();
        // Expands each room's rank ranges into one list entry per rank. With A covering ranks 1–3
        // and B covering 4–10, the list is A,A,A,B×7. When ranges start at 1 and leave no gaps,
        // index rank-1 holds the template for that rank.
        bonusMap.entrySet().forEach(e -> {
            List<FishMatchBonusTemplate> array = new ArrayList<>();
            e.getValue().forEach(t -> {
                for (int rank = t.getRankingMin(); rank <= t.getRankingMax(); ++rank) {
                    array.add(t);
                }
            });
            this.matchBonuses.put(e.getKey(), array);
            // The last entry comes from the range with the highest rankingMin, so in the example
            // above the max rank is 10.
            this.matchMaxRank.put(e.getKey(), array.get(array.size() - 1).getRankingMax());
        });
        this.replaceMatchBonuses = new HashMap<>();
        // Same expansion for rewardType 2 rows into replaceMatchBonuses; no max rank is recorded
        // for these.
        Map<Integer, List<FishMatchBonusTemplate>> bonusMap1 = new HashMap<>();
        for (FishMatchBonusTemplate temp : this.getMap(FishMatchBonusTemplate.class).values()) {
            if (temp.getRewardType() != 2) {
                continue;
            }
            List<FishMatchBonusTemplate> list = bonusMap1.computeIfAbsent(temp.getRoomId(), ArrayList::new);
            list.add(temp);
        }
        bonusMap1.values().forEach(l -> l.sort(Comparator.comparing(FishMatchBonusTemplate::getRankingMin)));
        bonusMap1.entrySet().forEach(e -> {
            List<FishMatchBonusTemplate> array = new ArrayList<>();
            e.getValue().forEach(t -> {
                for (int rank = t.getRankingMin(); rank <= t.getRankingMax(); ++rank) {
                    array.add(t);
                }
            });
            this.replaceMatchBonuses.put(e.getKey(), array);
        });
    }

    private void loadCheckInTemps() throws Exception {
        this.checkInTemps = new HashMap<>();
        // Groups check-in templates by type and tracks the largest type. Each list is then sorted
        // by times, so position times-1 holds the entry for the nth check-in.
        this.getMap(CheckInTemplate.class).values().forEach(template -> {
            int type = template.getType();
            if (type > this.checkInTypeMaxNum) {
                checkInTypeMaxNum = type;
            }
            List<CheckInTemplate> list = this.checkInTemps.get(type);
            if (list == null) {
                list = new ArrayList<>();
                this.checkInTemps.put(template.getType(), list);
            }
            list.add(template);
        });
        this.checkInTemps.values().forEach(list -> Collections.sort(list, Comparator.comparing(CheckInTemplate::getTimes)));
    }

    public void initDirtyWords() throws Exception {
        // The same word array is passed as both DirtFilterService arguments.
        String[] words = FileUtil.loadDirtFile("SensitiveWord.txt");
        this.dirtFilterService = new DirtFilterService(words, words);
    }

    public <T extends JsonTemplate> void load(Class<T> clazz, String file) throws Exception {
        // The empty map is registered before parsing, so a parse failure leaves a partial map in
        // allTemps. A duplicate id replaces the row parsed earlier.
        Map<Integer, T> map = new HashMap<>();
        this.allTemps.put(clazz, map);
        JSONArray arr = this.load(file);
        arr.forEach(obj -> {
            T temp = JsonTemplate.parse(clazz, (JSONObject) obj);
            map.put(temp.getId(), temp);
        });
    }

    public int getIntConst(String key) {
        ConstTemplate template = this.getConstTemp(key);
        // A missing key gives 0 here, "" from getStrConst and 0.0f from getFloatConst.
        return template == null ? 0 : template.getIntValue();
    }

    public ConstTemplate getConstTemp(String key) {
        return this.consts.get(key);
    }

    public String getStrConst(String key) {
        ConstTemplate template = this.getConstTemp(key);
        return template == null ? "" : template.getValue();
    }

    public float getFloatConst(String key) {
        ConstTemplate template = this.getConstTemp(key);
        return template == null ? 0.0f : template.getFloatValue();
    }

    public <T extends JsonTemplate> Map<Integer, T> getMap(Class<T> clazz) {
        // Unchecked cast over allTemps; it returns null for a class that load never registered.
        return (Map<Integer, T>) (Map) this.allTemps.get(clazz);
    }

    public <T extends JsonTemplate> T getTemplate(Class<T> clazz, int id) {
        Map<Integer, T> map = this.getMap(clazz);
        // Gives null both for an unloaded class and for an unknown id.
        return map == null ? null : map.get(id);
    }

    /**
     * Parses the global constants keyed by string, then derives the icon list, the initial bonuses
     * and the item drop decay table from three of them.
     */
    public void loadConst() throws Exception {
        this.consts = new HashMap<>();
        JSONArray arr = this.load("ConfGlobalPar.json");
        arr.forEach(obj -> {
            ConstTemplate temp = JsonTemplate.parse(ConstTemplate.class, (JSONObject) obj);
            consts.put(temp.getKey(), temp);
        });
        this.initIcons = this.getStrConst("userHeadImage").split(",");
        this.initBonuses = BonusInfo.fromStrWithSplit(this.getStrConst("initItems"), ",");
        // dropProDecay is a JSON array of pairs: a bonus string at index 0 and an integer rate at
        // index 1.
        JSONArray array = JSONArray.parseArray(this.getStrConst("dropProDecay"));
        this.itemDropDecay = new HashMap<>();
        for (int i = 0; i < array.size(); ++i) {
            JSONArray sub = array.getJSONArray(i);
            BonusInfo bonusInfo = new BonusInfo(sub.getString(0));
            int rate = sub.getIntValue(1);
            // A non-item bonus throws and stops startup, because loadConst runs inside startup.
            if (bonusInfo.getType() != BonusConstants.BonusType.ITEM) {
                throw new IllegalArgumentException("物品掉落衰减配置的不是物品类型");
            }
            itemDropDecay.put(bonusInfo.getBonusId(), new int[]{bonusInfo.getBonusId(), rate});
        }
    }

    public JSONArray load(String path) throws Exception {
        // The file name is resolved under jsonPath, which is "json/" by default.
        path = TemplateService.jsonPath + path;
        return TemplateService.loadInner ? FileUtil.loadJsonFile(path) : FileUtil.loadOuterFile(path);
    }

    @Override
    public void shutdown() {
    }

    public ItemTemplate getItemTemplate(int id) {
        return this.getTemplate(ItemTemplate.class, id);
    }

    public CheckInTemplate getCheckInTemplate(int id, int times) {
        if (checkInTemps == null) return null;
        // Type ids above the largest configured type use that largest type's list.
        if (id > checkInTypeMaxNum) {
            id = checkInTypeMaxNum;
        }
        List<CheckInTemplate> checkInTemplates = checkInTemps.get(id);
        if (checkInTemplates == null) return null;
        try {
            // times is 1-based: times 1 returns the first entry by sort order. Any value outside 1
            // to the list size, 0 included, falls into the catch, which logs and returns null.
            return checkInTemplates.get(times - 1);
        } catch (IndexOutOfBoundsException e) {
            Loggers.gameLogger.error("The checkInTemplates is wrong!");
            return null;
        }
    }

    public int[] getArrConst(String key) {
        // Splits the string constant on commas into ints.
        return StringUtils.getIntArray(this.getStrConst(key), ",");
    }

    public JSONArray getJsonArrConst(String key) {
        return JSONArray.parseArray(this.getStrConst(key));
    }

    public int getAllOldExp(int level) {
        Map<Integer, PlayerLevelTemplate> playerLevelTemplateMap = getMap(PlayerLevelTemplate.class);
        if (playerLevelTemplateMap == null) {
            return 0;
        }
        int allExp = 0;
        Set<Integer> keySet = playerLevelTemplateMap.keySet();
        // Adds the exp of every level whose id is below the given level. For level 3 it sums ids 1
        // and 2; iteration order does not affect the total.
        for (Integer key : keySet) {
            PlayerLevelTemplate playerLevelTemplate = playerLevelTemplateMap.get(key);
            if (level > playerLevelTemplate.getId()) {
                allExp = allExp + playerLevelTemplate.getExp();
            }
        }
        return allExp;
    }

    /**
     * 找到配置文件中对于的的获得限制配置
     */
    public LimitTemplate findLimit(int reason, int bonusId) {
        // reason selects the limit-type map built in initLimit; null when either key has no entry.
        Map<Integer, LimitTemplate> map = itemLimits.get(reason);
        if (map == null) return null;
        return map.get(bonusId);
    }

    public GrowthFundTemplate getGrowthFunTemplateForArmLevel(int armLevel) {
        // Keyed by fire level id, so only levels with a growup string return a template.
        return growthFundTemps.get(armLevel);
    }

    public Set<Integer> getTaskSetByChannelAndType(String channelId, int taskType) {
        // A null or empty channel is read as "default", and a channel with no tasks also falls
        // back to "default".
        if (channelId == null || "".equals(channelId)) channelId = "default";
        if (taskTypeSet.get(channelId) == null) {
            return taskTypeSet.get("default").get(taskType);
        }
        return taskTypeSet.get(channelId).get(taskType);
    }

    public Map<Integer, DailyTasksTemplate> getAllTaskByChannel(String channel) {
        // Same fallback rule as getTaskSetByChannelAndType, but returns every task of the channel
        // keyed by task id.
        if (channel == null || "".equals(channel)) channel = "default";
        if (tasksByChannel.get(channel) == null) {
            return tasksByChannel.get("default");
        }
        return tasksByChannel.get(channel);
    }

}
