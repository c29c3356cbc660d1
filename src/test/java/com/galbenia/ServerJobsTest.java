/*
 * Exercises the server side of the soul economy by typing lines into the Host: kills and deaths
 * fire the death and respawn events, rejoin saves and reloads the player, and /souls runs through
 * the command dispatcher. Each test gets a new Host from JobTest whose player is at permission
 * level 2. Assertions read both the server's SoulData and the client mirror ClientSoulData, which
 * the mod updates with a sync after each change. Host starts the mod only once per JVM, so
 * ClientSoulData's static fields carry over between tests and rely on each join's sync for a clean
 * start.
 */
package com.galbenia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.galbenia.client.ClientSoulData;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class ServerJobsTest extends JobTest {

    @Test
    void modStartsFromFabricModJsonAndSyncsTheJoinedClient() {
        // The join sync fills the mirror with one level for each of four upgrades, all zero, and
        // one mastery entry for each of eight buffs.
        assertEquals(List.of(0, 0, 0, 0), ClientSoulData.upgrades);
        assertEquals(8, ClientSoulData.buffMastery.size());
    }

    @Test
    void killRewardsSoulsWithFeedbackAndAdvancements() {
        // The third word is the villager's level, which Host passes to the villager it kills; a
        // level-3 villager is worth 3 souls.
        final String out = host.handle("kill villager 3");
        assertEquals(3, souls());
        // The x of 2 in the particle and sound lines is where Host.kill places every victim; the
        // first kill also earns First Soul.
        assertTrue(out.contains("[advancement] First Soul\n[action bar] +3 souls\n"
                + "[particles] 15 soul at 2.0 65.0 0.0\n[sound] soul_kill at 2 64 0"), out);
        // 47 plus a witch's 3 makes 50, which earns Soul Collector, while First Soul, already
        // held, is not granted again.
        SoulData.set(host.player, 47);
        final String collector = host.handle("kill witch");
        assertFalse(collector.contains("First Soul"));
        assertTrue(collector.contains("[advancement] Soul Collector"));
    }

    @Test
    void victimsAreWorthTheirKindCastersAndBrutesFirst() {
        // Map.of has no fixed iteration order, so each kill is checked by its own delta rather
        // than a running total; a player victim is worth nothing.
        Map.of("wandering_trader", 2, "pillager", 3, "evoker", 5, "illusioner", 5,
                "witch", 3, "piglin", 2, "piglin_brute", 4, "player", 0).forEach((kind, worth) -> {
                    final int before = souls();
                    host.handle("kill " + kind);
                    assertEquals(worth, souls() - before, kind);
                });
        // A zombie gives no souls and prints no feedback of any kind.
        assertEquals("", host.handle("kill zombie"));
    }

    @Test
    void deathCostsAQuarterAndRespawnKeepsProgress() {
        // Death takes a quarter rounded down: 10 / 4 = 2.5, so 2 go and 8 remain.
        host.handle("/souls add 10");
        SoulData.setUpgradeLevel(host.player, SoulUpgrades.ALL.get(0), 3);
        SoulData.setMastery(host.player, SoulBuffs.ALL.get(0), 2);
        final String out = host.handle("die");
        assertTrue(out.contains("[chat] Death took 2 of your souls.\n[advancement] Costly Death"), out);
        assertEquals(8, souls());
        assertEquals(3, SoulData.getUpgradeLevel(host.player, SoulUpgrades.ALL.get(0)));
        assertEquals(2, SoulData.getMastery(host.player, SoulBuffs.ALL.get(0)));
        // Host copies only attachments to the respawned player, so 20 + 3 × 2 = 26 shows the
        // upgrade was applied again to the new player.
        assertEquals(26, host.player.maxHealth());
        // The mirror follows the respawned player, so a sync also runs after the respawn.
        assertEquals(8, ClientSoulData.souls);
        assertEquals(3, ClientSoulData.upgradeLevelOf(0));
    }

    @Test
    void penaltySkipsLossesBelowOneAndKeepInventory() {
        host.handle("/souls add 3");
        // 3 / 4 rounds down to 0, so nothing is taken and no message appears.
        assertFalse(host.handle("die").contains("Death took"));
        assertEquals(3, souls());
        host.handle("/souls add 97");
        // With keepInventory on, even a balance of 100 loses nothing.
        host.handle("gamerule keepInventory true");
        host.handle("die");
        assertEquals(100, souls());
    }

    @Test
    void rejoinLoadsTheSavedPlayer() {
        host.handle("/souls add 12");
        SoulData.setUpgradeLevel(host.player, SoulUpgrades.ALL.get(0), 2);
        SoulData.setMastery(host.player, SoulBuffs.ALL.get(1), 1);
        // Rejoin writes the attachments to JSON and reads them into a new player; 24 is 20 + 2 × 2
        // from upgrade level 2.
        host.handle("rejoin");
        assertEquals(12, souls());
        assertEquals(2, SoulData.getUpgradeLevel(host.player, SoulUpgrades.ALL.get(0)));
        assertEquals(1, SoulData.getMastery(host.player, SoulBuffs.ALL.get(1)));
        assertEquals(24, host.player.maxHealth());
        assertEquals(12, ClientSoulData.souls);
        assertEquals(1, ClientSoulData.masteryOf(1));
    }

    @Test
    void soulsShowsTheBalance() {
        SoulData.set(host.player, 12);
        // The command's result value is the balance itself.
        assertEquals("[chat] You have 12 souls.\n[result] 12\n", host.handle("/souls"));
    }

    @Test
    void soulsAddNamesAmountAndTotalAndStopsAtTheLargestInt() {
        // The result is the new total, not the amount added.
        assertEquals("[chat] Added 5 souls. You now have 5.\n[result] 5\n", host.handle("/souls add 5"));
        SoulData.set(host.player, Integer.MAX_VALUE - 1);
        // Adding stops at Integer.MAX_VALUE instead of wrapping to a negative balance.
        host.handle("/souls add 100000");
        assertEquals(Integer.MAX_VALUE, souls());
    }

    @Test
    void soulsAddAndResetRefuseBadAmountsAndLowPermission() {
        // Amounts run from 1 to 100000; 0 and 100001 fail the argument's range check.
        assertTrue(host.handle("/souls add 0").startsWith("[error]"));
        assertTrue(host.handle("/souls add 100001").startsWith("[error]"));
        host.handle("/souls add 9");
        // At op level 1 both add and reset fail, and the 9 souls from before stay untouched.
        host.handle("op 1");
        assertTrue(host.handle("/souls add 5").startsWith("[error]"));
        assertTrue(host.handle("/souls reset").startsWith("[error]"));
        assertEquals(9, souls());
    }

    @Test
    void soulsResetClearsEverything() {
        host.handle("/souls add 40");
        SoulData.setUpgradeLevel(host.player, SoulUpgrades.ALL.get(0), 2);
        // applyUpgrades puts level 2 onto max health, so the reset has a modifier to remove,
        // bringing health back to 20.
        SoulData.applyUpgrades(host.player);
        SoulData.setMastery(host.player, SoulBuffs.ALL.get(0), 3);
        assertTrue(host.handle("/souls reset").contains("[chat] Your souls, upgrades and mastery were reset."));
        assertEquals(0, souls());
        assertEquals(0, SoulData.getUpgradeLevel(host.player, SoulUpgrades.ALL.get(0)));
        assertEquals(0, SoulData.getMastery(host.player, SoulBuffs.ALL.get(0)));
        assertEquals(20, host.player.maxHealth());
        assertEquals(0, ClientSoulData.souls);
        assertEquals(0, ClientSoulData.masteryOf(0));
    }
}
