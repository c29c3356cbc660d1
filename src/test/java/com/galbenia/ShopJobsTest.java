/*
 * Drives the soul shop from the client side: key 75 opens or closes the shop screen, click presses
 * a screen button by its index, screen prints every button's label, state and tooltip, and hud
 * draws the souls counter. Clicks and payloads sent straight through ClientPlayNetworking both
 * reach the server, and their results show in SoulData, in the player's effects and attributes,
 * and in the ClientSoulData mirror. Button indexes follow the screen layout: 0 and 1 are the Buffs
 * and Upgrades tabs, then each buff has a buy button and a + mastery button, and each upgrade has
 * one button.
 */
package com.galbenia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.galbenia.client.ClientSoulData;
import com.galbenia.network.ShopActionPayload;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1293;
import net.minecraft.class_1294;

import org.junit.jupiter.api.Test;

class ShopJobsTest extends JobTest {

    /** Opens the shop on the given tab: 0 buffs, 1 upgrades. */
    private void openShop(final int tab) {
        // With no screen open, Host passes key 75 to every registered key binding and then runs
        // one client tick, which opens the shop.
        host.handle("key 75");
        host.handle("click " + tab);
    }

    @Test
    void keyKTogglesTheShopAndItKeepsItsTab() {
        host.handle("/souls add 9");
        openShop(0);
        final String buffs = host.handle("screen");
        // The open tab's own button is inactive; + is inactive because 9 souls fall short of the
        // 20 that the first mastery level costs, while Speed's 5 is affordable.
        assertTrue(buffs.contains("[button 0] Buffs (inactive)\n[button 1] Upgrades\n"
                + "[button 2] Speed II  (5) | Cost: 5 souls, duration 3:00, mastery 0/3\n"
                + "[button 3] + (inactive) | Raise mastery to 1/3 for 20 souls\n"), buffs);
        // Eight buffs with two buttons each, after the two tabs, fill indexes 2 to 17; Resistance
        // costs 10, one more than the 9 souls held.
        assertTrue(buffs.contains("[button 12] Resistance I  (10) (inactive)") && buffs.contains("[button 17] +"));
        host.handle("click 1");
        host.handle("key 75");
        // With the shop open, key 75 goes to the screen, which closes itself.
        assertNull(host.client.field_1755);
        host.handle("key 75");
        // Reopening shows the Upgrades tab that was chosen before closing.
        final String upgrades = host.handle("screen");
        // Upgrades take one button each, 2 to 5, and Vitality's 20 is more than the 9 souls held.
        assertTrue(upgrades.contains("[button 2] Vitality  0/5  (20) (inactive) | +1 heart of max health per level. "
                + "Level 0/5, next costs 20 souls\n"), upgrades);
        assertTrue(upgrades.endsWith("[button 5] Resilience  0/5  (30) (inactive) | +1 armor per level. "
                + "Level 0/5, next costs 30 souls\n"));
    }

    @Test
    void buyingABuffSpendsAndAppliesItAtTheMastery() {
        host.handle("/souls add 10");
        openShop(0);
        final String out = host.handle("click 2");
        assertEquals(5, souls());
        assertTrue(out.contains("[action bar] Bought Speed.\n[sound] purchase") && out.contains("Borrowed Power"), out);
        // At mastery 0, Speed II lasts 3600 ticks, the 3:00 shown in the tooltip at 20 ticks a
        // second, with amplifier 1.
        assertEquals(new class_1293(class_1294.field_5904, 3600, 1), host.player.effects.get(class_1294.field_5904.value()));
        assertTrue(host.handle("screen").contains("Souls: 5"));
        SoulData.setMastery(host.player, SoulBuffs.ALL.get(0), 3);
        host.handle("click 2");
        // At mastery 3 the same purchase gives 9000 ticks, which is 7:30, at amplifier 2.
        assertEquals(new class_1293(class_1294.field_5904, 9000, 2), host.player.effects.get(class_1294.field_5904.value()));
    }

    @Test
    void raisingMasteryCostsFourTimesTheNextLevel() {
        host.handle("/souls add 70");
        openShop(0);
        // The first raise costs 20 and the second 40, so 70 - 60 = 10 remain at mastery 2.
        host.handle("click 3");
        final String out = host.handle("click 3");
        assertEquals(10, souls());
        assertEquals(2, SoulData.getMastery(host.player, SoulBuffs.ALL.get(0)));
        assertEquals(2, ClientSoulData.masteryOf(0));
        assertTrue(out.contains("[action bar] Speed mastery raised to 2/3.\n[sound] mastery_up"), out);
    }

