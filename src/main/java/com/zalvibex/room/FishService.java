/*
 * Loads the fish-room configuration files at startup and builds lookup indexes over them: fish
 * groups attached to each track, tracks grouped by classify, tone, birthplace and deathplace,
 * skills by function and level, and arena quests by bullet count. startup() has to run first, and
 * in its set order, because fish groups resolve path and fish ids and later indexes read the
 * groups and the track map. After that, callers use the public methods to pick random tracks,
 * resolve skills and cannon levels, and find which configured range a gold, exp, coupon or ratio
 * value falls into.
 */
package com.zalvibex.room;

import com.alibaba.fastjson.JSONArray;
import com.zalvibex.common.Loggers;
import com.zalvibex.common.RoomUtils;
import com.zalvibex.constants.FishConstants.FishRoomType;
import com.zalvibex.constants.FishConstants.FishTrackType;
import com.zalvibex.gate.template.DantouTemplate;
import com.zalvibex.gate.template.FireLevelTemplate;
import com.zalvibex.gate.template.FishMatchQuestTemplate;
import com.zalvibex.gate.template.JsonTemplate;
import com.zalvibex.gate.template.RMBActivitiesTemplate;
import com.zalvibex.gate.template.TemplateService;
import com.zalvibex.ratio.RatioBag;
import com.zalvibex.ratio.RatioUtils;
import com.zalvibex.room.template.ArenaQuestTemplate;
import com.zalvibex.room.template.CardMultipleTemplate;
import com.zalvibex.room.template.ExpRangeTemplate;
import com.zalvibex.room.template.FishBossGoldTemplate;
import com.zalvibex.room.template.FishBossTrackTemplate;
import com.zalvibex.room.template.FishBountyQuestTemplate;
import com.zalvibex.room.template.FishGroupTemplate;
import com.zalvibex.room.template.FishHuntRewardTemplate;
import com.zalvibex.room.template.FishHuntShovelTemplate;
import com.zalvibex.room.template.FishKingRewardTemplate;
import com.zalvibex.room.template.FishMoveTemplate;
import com.zalvibex.room.template.FishPathTemplate;
import com.zalvibex.room.template.FishRechargeRangeTemplate;
import com.zalvibex.room.template.FishRoomTemplate;
import com.zalvibex.room.template.FishSkillTemplate;
import com.zalvibex.room.template.FishTemplate;
import com.zalvibex.room.template.FishTrackTemplate;
import com.zalvibex.room.template.HuDongTemplate;
import com.zalvibex.service.Service;
import com.zalvibex.util.ArrayUtils;
import com.zalvibex.util.MathUtils;
import lombok.Data;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@Data
@SuppressWarnings("unchecked")
public class FishService extends TemplateService implements Service {

    private Map<Integer, FishTemplate> fishes;
    private Map<Integer, FishTrackTemplate> tracks;
    /**
     * Holds an entry for every FishTrackType and FishRoomType pair, each one filled in advance
     * with a list that may be empty.
     */
    private Map<FishTrackType, Map<FishRoomType, List<FishTrackTemplate>>> randomTracks;
    /**
     * Pool of tracks keyed by classify, used as the fallback when a filtered lookup in
     * newRandomTrack finds nothing.
     */
    private Map<Integer, List<FishTrackTemplate>> allTracks;
    /**
     * Nesting order is classify, then tone, then birthplace, then deathplace; -1 at the last three
     * levels acts as a wildcard (see initNewRandomTracks).
     */
    private Map<Integer, Map<Integer, Map<Integer, Map<Integer, List<FishTrackTemplate>>>>> newRandomTracks;
    private Map<Integer, FishPathTemplate> pathTemps;
    /**
     * Keyed by function type, with each list sorted by ascending level so getSkillTemp can index
     * by level minus one.
     */
    private Map<Integer, List<FishSkillTemplate>> skillTemps;
    /**
     * Keyed by a bullet count from the ArenaUseBulletNum constant array, not by quest type.
     */
    private Map<Integer, List<ArenaQuestTemplate>> arenaQuestTemps;
    /**
     * Same layout as newRandomTracks, with one more outer level keyed by match quest id and
     * holding only the tracks whose targetId array contains that id.
     */
    private Map<Integer, Map<Integer, Map<Integer, Map<Integer, Map<Integer, List<FishTrackTemplate>>>>>> matchTracks;
    /**
     * Same layout, keyed first by bounty quest id and holding only the tracks whose rewardId array
     * contains that id.
     */
    private Map<Integer, Map<Integer, Map<Integer, Map<Integer, Map<Integer, List<FishTrackTemplate>>>>>> questTracks;
    private RatioBag<FishBossGoldTemplate> bossGoldBag;
    /**
     * Keyed by room id and filled only from templates whose id is 501 to 599 inclusive.
     */
    private Map<Integer, RMBActivitiesTemplate> roomXCTJTemps;
    /**
     * Sorted by rangeMin in descending order.
     */
    private List<DantouTemplate> dantouTemplates;
    /**
     * Number of boss track templates loaded.
     */
    private int timeBossTrarckConut;

