/*
 * Shows a two-tab shop built entirely from ClientSoulData: init reads the current souls, mastery
 * and upgrade levels, lays out the buttons for one tab, and records the data version it used. A
 * press only sends a ShopActionPayload carrying an action code and a list index; nothing changes
 * locally until a sync arrives and moves ClientSoulData.version, after which the tick check
 * rebuilds every widget. The chosen tab lives in a static field, so tab switches and reopening go
 * through the same init path. The open key also closes the screen.
 */
package com.galbenia.client;

import com.galbenia.SoulBuff;
import com.galbenia.SoulBuffs;
import com.galbenia.SoulUpgrade;
import com.galbenia.SoulUpgrades;
import com.galbenia.network.ShopActionPayload;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_5250;
import net.minecraft.class_7919;

/**
 * Two-tab soul shop: temporary kill buffs (with a per-buff mastery progression
 * raised via the "+" button) and a catalog of permanent upgrades. The screen
 * holds no state of its own — every press sends an intent to the server, and the
 * widgets are rebuilt whenever a {@link com.galbenia.network.SoulSyncPayload}
 * refreshes {@link ClientSoulData}.
 */
@Environment(EnvType.CLIENT)
public class SoulShopScreen extends class_437 {

    @Environment(EnvType.CLIENT)
    private enum Tab { BUFFS, UPGRADES }

    /** Static so the last-opened tab sticks for the rest of the session. */
    private static Tab selectedTab = Tab.BUFFS;

    /**
     * Indexed by mastery and clamped to the last entry, so any mastery above 3 reuses the yellow
     * of mastery 3.
     */
    private static final class_124[] MASTERY_COLORS = {
            class_124.field_1068, // gray    — mastery 0
            class_124.field_1060, // green   — mastery 1
            class_124.field_1075, // aqua    — mastery 2
            class_124.field_1065, // yellow  — mastery 3
    };
    /**
     * Index 0 is empty, but buff labels pass amplifier + 1, so an amplifier of 0 prints I; values
     * outside 0..7 fall back to plain digits in roman().
     */
    private static final String[] ROMAN = {"", "I", "II", "III", "IV", "V", "VI", "VII"};

    /**
     * Four pixels taller than BUTTON_HEIGHT, which leaves a 4-pixel gap between rows.
     */
    private static final int ROW_HEIGHT = 24;
    private static final int BUTTON_HEIGHT = 20;

    /** Last data version the widgets were built for — used to spot updates while open. */
    private int seenVersion = -1;

    public SoulShopScreen() {
        super(class_2561.method_43471("screen.galbenia.title"));
    }

    @Override
    protected void method_25426() {
        // Recorded before building so method_25393 does not rebuild again for the data just laid
        // out.
        seenVersion = ClientSoulData.version;

        int tabWidth = 100;
        int tabY = 46;
        // The two 100-wide tabs sit either side of the center with a 4-pixel gap: on a 400-wide
        // screen BUFFS spans 98..198 and UPGRADES 202..302.
        this.method_37063(tabButton(Tab.BUFFS, "screen.galbenia.tab_buffs",
                this.field_22789 / 2 - tabWidth - 2, tabY, tabWidth));
        this.method_37063(tabButton(Tab.UPGRADES, "screen.galbenia.tab_upgrades",
                this.field_22789 / 2 + 2, tabY, tabWidth));

        // Starts 8 pixels below the bottom edge of the 20-high tab buttons.
        int contentY = tabY + 28;
        if (selectedTab == Tab.BUFFS) {
            initBuffs(contentY);
        } else {
            initUpgrades(contentY);
        }
    }

    /** A tab button that disables itself when it is the active tab. */
    private class_4185 tabButton(Tab tab, String key, int x, int y, int width) {
        class_4185 button = class_4185.method_46430(class_2561.method_43471(key), b -> {
            // Set before the rebuild because init reads selectedTab to pick which builder runs.
            selectedTab = tab;
            this.method_41843(); // re-runs init() with the new tab
        }).method_46434(x, y, width, BUTTON_HEIGHT).method_46431();
        // Only the inactive tab is clickable.
        button.field_22763 = selectedTab != tab;
        return button;
    }

