/*
 * Starts one FishService on the json/ sample and checks what it builds from it: fish groups linked
 * to tracks, track picking by type, room, quest and spawn points, skill and arena-quest lookups,
 * range lookups, drop rolls and path frames. One test copies the sample to a temporary folder,
 * breaks a drop reference and expects startup to fail. It points the static
 * TemplateService.jsonPath at that copy, then restores the path in a finally block and restarts
 * the shared service, so the other tests see the sample data again.
 */
package com.zalvibex.room;

import com.zalvibex.bonus.model.BonusInfo;
import com.zalvibex.common.RoomConfig;
import com.zalvibex.constants.FishConstants.FishRoomType;
import com.zalvibex.constants.FishConstants.FishTrackType;
import com.zalvibex.gate.template.DailyTasksTemplate;
import com.zalvibex.gate.template.DropTemplate;
import com.zalvibex.gate.template.TemplateService;
import com.zalvibex.room.template.FishBountyQuestTemplate;
import com.zalvibex.room.template.FishGroupTemplate;
import com.zalvibex.room.template.FishPathTemplate;
import com.zalvibex.room.template.FishPoint;
import com.zalvibex.room.template.FishTrackTemplate;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * FishService started on the shipped json/ sample: the check job, then its lookups and the rolls
 * of the templates it loaded.
 */
class FishServiceTest {
    /**
     * Shared by all tests; the bad-reference test restarts it before it ends.
     */
    private static FishService service;

    @BeforeAll
    static void startup() throws Exception {
        service = new FishService();
        service.startup();
    }

    /**
     * trackId and texts keep the assertions short. texts sorts the client strings, so the
     * comparison does not depend on the order in which a roll returns its bonuses.
     */
    private static int trackId(FishTrackTemplate track) {
        return track.getId();
    }

    private static List<String> texts(List<BonusInfo> bonuses) {
        return bonuses.stream().map(BonusInfo::toClientStr).sorted().collect(Collectors.toList());
    }