    @Override
    public String getId() {
        return "FishService";
    }

    /**
     * Delegates to RatioUtils for non-repeating picks from the prebuilt list for this track type
     * and room type.
     */
    public List<FishTrackTemplate> randomGroup(FishTrackType type, FishRoomType roomType, int number) {
        return RatioUtils.randomNonRepeatableItems(randomTracks.get(type).get(roomType), number);
    }

    @Override
    public void startup() throws Exception {
        // Order matters: paths, then tracks, then fish must be loaded before loadGroups, which
        // resolves each move's path id and fish id, and tracks, pathTemps and fishes must be
        // assigned before any of the init steps that read them.
        super.startup();
        Loggers.gameLogger.info("start load path");
        load(FishPathTemplate.class, "path/path.json");// 路线模板必须先加载
        Loggers.gameLogger.info("load path finish");
        Loggers.gameLogger.info("start load track temp");
        load(FishTrackTemplate.class, "ConfTrackAttribute.json");// 轨道模板先加载
        Loggers.gameLogger.info("load track temp finish");
        load(FishTemplate.class, "ConfFishAttribute.json");// 鱼模板在组加载前先加载
        load(FishBountyQuestTemplate.class, "ConfMission.json");// 赏金任务
        load(FishRoomTemplate.class, "ConfRoomRules.json");// 房间
        load(FishHuntShovelTemplate.class, "ConfTreasureHuntShovel.json");// 寻宝铲子模版
        load(FishHuntRewardTemplate.class, "ConfTreasureHuntReward.json");// 寻宝奖励模版
        load(FishKingRewardTemplate.class, "ConfKingReward.json");// 王者奖励
        load(FishSkillTemplate.class, "ConfSkill.json");// 技能模板
        load(ArenaQuestTemplate.class, "ConfArenaMission.json");// 竞技场任务模板数据
        load(FishBossTrackTemplate.class, "ConfBOSSTrackAppear.json");// boss轨道配置
        load(FishBossGoldTemplate.class, "ConfBossOfNfold.json");// boss掉落配置
        load(FishRechargeRangeTemplate.class, "ConfRechargeRange.json");// 话费券区间配置
        load(ExpRangeTemplate.class, "ConfExpRange.json");// 经验等级区间
        load(CardMultipleTemplate.class, "ConfCardMultiple.json");// 话费卷转换档位
        load(HuDongTemplate.class, "ConfHuDong.json");// 互动配置
        load(DantouTemplate.class, "ConfDantou.json");// 弹头数据配置
        tracks = getMap(FishTrackTemplate.class);
        pathTemps = getMap(FishPathTemplate.class);
        fishes = getMap(FishTemplate.class);
        Loggers.gameLogger.info("start load track");
        // Any missing path or fish in a group file makes this throw, which stops the rest of
        // startup.
        loadGroups();
        Loggers.gameLogger.info("load track finish");
        loadSkills();
        initTimeBossTrarckConut();
        initRandomTracks();
        loadArenaQuestTemps();
        initMatchTracks();
        initBossGoldDrop();
        initQuestTracks();
        initRoomXCTJTemps();
        initDantou();
    }

    private void initDantou() {
        // Descending order means a scan from the front meets the highest rangeMin first; for
        // example, mins of 0, 10 and 100 end up ordered 100, 10, 0.
        dantouTemplates = new ArrayList<>(getMap(DantouTemplate.class).values());
        dantouTemplates.sort(Comparator.comparing(DantouTemplate::getRangeMin).reversed());
    }

