package com.galbenia;

import host.Host;

import org.junit.jupiter.api.BeforeEach;

/** Starts the mod through the stand-in host with an operator player joined. */
abstract class JobTest {

    protected Host host;

    @BeforeEach
    void start() throws ReflectiveOperationException {
        host = new Host();
        // Level 2 is needed for /souls add and reset; level 1 is refused.
        host.handle("op 2");
    }

    protected int souls() {
        return SoulData.get(host.player);
    }
}
