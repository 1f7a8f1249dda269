/*
 * Checks BonusInfo built from pipe-separated bonus text: how it prints for the client and for
 * mail, scaling by a factor, id checks for each bonus type, and how an empty entry either ends a
 * list or is removed from it.
 */
package com.zalvibex.bonus;

import com.zalvibex.bonus.constants.BonusConstants;
import com.zalvibex.bonus.model.BonusInfo;
import com.zalvibex.gate.template.TemplateService;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

class BonusInfoTest {

    /**
     * Runs once for the whole class, so the configuration templates are loaded before any bonus
     * text is parsed and checked below.
     */
    @BeforeAll
    static void startup() throws Exception {
        new TemplateService().startup();
    }

    @Test
    void parsePrintAndMultiply() {
        BonusInfo gold = new BonusInfo("1|2|50|9");
        assertSame(BonusConstants.BonusType.CURRENCY, gold.getType());
        // Four fields go in, but the client form keeps only the first three and the mail form adds
        // a 0_ prefix; multiplying by 3 turns the count 50 into 150.
        assertEquals("1|2|50", gold.toClientStr());
        assertEquals("0_1|2|50", gold.toMailString());
        assertEquals("1|2|150", BonusInfo.multiplyBonus(Arrays.asList(gold), 3).get(0).toClientStr());
        // A factor of zero is refused rather than giving a zero count, which matches the refusal
        // of count 0 in the next test.
        assertThrows(IllegalArgumentException.class, () -> gold.multiplyCloneBonus(0));
        assertEquals(2, BonusInfo.fromStrWithSplit("1|2|5;2|1001|1", ";").size());
        // Round trip: to client JSON, back to BonusInfo, and to client JSON again leaves both
        // strings unchanged.
        assertEquals(Arrays.asList("1|2|50", "2|1001|1"),
                BonusInfo.toClientJson(BonusInfo.fromClientJson(BonusInfo.toClientJson(gold, new BonusInfo("2|1001|1")))).toJavaList(String.class));
        assertDoesNotThrow(() -> BonusInfo.main(new String[0]));
    }

    @Test
    void eachTypeValidatesItsId() {
        // Each pair shows one id accepted and one refused for a bonus type, so a wrong id or a
        // zero count fails when the object is built.
        assertThrows(IllegalArgumentException.class, () -> new BonusInfo("1|9|1"));
        assertThrows(IllegalArgumentException.class, () -> new BonusInfo("1|2|0"));
        assertDoesNotThrow(() -> new BonusInfo("2|1001|1"));
        assertThrows(IllegalArgumentException.class, () -> new BonusInfo("2|4242|1"));
        assertDoesNotThrow(() -> new BonusInfo("3|1|1"));
        assertThrows(IllegalArgumentException.class, () -> new BonusInfo("3|2|1"));
        // item 1001 is a lock: unique but not expiring
        assertThrows(IllegalArgumentException.class, () -> new BonusInfo("4|1001|1"));
    }

    @Test
    void emptyEntriesEndOrLeaveAList() {
        // All-zero fields make an empty entry, which sits between two real ones.
        BonusInfo empty = new BonusInfo(0, 0, 0, false);
        List<BonusInfo> list = Arrays.asList(new BonusInfo(1, 2, 5), empty, new BonusInfo(2, 1001, 1));
        // patchUp keeps only the entries before the empty one, so one remains.
        assertEquals(1, BonusInfo.patchUp(list).size());
        // A resizable copy is needed because patchUpAndRemoveEmpty shrinks the list in place, and
        // an Arrays.asList list cannot shrink; it drops the empty entry and keeps both real ones.
        List<BonusInfo> editable = new ArrayList<>(list);
        BonusInfo.patchUpAndRemoveEmpty(editable);
        assertEquals(2, editable.size());
    }
}