    private void initRoomXCTJTemps() {
        List<RMBActivitiesTemplate> list = new ArrayList<>(getMap(RMBActivitiesTemplate.class).values());
        roomXCTJTemps = new HashMap<>();
        // Each qualifying template is keyed by every room id of its list; if two share a room
        // id, the one iterated later replaces the earlier.
        list.forEach(v -> {
            if (v.getId() > 500 && v.getId() <= 599 && v.getRoomIdList() != null) {
                v.getRoomIdList().forEach(roomId -> roomXCTJTemps.put(roomId, v));
            }
        });
    }

    private void initTimeBossTrarckConut() {
        timeBossTrarckConut = getMap(FishBossTrackTemplate.class).size();
    }

    private void initBossGoldDrop() {
        List<FishBossGoldTemplate> list = new ArrayList<FishBossGoldTemplate>(getMap(FishBossGoldTemplate.class).values());
        // Entries with a zero or negative rate are dropped before the weighted bag is built, so
        // they can never be drawn.
        list.removeIf(t -> t.getRate() <= 0F);
        bossGoldBag = new RatioBag<FishBossGoldTemplate>(list, true);
    }

    private void initMatchTracks() {
        matchTracks = new HashMap<Integer, Map<Integer, Map<Integer, Map<Integer, Map<Integer, List<FishTrackTemplate>>>>>>();
        for (FishMatchQuestTemplate temp : getMap(FishMatchQuestTemplate.class).values()) {
            // Each quest filters a fresh copy of all tracks, so a track can appear under several
            // quest ids.
            List<FishTrackTemplate> temps = new ArrayList<>(tracks.values());
            temps.removeIf(t -> !ArrayUtils.contains(t.getTargetId(), temp.getId()));
            Map<Integer, Map<Integer, Map<Integer, Map<Integer, List<FishTrackTemplate>>>>> map = new HashMap<>();
            initNewRandomTracks(map, temps);
            matchTracks.put(temp.getId(), map);
        }
    }

    private void initQuestTracks() {
        questTracks = new HashMap<Integer, Map<Integer, Map<Integer, Map<Integer, Map<Integer, List<FishTrackTemplate>>>>>>();
        for (FishBountyQuestTemplate temp : getMap(FishBountyQuestTemplate.class).values()) {
            List<FishTrackTemplate> temps = new ArrayList<>(tracks.values());
            temps.removeIf(t -> !ArrayUtils.contains(t.getRewardId(), temp.getId()));
            Map<Integer, Map<Integer, Map<Integer, Map<Integer, List<FishTrackTemplate>>>>> map = new HashMap<>();
            initNewRandomTracks(map, temps);
            questTracks.put(temp.getId(), map);
        }
    }

    private void loadArenaQuestTemps() {
        arenaQuestTemps = new HashMap<Integer, List<ArenaQuestTemplate>>();
        // Index i of the array maps to quest type i + 1; for example, with {50, 100} key 50 gets
        // type 1 quests and key 100 gets type 2, and a repeated value keeps only the later type.
        int[] arr = getArrConst("ArenaUseBulletNum");
        for (int i = 0; i < arr.length; i++) {
            List<ArenaQuestTemplate> temps = new ArrayList<ArenaQuestTemplate>(
                    TemplateService.INSTANCE.getMap(ArenaQuestTemplate.class).values());
            final int type = i + 1;
            temps.removeIf(t -> t.getType() != type);
            arenaQuestTemps.put(arr[i], temps);
        }
    }