    @Test
    void checkLoadsGroupsAndABadReferenceStopsStartup(@TempDir Path copy) throws Exception {
        // Track 101's group is expected to have two moves, a last enter frame of 15 and an exit
        // frame of 120.
        FishGroupTemplate group = service.getTracks().get(101).getGroupTemplate();
        assertEquals(2, group.getMoves().size());
        assertEquals(15, group.getLastEnterFrame());
        assertEquals(120, group.getExitFrame());

        // Files.walk lists each directory before its contents, so every folder exists in the copy
        // before its files are copied into it. REPLACE_EXISTING lets the first entry, the root
        // itself, land on the temporary folder, which already exists and is still empty.
        Path source = Paths.get("json");
        try (Stream<Path> files = Files.walk(source)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                Files.copy(file, copy.resolve(source.relativize(file).toString()), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            }
        }
        Path fishes = copy.resolve("ConfFishAttribute.json");
        String text = new String(Files.readAllBytes(fishes), StandardCharsets.UTF_8);
        // Every dropGroup of "1" in the fish file is changed to "99", an id that no drop defines.
        Files.write(fishes, text.replace("\"dropGroup\": \"1\"", "\"dropGroup\": \"99\"").getBytes(StandardCharsets.UTF_8));
        // jsonPath is static, so this changes the folder for every TemplateService created
        // meanwhile. It is written with a trailing slash, in the same form as the default "json/".
        TemplateService.jsonPath = copy + "/";
        try {
            // Startup on the broken copy must throw, with the unknown drop id in its message.
            IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> new FishService().startup());
            assertTrue(e.getMessage().contains("drop id not exist :99"), e.getMessage());
        } finally {
            TemplateService.jsonPath = "json/";
            service.startup();
        }
    }

    @Test
    void picking() {
        // A room with no normal tracks gives an empty list, not null.
        assertEquals(101, trackId(service.randomGroup(FishTrackType.NORMAL, FishRoomType.LEVEL1, 1).get(0)));
        assertEquals(201, trackId(service.randomGroup(FishTrackType.BOSS, FishRoomType.LEVEL2, 1).get(0)));
        assertTrue(service.randomGroup(FishTrackType.NORMAL, FishRoomType.LEVEL2, 3).isEmpty());
        // global index: exact keys, then -1 wildcards for tone, birthplace and deathplace
        assertEquals(101, trackId(service.newRandomTrack(0, 0, 1, 1, 3, 0)));
        assertEquals(201, trackId(service.newRandomTrack(0, 0, 1, -1, -1, 1)));
        assertEquals(201, trackId(service.newRandomTrack(0, 0, 1, -1, 4, -1)));
        // match-quest and bounty-quest indexes
        assertEquals(201, trackId(service.newRandomTrack(1, 1, 1, 2, -1, -1)));
        assertEquals(101, trackId(service.newRandomTrack(2, 1, 1, 1, -1, 0)));
        // no track born at 1 and dying at 4: any track of the classify
        assertEquals(1, service.newRandomTrack(0, 0, 1, 1, 4, 0).getClassify());
        // no match or bounty quest 99: the same fallback
        assertEquals(1, service.newRandomTrack(1, 99, 1, -1, -1, -1).getClassify());
        assertEquals(1, service.newRandomTrack(2, 99, 1, -1, -1, -1).getClassify());

        // Skills are found by both arguments together: a second argument of 0 or 3, or another
        // first argument, gives null.
        assertEquals(2, service.getSkillTemp(1, 2).getId());
        assertNull(service.getSkillTemp(1, 3));
        assertNull(service.getSkillTemp(1, 0));
        assertNull(service.getSkillTemp(2, 1));

        // Arena quests are listed by the exact bullet number, so 70, between the configured 50 and
        // 100, matches neither and gives null.
        assertEquals(1, service.getArenaQuestTempsList(50).get(0).getId());
        assertEquals(2, service.getArenaQuestTempsList(100).get(0).getId());
        assertNull(service.getArenaQuestTempsList(70));
    }

    @Test
    void ranges() {
        // The expected results: 7 with 10 gives 5, 100 is cut to the 10 given, 0 is raised to 1,
        // and 100 with 99 gives 1.
        assertEquals(5, service.getGoldAllowLevel(7, 10));
        assertEquals(10, service.getGoldAllowLevel(100, 10));
        assertEquals(1, service.getGoldAllowLevel(0, 10));
        assertEquals(1, service.getGoldAllowLevel(100, 99));

        // 0 is below every range and gives null. 100 falls in range 1 but 100.5 already in range
        // 2, so the boundary value belongs to the lower range.
        assertNull(service.getRechargeRangeTempalteForExtraQuan(0));
        assertEquals(1, service.getRechargeRangeTempalteForExtraQuan(100).getId());
        assertEquals(2, service.getRechargeRangeTempalteForExtraQuan(100.5f).getId());
        // Experience works the same way: 1000 lies in range 1, 5000 in range 2, and 0 in none.
        assertNull(service.getExpRangeTemplateForExp(0));
        assertEquals(1, service.getExpRangeTemplateForExp(1000).getId());
        assertEquals(2, service.getExpRangeTemplateForExp(5000).getId());

        // For 0 both getQuanLimit and getRmbGear give 0 rather than null, and 10 and 11 fall into
        // different RMB gears.
        assertEquals(7f, service.getQuanLimit(10));
        assertEquals(2f, service.getQuanLimit(5));
        assertEquals(0f, service.getQuanLimit(0));
        assertEquals(6, service.getRmbGear(10));
        assertEquals(30, service.getRmbGear(11));
        assertEquals(0, service.getRmbGear(0));
        // Only shovel 1 is configured; any other id gives null.
        assertEquals(10, service.getFishHuntShovelTemplate(1).getPoint());
        assertNull(service.getFishHuntShovelTemplate(2));
        // activity 501 serves rooms 1 and 2
        assertEquals(501, service.getRoomXCTJTemps().get(2).getId());
    }

    @Test
    void drops() {
        // With argument 1, drop 2 returns both of its bonuses while drop 1 returns exactly one;
        // with 0, drop 1 returns an empty list.
        DropTemplate single = service.getTemplate(DropTemplate.class, 1);
        DropTemplate all = service.getTemplate(DropTemplate.class, 2);
        assertEquals(Arrays.asList("1|1|10", "2|1002|1"), texts(all.randomBonus(1)));
        assertEquals(1, single.randomBonus(1).size());
        assertTrue(single.randomBonus(0).isEmpty());
        // With 2 excluded, the draw lands on the entry whose bonus id is 1001.
        assertEquals(1001, single.randomItemsByRemove(Collections.singletonList(2)).getBonusId());

        // Fish 1 returns one bonus and fish 3 the same two as drop 2. Fish 2 returns null rather
        // than an empty list, so callers must check for null.
        assertEquals(1, service.getFishes().get(1).randomDrop(1).size());
        assertNull(service.getFishes().get(2).randomDrop(1));
        assertEquals(Arrays.asList("1|1|10", "2|1002|1"), texts(service.getFishes().get(3).randomDrop(1)));
        assertEquals(1, service.getTemplate(FishBountyQuestTemplate.class, 1).randomBonus().size());
        // Daily task 1 draws two bonuses and task 2 returns an empty list, not null.
        assertEquals(2, service.getTemplate(DailyTasksTemplate.class, 1).randomDrop().size());
        assertTrue(service.getTemplate(DailyTasksTemplate.class, 2).randomDrop().isEmpty());
    }

    @Test
    void fishPathFrames() {
        FishPathTemplate path = service.getPathTemps().get(1);
        // two segments of length 50 at speed 100: 0.5 s, 5 frames each, plus the start point
        assertEquals(11, path.getFrame());
        assertEquals(88, path.getSize());
        assertEquals(1.0f, path.getTotalTime(), 1e-6);
        // Three control points make the two segments. Frame 10, the last one, sits exactly on (60,
        // 80). Frame 5, halfway, is compared with a tolerance because it is computed.
        assertEquals(3, path.getCtrls().size());
        FishPoint last = path.getFramePoints().get(10);
        assertEquals(60f, last.getX());
        assertEquals(80f, last.getY());
        FishPoint middle = path.getFramePoints().get(5);
        assertEquals(30f, middle.getX(), 1e-4);
        assertEquals(40f, middle.getY(), 1e-4);

        // a freelag of one value is a fixed delay, scaled to frames like a range
        FishTrackTemplate track = new FishTrackTemplate();
        track.setTrackid(101);
        track.setFreelag(new int[]{3});
        track.check();
        assertEquals(3 * RoomConfig.ROOM_FRAME_PER_SECOND, track.getRandomFrame());
    }
}