    private void initBuffs(int startY) {
        List<SoulBuff> buffs = SoulBuffs.ALL;

        // Two columns, each entry a buy button plus a "+" mastery button.
        int mainWidth = 140;
        int plusWidth = 20;
        int inner = 2;
        int columnGap = 6;
        int entryWidth = mainWidth + inner + plusWidth;
        int totalWidth = 2 * entryWidth + columnGap;
        // entryWidth is 162 and totalWidth 330, so on a 400-wide screen the grid starts at x = 35.
        int startX = (this.field_22789 - totalWidth) / 2;

        for (int i = 0; i < buffs.size(); i++) {
            SoulBuff buff = buffs.get(i);
            final int index = i;
            // masteryOf returns 0 for indexes past the synced list, such as before the first sync,
            // so every buff then shows its base stats.
            int mastery = ClientSoulData.masteryOf(i);

            // Even indexes go left and odd right: i = 3 lands in column 1, row 1, at startX + 168
            // and startY + 24.
            int x = startX + (i % 2) * (entryWidth + columnGap);
            int y = startY + (i / 2) * ROW_HEIGHT;

            // -- main buy button: name + roman level + cost, tooltip stats -------------
            class_5250 label = buff.displayName().method_27661()
                    .method_27693(" " + roman(buff.amplifierFor(mastery) + 1))
                    .method_27693("  (" + buff.cost() + ")")
                    .method_27692(MASTERY_COLORS[Math.min(mastery, MASTERY_COLORS.length - 1)]);

            // Arguments in order: cost, duration as m:ss, current mastery and MAX_MASTERY.
            class_2561 tooltip = class_2561.method_43469("screen.galbenia.buff_tooltip",
                    buff.cost(), formatDuration(buff.durationFor(mastery)), mastery, SoulBuff.MAX_MASTERY);

            // The server resolves the index against its own buff list.
            class_4185 buy = class_4185.method_46430(label, b -> send(ShopActionPayload.BUY_BUFF, index))
                    .method_46434(x, y, mainWidth, BUTTON_HEIGHT)
                    .method_46436(class_7919.method_47407(tooltip))
                    .method_46431();
            // Enabled only when the last synced total covers the cost.
            buy.field_22763 = ClientSoulData.souls >= buff.cost();
            this.method_37063(buy);

            // -- "+" mastery button -----------------------------------------------------
            boolean maxed = mastery >= SoulBuff.MAX_MASTERY;
            // masteryCost is queried only below MAX_MASTERY; when maxed the button is disabled
            // anyway, so the 0 never gates anything.
            int masteryCost = maxed ? 0 : buff.masteryCost(mastery);
            // The tooltip offers the next step, mastery + 1 out of MAX_MASTERY, with its cost.
            class_2561 plusTooltip = maxed
                    ? class_2561.method_43471("screen.galbenia.mastery_max")
                    : class_2561.method_43469("screen.galbenia.mastery_tooltip",
                            mastery + 1, SoulBuff.MAX_MASTERY, masteryCost);

            // Placed right after the buy button, 2 pixels to its right, at the same row height.
            class_4185 plus = class_4185.method_46430(class_2561.method_43470("+"),
                            b -> send(ShopActionPayload.UPGRADE_MASTERY, index))
                    .method_46434(x + mainWidth + inner, y, plusWidth, BUTTON_HEIGHT)
                    .method_46436(class_7919.method_47407(plusTooltip))
                    .method_46431();
            plus.field_22763 = !maxed && ClientSoulData.souls >= masteryCost;
            this.method_37063(plus);
        }
    }

    private void initUpgrades(int startY) {
        List<SoulUpgrade> upgrades = SoulUpgrades.ALL;
        // A single centered 240-wide column, one row per upgrade.
        int width = 240;
        int x = (this.field_22789 - width) / 2;

        for (int i = 0; i < upgrades.size(); i++) {
            SoulUpgrade upgrade = upgrades.get(i);
            final int index = i;
            int level = ClientSoulData.upgradeLevelOf(i);
            // Uses >= so a synced level above maxLevel still counts as maxed.
            boolean maxed = level >= upgrade.maxLevel();

            class_5250 label = upgrade.displayName().method_27661()
                    .method_27693("  " + level + "/" + upgrade.maxLevel());

            class_2561 tooltip;
            if (maxed) {
                // Maxed entries show the max text in yellow instead of a price.
                label.method_27693("  ").method_10852(class_2561.method_43471("screen.galbenia.max"));
                label.method_27692(class_124.field_1065);
                tooltip = class_2561.method_43469("screen.galbenia.upgrade_tooltip_max", upgrade.description());
            } else {
                // The cost is looked up by the current level, the same value used in the tooltip
                // and for enabling the button.
                label.method_27693("  (" + upgrade.costFor(level) + ")");
                tooltip = class_2561.method_43469("screen.galbenia.upgrade_tooltip",
                        upgrade.description(), level, upgrade.maxLevel(), upgrade.costFor(level));
            }

            class_4185 button = class_4185.method_46430(label,
                            b -> send(ShopActionPayload.BUY_UPGRADE, index))
                    .method_46434(x, startY + i * ROW_HEIGHT, width, BUTTON_HEIGHT)
                    .method_46436(class_7919.method_47407(tooltip))
                    .method_46431();
            button.field_22763 = !maxed && ClientSoulData.souls >= upgrade.costFor(level);
            this.method_37063(button);
        }
    }

    /**
     * Only the action code and list index travel; names and costs stay client-side.
     */
    private static void send(int action, int index) {
        ClientPlayNetworking.send(new ShopActionPayload(action, index));
    }

    private static String roman(int number) {
        return number >= 0 && number < ROMAN.length ? ROMAN[number] : String.valueOf(number);
    }

    /**
     * Splits whole seconds into minutes and zero-padded seconds: 95 becomes 1:35 and 60 becomes
     * 1:00.
     */
    private static String formatDuration(int seconds) {
        return String.format("%d:%02d", seconds / 60, seconds % 60);
    }

    @Override
    public void method_25393() {
        // A sync packet changes state without anyone clicking — rebuild live.
        if (ClientSoulData.version != seenVersion) {
            // The rebuild re-runs method_25426, which stores the new version, so each sync
            // triggers exactly one rebuild.
            this.method_41843();
        }
    }

    @Override
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float partialTick) {
        // The super call draws the widgets first; the title and soul total are then drawn centered
        // at y 14 and y 28.
        super.method_25394(graphics, mouseX, mouseY, partialTick);
        graphics.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 14, 0xFFFFFF);
        graphics.method_27534(this.field_22793,
                class_2561.method_43469("screen.galbenia.souls", ClientSoulData.souls)
                        .method_27692(class_124.field_1075),
                this.field_22789 / 2, 28, 0xFFFFFF);
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // Matching the open key closes the screen, so one key toggles the shop; every other key
        // goes to the default handling.
        if (GalbeNiaClient.OPEN_KEY.method_1417(keyCode, scanCode)) {
            this.method_25419();
            return true;
        }
        return super.method_25404(keyCode, scanCode, modifiers);
    }

    @Override
    public boolean method_25421() {
        return false; // let the game keep running behind the shop
    }
}