    /***
     * 生成路线
     *
     * @param randomType
     *         随机轨道类型
     * @param randomId
     *         随机id
     * @param type
     *         路径类型
     * @param born
     *         出身点
     * @param dead
     *         死亡点
     * @param cold
     *         轨道tone值
     * @return 轨道模板
     */
    public FishTrackTemplate newRandomTrack(int randomType, int randomId, int type, final int born, final int dead,
                                            final int cold) {
        // randomType 1 reads the match-quest index, 2 reads the bounty-quest index, and any other
        // value reads the global index, all keyed by randomId where used, then classify (type) and
        // tone (cold).
        Map<Integer, Map<Integer, List<FishTrackTemplate>>> map;
        switch (randomType) {
            case 1:
                map = matchTracks.getOrDefault(randomId, Collections.emptyMap()).getOrDefault(type, Collections.emptyMap()).get(cold);
                break;
            case 2:
                map = questTracks.getOrDefault(randomId, Collections.emptyMap()).getOrDefault(type, Collections.emptyMap()).get(cold);
                break;
            default:
                map = newRandomTracks.get(type).get(cold);
                break;
        }
        // Passing -1 for cold, born or dead hits the wildcard buckets built by
        // initNewRandomTracks, so a caller can leave any of them open; an exact key with no tracks
        // falls through to the fallback.
        if (map != null) {
            Map<Integer, List<FishTrackTemplate>> bornMap = map.get(born);
            if (bornMap != null) {
                List<FishTrackTemplate> list = bornMap.get(dead);
                if (list != null && list.size() != 0) {
                    return MathUtils.random(list);
                }
            }
        }
        // Fallback ignores tone, birthplace and deathplace and picks any track of the same
        // classify from allTracks.
        return MathUtils.random(allTracks.get(type));
    }

    /**
     * Picks uniformly from every track sharing this classify, with no filtering.
     */
    public FishTrackTemplate newRandomTrack(int type) {
        return MathUtils.random(allTracks.get(type));
    }

    public void initRandomTracks() {
        // Filling every enum pair in advance lets the loop below and randomGroup call get without
        // finding a missing key.
        randomTracks = new EnumMap<FishTrackType, Map<FishRoomType, List<FishTrackTemplate>>>(FishTrackType.class);
        for (FishTrackType trackType : FishTrackType.values()) {
            Map<FishRoomType, List<FishTrackTemplate>> subMap = new EnumMap<>(FishRoomType.class);
            randomTracks.put(trackType, subMap);
            for (FishRoomType type : FishRoomType.values()) {
                subMap.put(type, new ArrayList<>());
            }
        }
        // A track goes into the map for its own type and is added to every room type whose
        // matchTemp accepts it, so one track can serve several room types.
        tracks.values().forEach(temp -> randomTracks.get(temp.getType()).forEach((type, list) -> {
            if (type.matchTemp(temp)) {
                list.add(temp);
            }
        }));
        allTracks = new HashMap<Integer, List<FishTrackTemplate>>();
        for (FishTrackTemplate trackTemplate : tracks.values()) {
            List<FishTrackTemplate> trackTemplates = allTracks.computeIfAbsent(trackTemplate.getClassify(), i -> new ArrayList<>());
            trackTemplates.add(trackTemplate);
        }
        // The global index is built over every track, while initMatchTracks and initQuestTracks
        // reuse the same builder on filtered subsets.
        newRandomTracks = new HashMap<>();
        initNewRandomTracks(newRandomTracks, tracks.values());
    }

