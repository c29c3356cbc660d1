package com.galbenia;

import com.galbenia.network.ModNetworking;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_2960;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GalbeNia implements ModInitializer {

    public static final String MOD_ID = "galbenia";

    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * Every mod identifier is built here under the galbenia namespace. Advancement, attachment
     * and modifier ids depend on this.
     */
    public static class_2960 id(final String path) {
        return class_2960.method_60655(MOD_ID, path);
    }

    @Override
    public void onInitialize() {
        // Must come first so the attachment types are registered before events or commands can
        // touch player data.
        SoulData.init();
        ModNetworking.register();
        SoulEvents.register();
        SoulCommands.register();

        LOGGER.info("Soul Harvest geladen.");
    }
}