    @Test
    void upgradesRaiseAttributesUpToMasterOfSouls() {
        // 1825 is exactly the cost of every upgrade level, as the final balance of 0 shows.
        host.handle("/souls add 1825");
        openShop(1);
        host.handle("click 2");
        host.handle("click 2");
        final String third = host.handle("click 2");
        assertTrue(third.contains("[action bar] Vitality upgraded to level 3/5.\n[sound] purchase"), third);
        // Three Vitality levels give 20 + 3 × 2 = 26, and current health rises together with the
        // maximum.
        assertEquals(26, host.player.maxHealth());
        assertEquals(26, host.player.health());
        final StringBuilder out = new StringBuilder();
        // Five clicks on each upgrade button; Vitality is already at 3, so its last three clicks
        // land at level 5 and are refused at no cost.
        for (int button = 2; button < 6; button++) {
            for (int level = 0; level < 5; level++) {
                out.append(host.handle("click " + button));
            }
        }
        assertEquals(0, souls());
        assertTrue(out.toString().contains("[advancement] Fully Upgraded") && out.toString().contains("Master of Souls"));
        assertTrue(host.handle("status").contains("movement_speed 0.12"));
        assertTrue(host.handle("screen").contains("Resilience  5/5  MAX (inactive) | +1 armor per level. Highest level reached"));
    }

    @Test
    void refusalsSpendNothingAndBadRequestsDoNothing() {
        host.handle("/souls add 4");
        // The client mirror is raised to 50, but the server checks its own balance of 4 and
        // refuses; afterwards the mirror is back at 4.
        ClientSoulData.souls = 50;
        // Sending the payload directly skips the screen and its button states.
        ClientPlayNetworking.send(new ShopActionPayload(ShopActionPayload.BUY_BUFF, 1));
        assertTrue(host.server.out.toString().contains("[action bar] Not enough souls."));
        assertEquals(4, ClientSoulData.souls);
        SoulData.setMastery(host.player, SoulBuffs.ALL.get(3), 3);
        SoulData.setUpgradeLevel(host.player, SoulUpgrades.ALL.get(0), 5);
        // Buff 3 at mastery 3/3 and Vitality at 5/5 each get the same highest-level refusal.
        ClientPlayNetworking.send(new ShopActionPayload(ShopActionPayload.UPGRADE_MASTERY, 3));
        ClientPlayNetworking.send(new ShopActionPayload(ShopActionPayload.BUY_UPGRADE, 0));
        assertTrue(host.server.out.toString().endsWith("[action bar] Already at the highest level.\n"
                + "[action bar] Already at the highest level.\n"));
        // These action and index pairs, including a negative index, are all expected to change
        // nothing, as the balance of 4 in the status check shows.
        for (final ShopActionPayload bad : new ShopActionPayload[] {new ShopActionPayload(0, 8),
                new ShopActionPayload(1, -1), new ShopActionPayload(2, 4), new ShopActionPayload(3, 0)}) {
            ClientPlayNetworking.send(bad);
        }
        assertTrue(host.handle("status").contains("galbenia:souls = 4\n"));
    }

    @Test
    void reappliedUpgradeReplacesItsModifier() {
        final SoulUpgrade vitality = SoulUpgrades.ALL.get(0);
        // Applying level 2 twice still gives 24, not 28, so the second apply replaces the first
        // modifier, and applying level 0 removes it.
        vitality.apply(host.player, 2);
        vitality.apply(host.player, 2);
        assertEquals(24, host.player.maxHealth());
        vitality.apply(host.player, 0);
        assertEquals(20, host.player.maxHealth());
    }

    @Test
    void syncUpdatesTheMirrorWithADeltaAfterTheFirstOne() {
        // The first sync after joining reports a delta of 0.
        assertEquals(0, ClientSoulData.lastDelta);
        host.handle("/souls add 7");
        assertEquals(7, ClientSoulData.lastDelta);
        SoulData.set(host.player, 3);
        // Setting the balance from 7 to 3 gives -4, the change since the last sync.
        assertEquals(-4, ClientSoulData.lastDelta);
        assertEquals(3, ClientSoulData.souls);
        host.handle("rejoin");
        // Rejoin starts a new connection, so its first sync resets the delta to 0, while the
        // balance of 3 survives.
        assertEquals(0, ClientSoulData.lastDelta);
        assertEquals(3, ClientSoulData.souls);
    }

    @Test
    void hudShowsTheTotalAndFlashesChanges() {
        // With no change yet, the count is drawn with no delta text beside it.
        assertTrue(host.handle("hud").contains("[draw] fill 5,5 to 36,23 #80000000\n[draw] border 5,5 size 31x18 #FF1F7F8C\n"
                + "[draw] texture galbenia:textures/gui/soul.png at 8,8 size 12x12 found\n[draw] text \"0\" at 24,10 #00FFFFFF\n"));
        host.handle("/souls add 4");
        // After a change, the count is drawn in another colour and the delta +4 is drawn to its
        // right at x 40.
        assertTrue(host.handle("hud").contains("text \"4\" at 24,10 #0055FFFF\n[draw] text \"+4\" at 40,10 #"));
        SoulData.set(host.player, 2);
        // Losses are shown with a minus sign: going from 4 to 2 gives -2.
        assertTrue(host.handle("hud").contains("text \"-2\""));
        // Key 290 with no screen open flips the client option that hides the HUD, and a second
        // press shows it again.
        host.handle("key 290");
        assertEquals("", host.handle("hud"));
        host.handle("key 290");
        // While the shop screen is open, the HUD draws nothing.
        host.handle("key 75");
        assertEquals("", host.handle("hud"));
    }
}