    /**
     * Each track is inserted eight times: under its real tone and under -1, and within each of
     * those under every combination of real-or-(-1) birthplace and real-or-(-1) deathplace. For
     * example, a track with classify 3, tone 2, birthplace 5 and deathplace 7 is found by
     * (3,2,5,7), (3,2,-1,7), (3,-1,5,-1), (3,-1,-1,-1) and so on.
     */
    public void initNewRandomTracks(Map<Integer, Map<Integer, Map<Integer, Map<Integer, List<FishTrackTemplate>>>>> newRandomTracks, Collection<FishTrackTemplate> tracks) {
        for (FishTrackTemplate trackTemplate : tracks) {
            Map<Integer, Map<Integer, Map<Integer, List<FishTrackTemplate>>>> toneMap = newRandomTracks.computeIfAbsent(trackTemplate.getClassify(), i -> new HashMap<>());
            Map<Integer, Map<Integer, List<FishTrackTemplate>>> bornMap = toneMap.computeIfAbsent(trackTemplate.getTone(), i -> new HashMap<>());
            Map<Integer, List<FishTrackTemplate>> deadMap = bornMap.computeIfAbsent(trackTemplate.getBirthplace(), i -> new HashMap<>());
            List<FishTrackTemplate> list = deadMap.computeIfAbsent(trackTemplate.getDeathplace(), i -> new ArrayList<>());
            list.add(trackTemplate);
            // The second, third and fourth insertions reuse the same tone bucket and add the -1
            // birthplace and -1 deathplace variants.
            Map<Integer, List<FishTrackTemplate>> deadMap1 = bornMap.computeIfAbsent(-1, i -> new HashMap<>());
            List<FishTrackTemplate> list1 = deadMap1.computeIfAbsent(trackTemplate.getDeathplace(), i -> new ArrayList<>());
            list1.add(trackTemplate);
            Map<Integer, List<FishTrackTemplate>> deadMap2 = bornMap.computeIfAbsent(trackTemplate.getBirthplace(), i -> new HashMap<>());
            List<FishTrackTemplate> list2 = deadMap2.computeIfAbsent(-1, i -> new ArrayList<>());
            list2.add(trackTemplate);
            Map<Integer, List<FishTrackTemplate>> deadMap3 = bornMap.computeIfAbsent(-1, i -> new HashMap<>());
            List<FishTrackTemplate> list3 = deadMap3.computeIfAbsent(-1, i -> new ArrayList<>());
            list3.add(trackTemplate);
            // Repeats the same four insertions under the -1 tone so that lookups with cold = -1
            // match any tone.
            Map<Integer, Map<Integer, List<FishTrackTemplate>>> bornMap1 = toneMap.computeIfAbsent(-1, i -> new HashMap<>());
            Map<Integer, List<FishTrackTemplate>> deadMap4 = bornMap1.computeIfAbsent(trackTemplate.getBirthplace(), i -> new HashMap<>());
            List<FishTrackTemplate> list4 = deadMap4.computeIfAbsent(trackTemplate.getDeathplace(), i -> new ArrayList<>());
            list4.add(trackTemplate);
            Map<Integer, List<FishTrackTemplate>> deadMap5 = bornMap1.computeIfAbsent(-1, i -> new HashMap<>());
            List<FishTrackTemplate> list5 = deadMap5.computeIfAbsent(trackTemplate.getDeathplace(), i -> new ArrayList<>());
            list5.add(trackTemplate);
            Map<Integer, List<FishTrackTemplate>> deadMap6 = bornMap1.computeIfAbsent(trackTemplate.getBirthplace(), i -> new HashMap<>());
            List<FishTrackTemplate> list6 = deadMap6.computeIfAbsent(-1, i -> new ArrayList<>());
            list6.add(trackTemplate);
            Map<Integer, List<FishTrackTemplate>> deadMap7 = bornMap1.computeIfAbsent(-1, i -> new HashMap<>());
            List<FishTrackTemplate> list7 = deadMap7.computeIfAbsent(-1, i -> new ArrayList<>());
            list7.add(trackTemplate);
        }
    }

    /**
     * Every track is attempted even after a failure, so all missing references are logged; only
     * the last exception caught is rethrown afterwards.
     */
    public void loadGroups() throws Exception {
        Exception exception = null;
        boolean hasException = false;
        for (FishTrackTemplate trackTemplate : getMap(FishTrackTemplate.class).values()) {
            try {
                loadSingleGroup(trackTemplate);
            } catch (Exception e) {
                hasException = true;
                exception = e;
            }
        }
        if (hasException) {
            throw exception;
        }
        Set<Integer> set = new HashSet<>();
        // Runs only after every group loaded, because each track's group template must be set; it
        // logs the set of all fish ids used by any track.
        tracks.values().forEach(t -> t.getGroupTemplate().getMoves().forEach(m -> set.add(m.getFishId())));
        Loggers.templateLogger.info("all fishes:" + set.toString());
    }

    private void loadSingleGroup(FishTrackTemplate template) throws Exception {
        // Each track's group is read from a JSON file named after the track, as an array of move
        // objects.
        String name = "track/" + template.getName() + ".json";
        JSONArray arr = load(name);
        FishGroupTemplate temp = new FishGroupTemplate();
        temp.setMoves(new ArrayList<>(arr.size()));
        // -1 is a sentinel meaning no move seen yet, so the first move always sets these values;
        // enterFrame tracks the minimum enter frame, while lastEnterFrame and exitFrame track the
        // maximums.
        int enterFrame = -1;
        int exitFrame = -1;
        int lastEnterFrame = -1;
        for (int i = 0; i < arr.size(); i++) {
            FishMoveTemplate move = JsonTemplate.parse(FishMoveTemplate.class, arr.getJSONObject(i));
            // Relies on pathTemps being assigned first in startup; an unknown path id is logged
            // and aborts the group.
            move.setPathTemplate(pathTemps.get(move.getPathId()));
            if (move.getPathTemplate() == null) {
                Loggers.gameLogger.error("PathTemp not exist:" + move.getPathId() + ",track:" + template.getId());
                throw new Exception();
            }
            move.setEnterFrame(RoomUtils.parseSecondsToFrame(move.getEnterTime()));
            if (enterFrame == -1 || enterFrame > move.getEnterFrame()) {
                enterFrame = move.getEnterFrame();
            }
            if (lastEnterFrame == -1 || lastEnterFrame < move.getEnterFrame()) {
                lastEnterFrame = move.getEnterFrame();
            }
            move.setExitFrame(RoomUtils.parseSecondsToFrame(move.getExitTime()));
            if (exitFrame == -1 || exitFrame < move.getExitFrame()) {
                exitFrame = move.getExitFrame();
            }
            // Relies on fishes being assigned first; an unknown fish id is logged and aborts the
            // group.
            move.setTemplate(fishes.get(move.getFishId()));
            if (move.getTemplate() == null) {
                Loggers.gameLogger.error("FishTemp not exist:" + move.getFishId() + ",track:" + template.getId());
                throw new Exception();
            }
            temp.getMoves().add(move);
        }
        temp.setEnterFrame(0);// 鱼组的入场帧强制为0
        // For an empty move array, exitFrame and lastEnterFrame stay at -1.
        temp.setExitFrame(exitFrame);
        temp.setLastEnterFrame(lastEnterFrame);
        // The group is stored on the instance held in the tracks map, the same object that every
        // later index refers to.
        tracks.get(template.getId()).setGroupTemplate(temp);
    }

    public void loadSkills() throws Exception {
        skillTemps = new HashMap<Integer, List<FishSkillTemplate>>();
        getMap(FishSkillTemplate.class).values().forEach(template -> {
            List<FishSkillTemplate> list = skillTemps.get(template.getFunctionType());
            if (list == null) {
                list = new ArrayList<FishSkillTemplate>();
                skillTemps.put(template.getFunctionType(), list);
            }
            list.add(template);
        });
        // Sorting by level makes list position equal to level minus one, as long as the levels run
        // without gaps from 1.
        skillTemps.values().forEach(list -> Collections.sort(list, Comparator.comparing(FishSkillTemplate::getLevel)));
    }

    public FishSkillTemplate getSkillTemp(int skillType, int skillLevel) {
        List<FishSkillTemplate> list = skillTemps.get(skillType);
        // For example, skillLevel 3 reads the third entry; an unknown type, an empty list or an
        // out-of-range level returns null.
        int index = skillLevel - 1;
        if (list != null && list.size() > 0 && !ArrayUtils.isIllegalIndex(list.size(), index)) {
            return list.get(index);
        }
        return null;
    }

    @Override
    public void shutdown() {
    }

    public FireLevelTemplate getFireLevelTemplate(int level) {
        return getTemplate(FireLevelTemplate.class, level);
    }

    /**
     * Starts from the template for maxLevel and walks back through the earlier templates while
     * gold is below cannonlevel. For example, with levels 1, 5 and 10, maxLevel 10 and gold 7: 10
     * is more than 7 so it steps to 5, 7 is at least 5 so it returns 5. When gold is below every
     * level, it returns the first level in the chain.
     */
    public int getGoldAllowLevel(int gold, int maxLevel) {
        FireLevelTemplate temp = getFireLevelTemplate(maxLevel);
        if (temp == null) {
            // No template for maxLevel returns level 1.
            return 1;
        }
        while (gold < temp.getCannonlevel() && temp.getBeforeTemp() != null) {
            temp = temp.getBeforeTemp();
        }
        return temp.getCannonlevel();
    }

    public FishHuntShovelTemplate getFishHuntShovelTemplate(int shovelId) {
        return getTemplate(FishHuntShovelTemplate.class, shovelId);
    }

    public List<ArenaQuestTemplate> getArenaQuestTempsList(int key) {
        // Returns null before loadArenaQuestTemps has run, and also for a bullet count that is not
        // in the constant array.
        return arenaQuestTemps == null ? null : arenaQuestTemps.get(key);
    }

    /*****
     * 根据额外话费券数值获得所在的区间模板
     */
    public FishRechargeRangeTemplate getRechargeRangeTempalteForExtraQuan(float extraPhoneQuan) {
        Map<Integer, FishRechargeRangeTemplate> rechargeRangeTemplateMap = TemplateService.INSTANCE
                .getMap(FishRechargeRangeTemplate.class);
        Set<Integer> keySet = rechargeRangeTemplateMap.keySet();
        for (Integer key : keySet) {
            FishRechargeRangeTemplate fishRechargeRangeTemplate = rechargeRangeTemplateMap.get(key);
            float min = fishRechargeRangeTemplate.getPoolMin();
            float max = fishRechargeRangeTemplate.getPoolMax();
            // A poolMax of -1 means no upper bound.
            max = (max == -1) ? Float.MAX_VALUE : max;
            // Ranges are open below and closed above; for example, with poolMin 0 and poolMax 100,
            // 0 gives no match while 100 matches. The first match in map order is returned, or
            // null when none matches.
            if (extraPhoneQuan > min && extraPhoneQuan <= max) {
                return fishRechargeRangeTemplate;
            }
        }
        return null;
    }

    /*****
     * 根据经验获得经验等级模板
     */
    public ExpRangeTemplate getExpRangeTemplateForExp(int exp) {
        Map<Integer, ExpRangeTemplate> expRangeTemplateMap = TemplateService.INSTANCE
                .getMap(ExpRangeTemplate.class);
        if (expRangeTemplateMap == null) {
            return null;
        }
        Set<Integer> keySet = expRangeTemplateMap.keySet();
        for (Integer key : keySet) {
            ExpRangeTemplate expRangeTemplate = expRangeTemplateMap.get(key);
            int min = expRangeTemplate.getExpMin();
            // Same (min, max] rule with -1 meaning unbounded, so an exp equal to the lowest
            // range's minimum, such as 0 against a min of 0, returns null.
            int max = (expRangeTemplate.getExpMax() == -1) ? Integer.MAX_VALUE : expRangeTemplate.getExpMax();
            if (exp > min && exp <= max) {
                return expRangeTemplate;
            }
        }
        return null;
    }

    /********
     * 根据炮台等级获得话费券掉落上限
     */
    public float getQuanLimit(int armLevel) {
        float limit = 0f;
        Map<Integer, FishRoomTemplate> fishRoomTemplateMap = TemplateService.INSTANCE.getMap(FishRoomTemplate.class);
        if (fishRoomTemplateMap == null) {
            return limit;
        }
        Set<Integer> keySet = fishRoomTemplateMap.keySet();
        // The limit adds up over every room of roomType 1 that the cannon level unlocks. For
        // example, rooms with min cannon 1 (limit 2) and 10 (limit 5) give 7 at armLevel 10 and 2
        // at armLevel 5.
        for (Integer key : keySet) {
            FishRoomTemplate fishRoomTemplate = fishRoomTemplateMap.get(key);
            if (fishRoomTemplate.getRoomType() != 1) {
                continue;
            }
            int minCannon = fishRoomTemplate.getLimitMinCannon();
            if (minCannon <= armLevel) {
                limit += fishRoomTemplate.getHuafeiquanDropLimit();
            }
        }
        return limit;
    }

    /*****
     * 通过倍率获得档位
     */
    public int getRmbGear(int ratio) {
        int rmbGear = 0;
        Map<Integer, CardMultipleTemplate> multipleTemplateMap = TemplateService.INSTANCE
                .getMap(CardMultipleTemplate.class);
        if (multipleTemplateMap == null) {
            return rmbGear;
        }
        Set<Integer> keySet = multipleTemplateMap.keySet();
        for (Integer key : keySet) {
            CardMultipleTemplate cardMultipleTemplate = multipleTemplateMap.get(key);
            // Both bounds are inclusive here, unlike the exp and coupon ranges; the first match in
            // map order wins, and 0 is returned when nothing matches.
            if (cardMultipleTemplate.getCardmultiplemin() <= ratio
                    && cardMultipleTemplate.getCardMultipleMax() >= ratio) {
                return cardMultipleTemplate.getRmbGear();
            }
        }
        return rmbGear;
    }

}
